/*
 * Static helpers that copy bytes or chars between streams, or from a stream into an array, through
 * a caller-given or 4096-element buffer. They copy either until end of input or for an exact
 * count, and the exact-count forms throw IOException when input ends early. Streams are neither
 * closed nor flushed here.
 */
package oracle.jdevimpl.audit.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class Streams
{
  public static void copy(InputStream is, OutputStream os) throws IOException
  {
    copy(is, os, new byte[4096]);
  }

  public static void copy(InputStream is, OutputStream os, byte[] buffer)
    throws IOException
  {
    // Copies until read returns -1, writing only the count each read actually returned.
    for (;;)
    {
      int size = is.read(buffer);

      if (size < 0)
        return;

      os.write(buffer, 0, size);
    }
  }

  public static void copy(InputStream is, OutputStream os, long size,
                          byte[] buffer) throws IOException
  {
    // With size 10000 and a 4096 buffer, the reads ask for at most 4096, 4096, then 1808.
    // requestedSize shrinks only once the remainder drops below the buffer length.
    int requestedSize = buffer.length;

    for (long remainder = size; remainder > 0;)
    {
      if (requestedSize > remainder)
        requestedSize = (int) remainder;

      int actualSize = is.read(buffer, 0, requestedSize);

      // If input ends with 1808 bytes still needed, the message reads "short 1808 of 10000".
      if (actualSize < 0)
      {
        throw new IOException("actual size short "
                              + (remainder) + " of "
                              + (size) + " expected");
      }

      os.write(buffer, 0, actualSize);
      remainder -= actualSize;
    }
  }

  /**
   * Fills the whole buffer from the stream and fails if the stream ends first.
   */
  public static void copy(InputStream is, byte[] buffer) throws IOException
  {
    copy(is, buffer, 0, buffer.length);
  }
  
  private static void copy(InputStream is, byte[] buffer, int offset, int size)
    throws IOException
  {
    int count = offset;
    
    for (int remainder = size; remainder > 0;)
    {
      // read may return fewer bytes than asked for, so count moves the write offset by the actual
      // amount and the loop asks again for the rest.
      int actualSize = is.read(buffer, count, remainder);

      if (actualSize < 0)
      {
        throw new IOException("actual size short "
                              + (remainder) + " of "
                              + (size) + " expected");
      }

      count += actualSize;
      remainder -= actualSize;
    }
  }

  public static void copy(Reader is, Writer os) throws IOException
  {
    copy(is, os, new char[4096]);
  }

  public static void copy(Reader is, Writer os, char[] buffer)
    throws IOException
  {
    // Copies chars until read returns -1, writing only what each read returned.
    for (;;)
    {
      int size = is.read(buffer);

      if (size < 0)
        return;

      os.write(buffer, 0, size);
    }
  }
  
  /**
   * Fills the whole char array and fails if the reader ends first.
   */
  public static void copy(Reader is, char[] buffer) throws IOException
  {
    copy(is, buffer, 0, buffer.length);
  }
  
  private static void copy(Reader is, char[] buffer, int offset, int size)
    throws IOException
  {
    int count = offset;
    
    for (int remainder = size; remainder > 0;)
    {
      // Short reads are allowed; the offset advances by the chars actually read.
      int actualSize = is.read(buffer, count, remainder);

      if (actualSize < 0)
      {
        throw new IOException("actual size short "
                              + (remainder) + " of "
                              + (size) + " expected");
      }

      count += actualSize;
      remainder -= actualSize;
    }
  }
}
