/*
 * Callback passed the FlowTagLayout, the selectedList of Integers and an isSelect flag.
 */
package com.talrator.app.huideduo.android.sdk.view;

import java.util.List;

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, boolean isSelect);
}
