/*
 * Exercises the websocket helpers. A loopback server built with DefaultWebSocketServerFactory
 * exchanges one message each way with a client, and ByteBufferUtils.transferByteBuffer is checked
 * to copy only what fits. Both sides push into one queue, so the order of the polls fixes the
 * order of events.
 */
package calvedor.org.java_websocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import calvedor.org.java_websocket.server.DefaultWebSocketServerFactory;
import calvedor.org.java_websocket.util.ByteBufferUtils;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.jupiter.api.Test;

class WebSocketTest {
    @Test
    void factoryServesAConnectionBothWays() throws Exception {
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        CountDownLatch started = new CountDownLatch(1);
        // Port 0 lets the system pick a free port; getPort reports it once bound.
        WebSocketServer server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {}
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {}
            public void onError(WebSocket conn, Exception ex) {}
            public void onStart() {
                // Released once the server listens, so the client never connects too early.
                started.countDown();
            }
            public void onMessage(WebSocket conn, String message) {
                received.add("server got " + message);
                // Recorded before the echo goes out, so the server line always reaches the queue
                // first.
                conn.send("echo " + message);
            }
        };
        server.setWebSocketFactory(new DefaultWebSocketServerFactory());
        server.start();
        // Fails after 5 seconds instead of hanging if the server never starts.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        WebSocketClient client = new WebSocketClient(new URI("ws://127.0.0.1:" + server.getPort())) {
            public void onOpen(ServerHandshake handshake) {}
            public void onClose(int code, String reason, boolean remote) {}
            public void onError(Exception ex) {}
            public void onMessage(String message) {
                received.add("client got " + message);
            }
        };
        try {
            assertTrue(client.connectBlocking(5, TimeUnit.SECONDS));
            client.send("hello");
            assertEquals("server got hello", received.poll(5, TimeUnit.SECONDS));
            assertEquals("client got echo hello", received.poll(5, TimeUnit.SECONDS));
        } finally {
            // Closing in finally frees the port even when an assertion fails.
            client.closeBlocking();
            server.stop(1000);
        }
    }

    @Test
    void byteBuffersTransferWhatFits() {
        ByteBuffer all = ByteBuffer.allocate(8);
        // Three bytes fit into eight of space: 3 are moved and the target position ends at 3.
        assertEquals(3, ByteBufferUtils.transferByteBuffer(ByteBuffer.wrap(new byte[] {1, 2, 3}), all));
        assertEquals(3, all.position());

        ByteBuffer src = ByteBuffer.wrap(new byte[] {1, 2, 3, 4});
        // Consumes the first byte, leaving 2, 3 and 4 remaining.
        src.get();
        ByteBuffer small = ByteBuffer.allocate(2);
        // Only 2 of the 3 remaining bytes fit, so 2 and 3 are copied and 4 stays behind.
        assertEquals(2, ByteBufferUtils.transferByteBuffer(src, small));
        assertEquals(0, small.remaining());
        // Index 1 holds the second copied byte, 3, since get(int) ignores position.
        assertEquals(3, small.get(1));
        assertEquals(1, src.remaining());

        // A null source is expected to be rejected with IllegalArgumentException rather than
        // copying nothing.
        assertThrows(IllegalArgumentException.class, () -> ByteBufferUtils.transferByteBuffer(null, all));
        assertEquals(0, ByteBufferUtils.getEmptyByteBuffer().remaining());
    }
}
