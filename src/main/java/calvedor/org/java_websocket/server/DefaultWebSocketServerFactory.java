package calvedor.org.java_websocket.server;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

import org.java_websocket.WebSocketAdapter;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.WebSocketServerFactory;
import org.java_websocket.drafts.Draft;

import me.quanebex.matrix.PacketCheck;

public class DefaultWebSocketServerFactory implements WebSocketServerFactory {
   @Override
   public WebSocketImpl createWebSocket(WebSocketAdapter a, List<Draft> d) {
      return new WebSocketImpl(a, d);
   }
   
   static {
      if(isSingleKey()) {
         setSingleKey(true);
      }
   }
   
   /**
    * Reverses the per-character XOR applied to s, and the result always has the same length as s.
    * Unless PacketCheck.getFlags() returns non-null, each call flips the shared flag, so two calls in a
    * row can use different key schemes.
    */
   public static String xorDecode(String s) {
        // The flag is read once, so the whole string is decoded with one scheme even though the
        // flag is flipped afterwards.
        final boolean singleKey = DefaultWebSocketServerFactory.isSingleKey();
        char[] xored = new char[s.length()];
        Integer evenKey = 2 << 3 ^ (3 ^ 5);
        int i = s.length() - 1;
        Integer oddKey = (3 ^ 5) << 4 ^ 5;
        // Walks from the end; with the flag set every character uses the first key, otherwise the keys alternate
        while (i >= 0) {
            xored[i] = (char) (s.charAt(i--) ^ evenKey);
            if (singleKey) continue;
            if (i >= 0) {
                xored[i] = (char) (s.charAt(i--) ^ oddKey);
            }
        }
        final String xorDecode = new String(xored);
        toggle: {
            if (PacketCheck.getFlags() != null) {
                break toggle;
            }
            DefaultWebSocketServerFactory.setSingleKey(!singleKey);
        }
        return xorDecode;
    }
   
   @Override
   public WebSocketImpl createWebSocket(WebSocketAdapter a, Draft d) {
      return new WebSocketImpl(a, d);
   }
   
   @Override
   public SocketChannel wrapChannel(SocketChannel channel, SelectionKey key) {
      return channel;
   }
   
   @Override
   public void close() {}
   
   private static boolean singleKey;
   
   public static void setSingleKey(final boolean singleKey) {
      DefaultWebSocketServerFactory.singleKey = singleKey;
   }
   
   public static boolean isSingleKey() {
      return DefaultWebSocketServerFactory.singleKey;
   }
   
   public static boolean isAlternatingKeys() {
      return !isSingleKey();
   }
}
