/*
 * Serves as both an OkHttp Authenticator and a Dns, with nine shared instances that differ only in
 * their int field. Neither method reads that field: authenticate always delegates to okhttp3.a_2.a
 * and lookup to okhttp3.c_2.a. As written, every instance therefore behaves the same.
 */
package s0;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class b_2 implements Authenticator, Dns {
    public static final b_2 b = new b_2(0);
    public static final b_2 c = new b_2(1);
    public static final b_2 d = new b_2(2);
    public static final b_2 e = new b_2(3);
    public static final b_2 f = new b_2(4);
    public static final b_2 g = new b_2(5);
    public static final b_2 h = new b_2(6);
    public static final b_2 i = new b_2(7);
    public static final b_2 j = new b_2(8);
    /**
     * Set from the constructor argument, 0 through 8 for the shared instances, and never read in
     * this class.
     */
    public final int a;

    public b_2(int kind) {
        a = kind;
    }

    @Override
    public final Request authenticate(Route route, Response response) throws IOException {
        return okhttp3.a_2.a(route, response);
    }

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        return okhttp3.c_2.a(hostname);
    }
}
