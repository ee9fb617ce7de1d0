package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library's PickerOptions (com.contrarywind:Android-PickerView),
 * which no registry here serves. The settings a builder collects for its picker.
 */
public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public boolean cancelable = true;
    public boolean isDialog;

    // 时间选择器：显示哪几列（年 月 日 时 分 秒）、各列单位、可选范围
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar startDate;
    public Calendar endDate;

    // 条件选择器：各列是否循环、默认选中项
    public boolean[] cyclic = {false, false, false};
    public int[] selectOptions = {0, 0, 0};

    /**
     * This stub's constructor takes the Context and sets startDate and endDate to 1900-01-01 and
     * 2100-12-31, while the library's takes the picker type and leaves both dates null until a
     * range is set.
     */
    public PickerOptions(Context context) {
        this.context = context;
        startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    }
}
