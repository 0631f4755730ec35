package com.zalrotia.pay;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Interceptor;

/** Stand-in for the billing SDK (com.zalrotia.pay): no payment service can be reached here, so every attempt ends unpaid. */
public final class PayManager {
    /** Where a pay attempt goes. Package-private: only a test in this package may put another in its place. */
    interface Channel {
        void pay(PayParams params, ISimplePayListener listener);
    }

    /** The only channel here: no payment service answers, so the attempt fails. */
    static final Channel UNAVAILABLE = (params, listener) ->
            listener.payError(null, null, "-1", "no payment service is available", null);

    static Channel channel = UNAVAILABLE;

    private PayManager() {
    }

    /** The stand-in reaches no pay backend and shows no pay page, so it keeps none of these. */
    public static void initPay(String domain, Interceptor interceptor, Runnable onFeedback) {
    }

    /** Answers later on the main thread, as a pay flow does. */
    public static void startSimplePay(PayParams payParams, ISimplePayListener listener) {
        Channel current = channel;
        new Handler(Looper.getMainLooper()).post(() -> current.pay(payParams, listener));
    }
}
