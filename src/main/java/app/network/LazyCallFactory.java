package app.network;

import okhttp3.Call;
import okhttp3.Request;

/**
 * A call factory whose delegate is obtained lazily when a new call is created.
 */
public final class LazyCallFactory implements Call.Factory {
    public final c4.c_2 lazyCallFactory;

    /**
     * Wraps a lazily provided {@link Call.Factory}.
     */
    public LazyCallFactory(c4.c_2 lazyCallFactory) {
        this.lazyCallFactory = lazyCallFactory;
    }

    @Override
    public final Call newCall(Request request) {
        // The delegate is fetched on every call; its value must be a Call.Factory, or this cast
        // fails.
        return ((Call.Factory) lazyCallFactory.getValue()).newCall(request);
    }
}
