/*
 * Runs the ad request classes against a local HTTP server: enqueueRequest decoding text with the
 * response charset, ByteArrayRequest returning the raw NetworkResponse, and GmsAssetRequestHandler
 * taking matching GET assets from the installed services package instead of the network. setUp
 * starts the server and a RequestQueueHolder; tearDown stops the server and sets t90.b back to
 * false.
 */
package app.ads;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.t90;
import com.google.android.gms.internal.ads.zr;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;
    private volatile String receivedContentType;

    @Before
    public void setUp() throws Exception {
        // Echoes "METHOD body" for a request with a body, else "héllo"; the header name comes
        // back as "Content-type".
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] in = exchange.getRequestBody().readAllBytes();
            // Kept so a test can see which Content-Type the request actually sent.
            receivedContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // héllo has a non-ASCII letter, so decoding its UTF-8 bytes with the wrong charset
            // would garble it.
            byte[] out = (in.length > 0 ? exchange.getRequestMethod() + " " + new String(in, UTF_8) : "héllo").getBytes(UTF_8);
            exchange.getResponseHeaders().set("content-type", "text/plain; charset=utf-8");
            // The length is in bytes, not chars: héllo is 6 bytes.
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // Port 0 lets the system pick a free port, read back here.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Built for its side effect; the tests then use the static requestQueue and
        // enqueueRequest.
        new RequestQueueHolder(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
        t90.b = false;
    }

    private static <T> T await(Future<T> future) throws Exception {
        // Volley delivers responses through the main looper, which Robolectric runs only when
        // idled; after up to 1000 rounds of 5 ms, get times out within 1 s if still pending.
        for (int i = 0; i < 1000 && !future.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return future.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void enqueueRequestDecodesWithTheContentTypeCharset() throws Exception {
        t90.b = true;
        // Method 0 is a GET with no body, so the server answers héllo; method 2 is a PUT whose
        // body is echoed as PUT dé.
        assertEquals("héllo", await(RequestQueueHolder.enqueueRequest(0, base + "/get", new HashMap<>(), null)));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        assertEquals("PUT dé", await(RequestQueueHolder.enqueueRequest(2, base + "/put", headers, "dé".getBytes(UTF_8))));
        assertEquals("application/json; charset=utf-8", receivedContentType);
        // With t90.b true, the request headers are logged under NetworkDebug as JSON.
        assertTrue(ShadowLog.getLogsForTag("NetworkDebug").stream().anyMatch(log -> log.msg.contains("\"Content-Type\":\"application/json; charset=utf-8\"")));
    }

    @Test
    public void byteArrayRequestDeliversTheRawResponse() throws Exception {
        // ia0 serves both as the request's listener and as the Future awaited below.
        ia0<NetworkResponse> listener = new ia0<>();
        RequestQueueHolder.requestQueue.add(new ByteArrayRequest(base + "/raw", listener));
        NetworkResponse response = await(listener);
        assertEquals(200, response.statusCode);
        assertArrayEquals("héllo".getBytes(UTF_8), response.data);
        // Found although the server sends the name in different case, since the header lookup
        // ignores case.
        assertEquals("text/plain; charset=utf-8", response.headers.get("Content-Type"));
    }

    @Test
    public void gmsAssetRequestHandlerRoutesMatchingGetsToTheServicesPackage() {
        zr.y2.value = ".*/images/.*";
        GmsAssetRequestHandler network = new GmsAssetRequestHandler(context);
        String served = base + "/images/clock_font.png";
        // Before the services package is installed, a matching URL still goes to the server.
        assertEquals("héllo", body(network, new ByteArrayRequest(served, new ia0<>())));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 13400000;
        shadowOf(context.getPackageManager()).installPackage(gms);
        try {
            // The asset now comes from the installed package: its bytes read PNG from index 1,
            // after the first signature byte.
            assertTrue(body(network, new ByteArrayRequest(served, new ia0<>())).startsWith("PNG", 1));
            // Missing assets, other paths and other methods go to the network.
            assertEquals("héllo", body(network, new ByteArrayRequest(base + "/images/none.png", new ia0<>())));
            assertEquals("héllo", body(network, new ByteArrayRequest(base + "/other", new ia0<>())));
            TypedListener<String> listener = new TypedListener<>();
            // Method 1 is a POST; even on a matching path it goes to the network and is echoed.
            assertEquals("POST x", body(network, new ByteStringRequest(1, served, listener, new ResponseHandler(served, listener, 0), "x".getBytes(UTF_8), null, new t90())));
            // Only the served asset and the missing one log under Ads, in that order.
            assertEquals(Arrays.asList("Got gmscore asset response: " + served, "Failed to get gmscore asset response: " + base + "/images/none.png"),
                    ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList()));
        } finally {
            // Restored even on failure, so the pattern does not reach later tests.
            zr.y2.value = "";
        }
    }

    private static String body(GmsAssetRequestHandler network, Request<?> request) {
        // Reads the returned response's data as UTF-8 text.
        return new String(network.a(request).data, UTF_8);
    }
}
