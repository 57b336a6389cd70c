/*
 * Checks that DownloadImageTask stores the body of its i-th URL in the cache directory under the
 * name numbered i, replacing an older file, and that a failing URL leaves the numbered files as
 * they were. A local HTTP server on a free port serves two fixed bodies. The AsyncTask executor is
 * replaced so the task's background work runs inline, and then the main looper is idled.
 */
package com.renvavo.Task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor.decrypt;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadImageTaskTest {
    /**
     * Body i is served at /i.png and must end up in kept(i); the bodies differ in length, so a
     * mix-up fails.
     */
    private static final byte[][] IMAGES = {{1, 2, 3}, {4, 5, 6, 7}};

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void serveImages() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (int i = 0; i < IMAGES.length; i++) {
            byte[] body = IMAGES[i];
            // Each handler keeps its own body, and the exact length sent as Content-Length lets
            // the client read to the end.
            server.createContext("/" + i + ".png", exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
        // Port 0 lets the system choose a free port, so the real one is read back to build the
        // URLs.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Running AsyncTask work on the calling thread makes execute() finish the background part
        // before it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private File kept(int i) {
        return new File(context.getCacheDir(), decrypt("ScKit-fcbf369c4075484b5811678e449ae683", "ScKit-aec8fe00f5f45448")
                + i + decrypt("ScKit-6ee438d44f5949327eea26c21f6c950d", "ScKit-aec8fe00f5f45448"));
    }

    private void download(String... urls) {
        new DownloadImageTask(context, urls).execute();
        // Idling the main looper runs whatever the task posted to the main thread, so the files
        // are final when download returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachImageEndsUnderItsSecondNumberedNameReplacingAnOldOne() throws Exception {
        // A stale one-byte file sits where image 0 goes, to prove that the download replaces it.
        Files.write(kept(0).toPath(), new byte[] {9});

        download(base + "0.png", base + "1.png");

        for (int i = 0; i < IMAGES.length; i++) {
            assertArrayEquals(IMAGES[i], Files.readAllBytes(kept(i).toPath()));
        }
    }

    @Test
    public void aFailedDownloadRenamesNothing() throws Exception {
        int closedPort;
        // Binding a socket and then closing it gives a loopback port with nothing listening, so
        // the second request fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Files.write(kept(0).toPath(), new byte[] {9});

        download(base + "0.png", "http://127.0.0.1:" + closedPort + "/1.png");

        // Image 0 downloaded fine, yet its stale file is untouched: when any URL fails, no file is
        // put in place.
        assertArrayEquals(new byte[] {9}, Files.readAllBytes(kept(0).toPath()));
        assertFalse(kept(1).exists());
    }
}
