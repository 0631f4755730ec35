package com.zalrotia.pay;

/** Stand-in for the billing SDK (com.zalrotia.pay): no payment service can be reached here, so every attempt ends unpaid. */
public class PayParams {
    private String productId;
    private Integer businessType;
    private Integer payType;
    private Integer autoRenewFlag;
    private String amount;
    private Integer productNum;
    private String bizParams;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getAutoRenewFlag() {
        return autoRenewFlag;
    }

    public void setAutoRenewFlag(Integer autoRenewFlag) {
        this.autoRenewFlag = autoRenewFlag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getProductNum() {
        return productNum;
    }

    public void setProductNum(Integer productNum) {
        this.productNum = productNum;
    }

    public String getBizParams() {
        return bizParams;
    }

    public void setBizParams(String bizParams) {
        this.bizParams = bizParams;
    }
}
