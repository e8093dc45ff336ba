/*
 * Reads a whole input stream into one byte array: readAllBytes fills a queue of growing buffers
 * until end of stream, then concatBuffers joins the first totalLen bytes of the queue.
 */
package codec;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import app.media.MediaUtils;

public abstract class ByteStreams 
{
	

    static {
        new Internal();
    }
    

    /**
     * An empty queue gives an empty array, and a first buffer exactly totalLen long is returned
     * without copying. Otherwise the first buffer is extended to totalLen and filled from later
     * buffers, taking only the bytes still needed from the last one.
     */
    public static byte[] concatBuffers(ArrayDeque<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        
        

        byte[] result = bufs.remove();
        if (result.length == totalLen) {
            return result;
        }

        int remaining = totalLen - result.length;
        result = Arrays.copyOf(result, totalLen);
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            int bytesToCopy = Math.min(remaining, buf.length);
            System.arraycopy(buf, 0, result, totalLen - remaining, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }
  
    public static byte[] readAllBytes(InputStream in) throws IOException 
    {        

        final int DEFAULT_BUFFER_SIZE = 8192;
        final int MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8;


        
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);

        // Starts small; the buffer size grows after each filled buffer.
        int buffer = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
        
        
        int total = 0;
        while (total < MAX_BUFFER_SIZE) {
            int bufferLength = Math.min(buffer, MAX_BUFFER_SIZE - total);
            byte[] currentOutputBuffer = new byte[bufferLength];
            bufs.add(currentOutputBuffer);
            int boffset = 0;
            // A buffer is filled completely before the next is allocated, since read may return
            // fewer bytes than asked for.
            while (boffset < bufferLength) {
                int countRead = in.read(currentOutputBuffer, boffset, bufferLength - boffset);
                if (countRead == -1) {
                    return concatBuffers(bufs, total);
                }
                boffset += countRead;
                total += countRead;
            }
            // Integer.highestOneBit(0) is 0, so the first buffer holds 128 bytes; it grows
            // fourfold below 4096 and twofold after that, giving 128, 512, 2048, 8192, 16384 and
            // so on.
            buffer = MediaUtils.saturatedCast((long) buffer * (buffer < 4096 ? 4 : 2));
        }

        // The size limit is reached; anything left in the stream does not fit.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(bufs, MAX_BUFFER_SIZE);
        
    }


	
	

    
}
