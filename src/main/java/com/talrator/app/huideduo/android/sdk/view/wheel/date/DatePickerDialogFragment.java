/*
 * Builds an AlertDialog holding three NumberPicker wheels laid side by side, then reports their
 * values through OnDateChooseListener when the positive button is pressed. onCreateDialog creates
 * the wheels through addWheel in year, month, day order. It keeps them in fields so the button's
 * lambda can read their values at press time. The listener may be set at any point before that
 * press.
 */
package com.talrator.app.huideduo.android.sdk.view.wheel.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel dialog in the date picker's shape, as its one caller (GroupDetailsActivity) reads it: the
 * group discount "year.day", so the "year" wheel holds the whole folds (0-10, from 10) and the
 * "day" wheel the tenths (0-9); the month wheel is not shown. "确定" reports the three values to
 * the OnDateChooseListener.
 */
public class DatePickerDialogFragment extends DialogFragment {

    private static final int MIN_YEAR = 0;
    private static final int MAX_YEAR = 10;

    private OnDateChooseListener mOnDateChooseListener;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;

    public interface OnDateChooseListener {
        /**
         * @param month 1-12
         */
        void onDateChoose(int year, int month, int day);
    }

    public void setOnDateChooseListener(OnDateChooseListener listener) {
        mOnDateChooseListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);

        // The year wheel starts on MAX_YEAR, the top of its 0-10 range, and not on the current
        // year.
        mYearPicker = addWheel(wheels, MIN_YEAR, MAX_YEAR, MAX_YEAR);
        // The month wheel is built from the current month even though it stays hidden.
        // Calendar.MONTH is 0-based, so March gives 2 + 1 = 3, and that value still reaches the
        // listener.
        mMonthPicker = addWheel(wheels, 1, 12, today.get(Calendar.MONTH) + 1);
        mMonthPicker.setVisibility(View.GONE);
        mDayPicker = addWheel(wheels, 0, 9, 0);

        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // With no listener set, 确定 only closes the dialog and the three values are
                    // dropped.
                    if (mOnDateChooseListener != null) {
                        mOnDateChooseListener.onDateChoose(mYearPicker.getValue(),
                                mMonthPicker.getValue(), mDayPicker.getValue());
                    }
                })
                .create();
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus keeps the wheel's inner edit field from taking focus, so the
        // value is changed by scrolling the wheel.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 shares the row evenly among the wheels. LinearLayout gives the
        // gone month wheel no share, so the two visible wheels split the row in half.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parent.addView(picker, params);
        return picker;
    }
}
