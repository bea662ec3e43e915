/*
 * Holds one payment request, built from a positional string array by Create and read through plain
 * getters and setters.
 */
package com.zenvovel.dc;

public class SdkPayInfo {
    private String goodsId;
    private String goodsName;
    private String cpOrderId;
    private String goodsDesp;
    private int count;
    private double price;
    private String extraParams;
    private String currency;
    private String sdkOrderId;


    /**
     * Expects at least eight elements in this order: goods id, name, description, order id, count,
     * price, currency, extra params, with an optional ninth SDK order id; the description sits
     * before the order id, unlike the field order. Fewer than eight elements throws
     * ArrayIndexOutOfBoundsException.
     */
    public static SdkPayInfo Create(String[] payinfo){
        SdkPayInfo info = new SdkPayInfo();
        info.setGoodsId(payinfo[0]);
        info.setGoodsName(payinfo[1]);
        info.setGoodsDesp(payinfo[2]);
        info.setCpOrderId(payinfo[3]);
        // Count must be an integer string, otherwise NumberFormatException is thrown.
        info.setCount(Integer.parseInt(payinfo[4]));
        // Price is parsed as an int and widened to double, so "6" becomes 6.0, while "6.99" throws
        // NumberFormatException.
        info.setPrice(Integer.parseInt(payinfo[5]));
        info.setCurrency(payinfo[6]);
        info.setExtraParams(payinfo[7]);
        // With only eight elements, sdkOrderId stays null.
        if(payinfo.length > 8){
            info.setSdkOrderId(payinfo[8]);
        }
        return info;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getGoodsDesp() {
        return goodsDesp;
    }

    public void setGoodsDesp(String goodsDesp) {
        this.goodsDesp = goodsDesp;
    }

    public String getSdkOrderId() {
        return sdkOrderId;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }
}
