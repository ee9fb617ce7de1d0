package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the Android-PickerView library's OnTimeSelectListener (com.contrarywind:Android-PickerView),
 * which no registry here serves. Receives the picked date on confirm.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
