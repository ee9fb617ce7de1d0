package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for the Android-PickerView library's OptionsPickerView (com.contrarywind:Android-PickerView),
 * which no registry here serves. Up to three linked columns (the second lists the choices under the
 * first's pick, the third those under the second's); confirm hands the three picked positions to the
 * OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] columns = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < columns.length; i++) {
            final int index = i;
            selected[i] = options.selectOptions[i];
            columns[i] = newColumn();
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[index] = newVal;
                // 换了上一级，下一级从第一项开始
                for (int k = index + 1; k < selected.length; k++) {
                    selected[k] = 0;
                }
                showColumns();
            });
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        initViews(wheels);
    }

    /**
     * 设置三级联动的数据，后两级可以为 null
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        showColumns();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }

    private void showColumns() {
        showColumn(0, options1Items);
        List<T> items2 = options2Items != null && selected[0] < options2Items.size() ? options2Items.get(selected[0]) : null;
        showColumn(1, items2);
        List<List<T>> group3 = options3Items != null && selected[0] < options3Items.size() ? options3Items.get(selected[0]) : null;
        List<T> items3 = group3 != null && selected[1] < group3.size() ? group3.get(selected[1]) : null;
        showColumn(2, items3);
    }

    private void showColumn(int index, List<T> items) {
        if (items == null) {
            columns[index].setVisibility(View.GONE);
            selected[index] = 0;
            return;
        }
        columns[index].setVisibility(View.VISIBLE);
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            // This stub shows every item through toString. The library shows getPickerViewText()
            // for items that implement its IPickerViewData.
            values[i] = String.valueOf(items.get(i));
        }
        selected[index] = Math.max(0, Math.min(selected[index], values.length - 1));
        setColumn(columns[index], values, selected[index], mPickerOptions.cyclic[index]);
    }
}
