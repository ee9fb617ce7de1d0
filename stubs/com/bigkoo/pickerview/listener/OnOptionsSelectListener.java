package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library's OnOptionsSelectListener (com.contrarywind:Android-PickerView),
 * which no registry here serves. Receives the picked position of each column on confirm.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
