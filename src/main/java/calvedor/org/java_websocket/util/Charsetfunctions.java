package calvedor.org.java_websocket.util;

import lombok.Getter;
import lombok.Setter;

/**
 * The flag that ByteBufferUtils reads and flips; false at start.
 */
public class Charsetfunctions {
   @Getter
   @Setter
   private static boolean flag;
}
