/*
 * Builds a dialog in code with two equal-width NumberPickers, one for months named from
 * R.array.months and one for years. Both start at the current month and year. Ok hands the choice
 * to the listener if one was set; without one, Ok only closes the dialog.
 */
package com.britezo.meteo360.view

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.britezo.meteo360.R
import java.util.Calendar

/**
 * Picks a month and a year; Ok hands them to the listener as onDateSet(null, year, month, 1), with
 * the month counted from 0.
 */
class MonthYearPickerDialog : DialogFragment() {

    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val monthPicker = NumberPicker(activity)
        monthPicker.minValue = 0
        // The range 0 to 11 matches Calendar.MONTH, so the value goes to onDateSet with no shift.
        // The months array needs at least twelve entries to cover this range.
        monthPicker.maxValue = 11
        monthPicker.displayedValues = resources.getStringArray(R.array.months)
        monthPicker.value = now.get(Calendar.MONTH)
        val yearPicker = NumberPicker(activity)
        // If the current year is Y, the range runs from Y-10 through Y, eleven values, so no
        // future year can be picked.
        yearPicker.minValue = now.get(Calendar.YEAR) - 10
        yearPicker.maxValue = now.get(Calendar.YEAR)
        yearPicker.value = now.get(Calendar.YEAR)
        val pickers = LinearLayout(activity)
        // Zero width with weight 1 on both pickers splits the row evenly between them.
        pickers.addView(monthPicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        pickers.addView(yearPicker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        return AlertDialog.Builder(activity!!, R.style.AlertDialogCustom)
                .setView(pickers)
                .setPositiveButton(R.string.ok) { _, _ -> listener?.onDateSet(null, yearPicker.value, monthPicker.value, 1) }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                .create()
    }
}
