/*
 * Public-field holder for a merchant's water and electricity meter details: ids, serial numbers,
 * rates, metering modes and units, with no logic.
 */
package com.talrator.app.huideduo.android.bean;

public class PaymentBean {

    public String linkman_name;

    //商户名称
    public String merchantName;
    //    水表编号
    public int waterId;
    //    电表编号
    public int eleId;
    //    电表费率
    public String eleRate;
    //    电表计量方式
    public String eleMode;
    //    单位
    public int unit;
    //    电表流水号
    public String eleSerialId;
    //    水表流水号
    public String waterSerialId;
    /**
     * Sit beside eleRate, eleMode and unit; nothing here ties the pairs together.
     */
    public String rate;
    public String mode;
    public int eleUnit;

}
