package com.zalrotia.pay;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the billing SDK (com.zalrotia.pay): it records each purchase as an order with the app's backend (the
 * domain given to initPay, signed by its interceptor), but no payment service can be reached here, so every attempt
 * ends unpaid and the order stays unpaid.
 */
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

    private static String domain;
    private static OkHttpClient client;

    /** The backend that keeps the orders; the stand-in shows no pay page, so it keeps no feedback action. */
    public static void initPay(String domain, Interceptor interceptor, Runnable onFeedback) {
        PayManager.domain = domain;
        client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    /** Records the order (once initPay named a backend), then answers on the main thread, as a pay flow does. */
    public static void startSimplePay(PayParams payParams, ISimplePayListener listener) {
        Channel current = channel;
        Handler main = new Handler(Looper.getMainLooper());
        if (domain == null) {
            main.post(() -> current.pay(payParams, listener));
            return;
        }
        String url = domain.replaceAll("/+$", "") + "/api/payOrder/createOrder";
        new Thread(() -> {
            RequestBody body = RequestBody.create(JSON.toJSONString(payParams), MediaType.get("application/json; charset=utf-8"));
            try (Response ignored = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            } catch (IOException e) {
                Log.w("PayManager", "the order was not recorded", e);
            }
            main.post(() -> current.pay(payParams, listener));
        }, "pay-order").start();
    }
}
