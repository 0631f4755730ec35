package com.zalrotia.pay;

/** Stand-in for the billing SDK (com.zalrotia.pay): no payment service can be reached here, so every attempt ends unpaid. */
public class ISimplePayListener {
    public void onPayCancel(String webUuid, String tradeNo, String errCode, String errMsg) {
    }

    public void payError(String webUuid, String tradeNo, String errCode, String errMsg, Throwable throwable) {
    }

    public void paySuccess(String webViewUuid, String tradeNo) {
    }
}
