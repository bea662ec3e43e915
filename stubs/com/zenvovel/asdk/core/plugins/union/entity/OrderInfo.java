/*
 * Stand-in for the Zenvovel SDK's order entity (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.core.plugins.union.entity;

public class OrderInfo {
    private String productId;
    private String productName;
    private String productDesc;
    private String cpOrderId;
    private int productPrice;
    private int productCount;
    private int exchangeRate;
    private String currency;
    private String attach;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    @Override
    public String toString() {
        return "productId=" + productId + " productName=" + productName + " productDesc=" + productDesc
                + " cpOrderId=" + cpOrderId + " productPrice=" + productPrice + " productCount=" + productCount
                + " exchangeRate=" + exchangeRate + " currency=" + currency + " attach=" + attach;
    }
}
