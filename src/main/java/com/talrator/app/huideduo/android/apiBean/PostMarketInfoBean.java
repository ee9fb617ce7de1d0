/*
 * Holds only market_code as a String, stored and returned unchanged, and it is null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

public class PostMarketInfoBean {

    private String market_code;

    public String getMarket_code() {
        return market_code;
    }

    public void setMarket_code(String market_code) {
        this.market_code = market_code;
    }
}
