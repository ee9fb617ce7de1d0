/*
 * Pairs one ShopInfoBean with a list of URL strings. ShopInfoBean stores a shop's level, contact
 * name, market and merchant details, stall number and remark. Its accessors pass values straight
 * through, except getLevel, which reports "0.0" when no level was set. Callers therefore never see
 * a null level, but can see null for every other string and for the list.
 */
package com.talrator.app.huideduo.android.bean;

import java.util.List;

public class StoreInfoBean {

    private ShopInfoBean shopInfo;
    /**
     * Stored and returned as the same list reference; it stays null until setShopUrl runs.
     */
    private List<String> shopUrl;

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public List<String> getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(List<String> shopUrl) {
        this.shopUrl = shopUrl;
    }

    public static class ShopInfoBean {
        /**
         * level is kept as text, so string comparison treats "0.0" and "0" as different values.
         */
        private String level;

        private String linkman_name;
        private int id;
        private String marketName;
        private String merchantUrl;
        private String stallNumber;
        private String merchantName;
        private String remark;
        /**
         * id and marketId are int, so an unset value reads as 0 rather than null.
         */
        private int marketId;

        public String getLevel() {
            // Only null is replaced. For example, null gives "0.0", "4.5" gives "4.5", and ""
            // stays "".
            return level==null?"0.0":level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public String getStallNumber() {
            return stallNumber;
        }

        public void setStallNumber(String stallNumber) {
            this.stallNumber = stallNumber;
        }



        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMerchantUrl() {
            return merchantUrl;
        }

        public void setMerchantUrl(String merchantUrl) {
            this.merchantUrl = merchantUrl;
        }

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }
    }
}
