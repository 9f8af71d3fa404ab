/*
 * Keeps the logged-in user's id, token and pin-required flag as key-value pairs in one private
 * SharedPreferences file named by MASTER_KEY. Every setter goes through edit, which writes
 * synchronously with commit. Getters return null for a missing id or token and false for a missing
 * pin flag. clearSharedPreferences removes every key in that file at once.
 */
package com.britezo.meteo360.model.model.user

import android.content.Context
import android.content.SharedPreferences

class LoggedUser {
    companion object {

        private var MASTER_KEY = "USER_DETAILS"
        private var USER_ID = "USER_ID"
        private var TOKEN = "TOKEN"
        private var CODE_REQUEST = "CODE_REQUEST"


        /**
         * Returns the [SharedPreferences] instance
         */
        private fun getSP(ctx: Context): SharedPreferences {
            return ctx.getSharedPreferences(MASTER_KEY, Context.MODE_PRIVATE)
        }

        /**
         * Edit the [SharedPreferences]
         */
        private fun edit(ctx: Context, field: String, obj: Any) {
            val editor = getSP(ctx).edit()
            // Only String and Boolean values can be stored here. Any other type throws
            // ClassCastException before commit runs, so nothing is written for that call.
            when (obj) {
                is String -> editor.putString(field, obj)
                is Boolean -> editor.putBoolean(field, obj)
                else -> throw ClassCastException("Editor doesn't support this instance type [" + obj.javaClass + "]")
            }
            // commit writes to disk on the calling thread and returns whether it succeeded; that
            // result is ignored here.
            editor.commit()
        }


        fun getToken(ctx: Context): String? {
            return getSP(ctx).getString(TOKEN, null)
        }

        fun setToken(ctx: Context, value: String) {
            edit(ctx, TOKEN, value)
        }

        fun getId(ctx: Context): String? {
            return getSP(ctx).getString(USER_ID, null)
        }

        fun setId(ctx: Context, value: String) {
            edit(ctx, USER_ID, value)
        }


        fun isPinRequired(ctx: Context): Boolean {
            // Returns false if the flag was never set or the file was cleared.
            return getSP(ctx).getBoolean(CODE_REQUEST, false)
        }

        fun setPinRequired(ctx: Context, value: Boolean) {
            edit(ctx, CODE_REQUEST, value)
        }

        fun clearSharedPreferences(ctx: Context) {
            // Wipes the token, id and pin flag together, so getToken and getId return null
            // afterwards.
            getSP(ctx).edit().clear().commit()
        }


    }
}
