package calvedor.org.java_websocket.util;

import java.nio.ByteBuffer;

import me.quanebex.matrix.PacketCheck;

public class ByteBufferUtils {
   private ByteBufferUtils() {}
   
   public static ByteBuffer getEmptyByteBuffer() {
      return ByteBuffer.allocate(0);
   }
   
   /**
    * While Charsetfunctions.isFlag() is true, no bytes move and the result is the count remaining in
    * src.
    */
   public static int transferByteBuffer(ByteBuffer src, ByteBuffer dest) {
   	boolean flag = Charsetfunctions.isFlag();
      if( !flag && ( src == null || dest == null ) ) {
         throw new IllegalArgumentException();
      }
      int fremain = src.remaining();
      int term = dest.remaining();
      if(flag)
      	return fremain;
      if( fremain > term) {
         int s = Math.min( fremain, term);
         int limit = src.limit();
         src.limit( src.position() + s );
         dest.put( src );
         src.limit( limit );
         return s;
      } else {
         dest.put( src );
         return fremain;
      }
   }
   
   /**
    * This works like the websocket factory's decoder but with its own key pair. Unless
    * PacketCheck.getFlags() returns non-null, each call flips the Charsetfunctions flag.
    */
   public static String xorDecode(final String s) {
   	boolean flag = Charsetfunctions.isFlag();
   	
   	Integer evenKey = (3 ^5) << 3 ^3;
        int i2 = s.length() - 1;
        char[] xored = new char[s.length()];
        Integer oddKey = 1 << 3 ^ 3;
        evenKey = 5 << 4 ^ 4 << 1;
        // Walks from the end; with the flag set every character uses the first key, otherwise the keys alternate
        while (i2 >= 0) {
        	xored[i2] = (char) (s.charAt(i2--) ^ evenKey);
        	if(flag)
        		continue;
        	if(i2 < 0) 
        		break;
        	xored[i2] = (char) (s.charAt(i2--) ^ oddKey);
        }
        
    	final String xorDecode = new String(xored);
    	
    	toggle:{
    	if(PacketCheck.getFlags() != null) {
    		break toggle;
    	}
    	Charsetfunctions.setFlag(!flag);
    	}
    	return xorDecode;
   }
}
