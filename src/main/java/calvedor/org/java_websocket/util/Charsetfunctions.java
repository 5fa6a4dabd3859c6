package calvedor.org.java_websocket.util;

/**
 * The flag that ByteBufferUtils reads and flips; false at start.
 */
public class Charsetfunctions {
   private static boolean b;

   public static void b(final boolean b) {
      Charsetfunctions.b = b;
   }

   public static boolean a() {
      return Charsetfunctions.b;
   }
}
