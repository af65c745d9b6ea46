/*
 * Adapts an OkHttp Call's asynchronous callbacks to the stored continuation object: a response is
 * passed to its h method, a failure on a call that was not cancelled is passed through k1_2.l
 * first, and s cancels the call.
 */
package app.network;

import app.engine.k1_2;

import java.io.IOException;

import l4.l_2;

import m4.i_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuation implements Callback, l_2 {
    public final Call call;

    public final u4.f_2<Response> continuation;

    public CallContinuation(Call call, u4.f_2<? super Response> continuation) {
        this.call = call;
        this.continuation = (u4.f_2<Response>) continuation;
    }

    @Override
    public final Object s(Object o) {
        Throwable cause = (Throwable) o;
        try {
            call.cancel();
        } catch (Throwable ignored) {
            // Failures to cancel are ignored.
        }
        return c4.i_2.a;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        i_2.e(call, "call");
        i_2.e(e, "e");

        // Failures after cancellation are dropped, so the continuation only receives outcomes of
        // live calls.
        if (!call.isCanceled()) {
            continuation.h(k1_2.l(e));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        i_2.e(call, "call");
        i_2.e(response, "response");

        continuation.h(response);
    }

}
