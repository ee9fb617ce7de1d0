package com.talrator.app.huideduo.android.sdk.view.wheel.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Date picker dialog with three wheels (year, month, day). "确定" reports the picked date to the
 * OnDateChooseListener, with the month counted from 1.
 */
public class DatePickerDialogFragment extends DialogFragment {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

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

        mYearPicker = addWheel(wheels, MIN_YEAR, MAX_YEAR, today.get(Calendar.YEAR));
        mMonthPicker = addWheel(wheels, 1, 12, today.get(Calendar.MONTH) + 1);
        mDayPicker = addWheel(wheels, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH),
                today.get(Calendar.DAY_OF_MONTH));

        // 年、月变化时更新当月天数，如 2 月最多 28 或 29 天
        NumberPicker.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> updateDayRange();
        mYearPicker.setOnValueChangedListener(updateDays);
        mMonthPicker.setOnValueChangedListener(updateDays);

        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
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
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        parent.addView(picker, params);
        return picker;
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // NumberPicker clamps the current value when the maximum drops below it.
        mDayPicker.setMaxValue(days);
    }
}
