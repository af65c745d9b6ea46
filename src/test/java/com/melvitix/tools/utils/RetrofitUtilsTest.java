/*
 * Runs a JDK HttpServer on a free loopback port before each test, with two paths that return fixed
 * bodies. The test builds Retrofit through createRetrofit with the client from RetrofitUtils and
 * checks that plain text decodes to a String and JSON decodes to a Gson JsonObject. It is a plain
 * JVM test with no Robolectric.
 */
package com.melvitix.tools.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/** createRetrofit on the default client reads a text body as a String and a JSON body through Gson. */
public class RetrofitUtilsTest {

    /**
     * The paths are relative, so they resolve against the base URL given to Retrofit.
     */
    interface Api {
        @GET("text")
        Call<String> text();

        @GET("json")
        Call<JsonObject> json();
    }

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        respond("/text", "plain text, not JSON");
        respond("/json", "{\"name\":\"miaowu\",\"minutes\":25}");
        server.start();
    }

    /**
     * The handler fixes the content length from the UTF-8 byte count, not the character count, and
     * closing the exchange ends the response.
     */
    private void respond(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void stopServer() {
        // Zero means the server stops at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void readsTextAndJsonBodies() throws Exception {
        // Retrofit requires the base URL to end in a slash.
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // getClient returns a function, and invoking it builds the client that is passed in.
        Retrofit retrofit = RetrofitUtilsKtKt.createRetrofit(baseUrl, RetrofitUtils.INSTANCE.getClient().invoke());
        Api api = retrofit.create(Api.class);

        // The body is not valid JSON, so this passes only if String results are not sent through
        // the Gson converter.
        assertEquals("plain text, not JSON", api.text().execute().body());
        JsonObject json = api.json().execute().body();
        assertEquals("miaowu", json.get("name").getAsString());
        assertEquals(25, json.get("minutes").getAsInt());
    }
}
