package com.britezo.meteo360.activity

/**
 * The place-name callback of GetDataSaveAction, as SaveUserTransaction reaches through it: outer is
 * the save's success callback, outer.outer the action and outer.outer.outer its MainActivity.
 */
class GetDataLambda(val outer: SaveSuccess) {

    class SaveSuccess(val outer: SaveAction)

    class SaveAction(val outer: MainActivity)
}
