package com.bigkoo.pickerview.builder;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for the setters that the Android-PickerView library's builders (com.contrarywind:Android-PickerView)
 * share, which no registry here serves. B is the concrete builder, so chained calls keep its own setters.
 */
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {

    protected final PickerOptions mPickerOptions;

    protected BasePickerBuilder(PickerOptions options) {
        mPickerOptions = options;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B setSubmitText(String textContentConfirm) {
        mPickerOptions.textContentConfirm = textContentConfirm;
        return self();
    }

    public B setCancelText(String textContentCancel) {
        mPickerOptions.textContentCancel = textContentCancel;
        return self();
    }

    public B setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return self();
    }

    /**
     * 确定和取消文字大小（sp）
     */
    public B setSubCalSize(int textSizeSubmitCancel) {
        mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return self();
    }

    public B setTitleColor(int textColorTitle) {
        mPickerOptions.textColorTitle = textColorTitle;
        return self();
    }

    public B setSubmitColor(int textColorConfirm) {
        mPickerOptions.textColorConfirm = textColorConfirm;
        return self();
    }

    public B setCancelColor(int textColorCancel) {
        mPickerOptions.textColorCancel = textColorCancel;
        return self();
    }

    public B setTitleBgColor(int bgColorTitle) {
        mPickerOptions.bgColorTitle = bgColorTitle;
        return self();
    }

    /**
     * 滚轮背景颜色
     */
    public B setBgColor(int bgColorWheel) {
        mPickerOptions.bgColorWheel = bgColorWheel;
        return self();
    }

    /**
     * 滚轮文字大小（sp）
     */
    public B setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return self();
    }
}
