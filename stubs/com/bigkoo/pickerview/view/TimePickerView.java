package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library's TimePickerView (com.contrarywind:Android-PickerView),
 * which no registry here serves. One column for each field the builder's type shows (year, month,
 * day, hour, minute, second), kept inside the builder's date range; confirm hands the date to the
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    /**
     * 每列第一项对应的字段值
     */
    private final int[] columnMin = new int[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int index = i;
            columns[i] = newColumn();
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> select(index, columnMin[index] + newVal));
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        selected.set(Calendar.MILLISECOND, 0);
        initViews(wheels);
        showSelected();
    }

    /**
     * 设置选中的时间
     */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        selected.set(Calendar.MILLISECOND, 0);
        showSelected();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }

    private void select(int index, int value) {
        // 先把日放到 1 号再改年月，避免 1 月 31 日改到 2 月时跑进 3 月
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[index], value);
        if (FIELDS[index] != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        showSelected();
    }

    /**
     * 把选中时间限制在范围内，再按它重建各列：某列的上下限取决于前面各列是否正好在起止时间上
     */
    private void showSelected() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int value = selected.get(field);
            if (columns[i] != null) {
                String label = i < mPickerOptions.labels.length && mPickerOptions.labels[i] != null ? mPickerOptions.labels[i] : "";
                String[] values = new String[max - min + 1];
                for (int k = 0; k < values.length; k++) {
                    // Calendar 的月份从 0 开始
                    values[k] = (min + k + (field == Calendar.MONTH ? 1 : 0)) + label;
                }
                columnMin[i] = min;
                // Time columns never wrap in this stub. The library's wheels follow the builder's
                // cyclic setting.
                setColumn(columns[i], values, value - min, false);
            }
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }
}
