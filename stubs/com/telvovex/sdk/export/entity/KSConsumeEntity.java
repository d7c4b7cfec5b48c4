/*
 * Stand-in for the platform SDK's order entity: not the SDK itself, only what this demo calls.
 */
package com.telvovex.sdk.export.entity;

/**
 * 一笔订单。金额 orderCoin 以分为单位；orderId 是平台给的订单号。
 */
public class KSConsumeEntity {
    private String goodsTitle;
    private String goodsDesc;
    private String goodsOrderId;
    private long orderCoin;
    private String notifyUrl;
    private String privateInfo;
    private String orderId;

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public long getOrderCoin() {
        return orderCoin;
    }

    public void setOrderCoin(long orderCoin) {
        this.orderCoin = orderCoin;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPrivateInfo(String privateInfo) {
        this.privateInfo = privateInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "KSConsumeEntity{goodsTitle=" + goodsTitle + ", goodsDesc=" + goodsDesc
                + ", goodsOrderId=" + goodsOrderId + ", orderCoin=" + orderCoin
                + ", notifyUrl=" + notifyUrl + ", privateInfo=" + privateInfo
                + ", orderId=" + orderId + "}";
    }
}
