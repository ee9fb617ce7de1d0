/*
 * Public-field holder for one contract's full record: the same fields as a MyContractBean row plus
 * contracttime, agreement_photo, tenant and tenant_id_card, stored unchecked.
 */
package com.talrator.app.huideduo.android.bean;

public class MyContractDetailsBean {

    public String daysRemaining;
    public String agreementDescribe;
    public String contractState;
    public int id;
    public String agreementId;
    public String endtime;
    public String agreementType;
    public String starttime;
    public int user_id;
    public int marketId;
    public String contracttime;
    public String agreement_photo;
    public String tenant;
    public String tenant_id_card;
}
