/*
 * Write-only holder of one card id, null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body naming a scanned card.
 */
public class PostScanedCardBean {

    private String cardId;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
