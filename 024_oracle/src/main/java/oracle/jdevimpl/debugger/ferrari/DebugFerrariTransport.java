/*
 * Frames a debugger wire protocol over the byte streams of a DebugFerrariConnection. Outgoing
 * messages are one opcode byte followed by big-endian ints, pointers, and length-prefixed UTF-8
 * strings or byte arrays. Incoming values are read back one at a time by receive methods that the
 * caller invokes in the order the peer writes them. Every send and receive is synchronized on the
 * transport, so one message's bytes are never interleaved with another thread's. The pointer width
 * set through setPointerSize applies to every later pointer read or written. An I/O error is
 * swallowed and triggers disconnect; after that, sends do nothing and receives fall back to
 * default values.
 */
package oracle.jdevimpl.debugger.ferrari;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import oracle.ide.util.IdeProfile;

final class DebugFerrariTransport
{
  DebugFerrariTransport (DebugFerrariConnection c) throws IOException
  {
    connection = c;
    // Input is buffered at 16 KB so the many small readInt and readShort calls do not each hit the
    // connection. Output stays in its buffer until flush is called or the buffer fills, so the
    // peer sees nothing before then.
    inputStream  = new DataInputStream (new BufferedInputStream (connection.getInputStream (), 16 * 1024));
    outputStream = new DataOutputStream (new BufferedOutputStream (connection.getOutputStream ()));
    // Pointers default to 4 bytes on the wire until setPointerSize changes the width.
    pointerSize = 4;
  }
  
  int getPointerSize ()
  {
    return pointerSize;
  }

  /**
   * A value of 8 selects 8-byte pointers and any other value selects 4-byte pointers. Both ends
   * must use the same width before pointers are exchanged, because every later pointer field and
   * array element changes size.
   */
  void setPointerSize (int pointerSize)
  {
    this.pointerSize = pointerSize;	
  }

  /**
   * Only reports whether disconnect has run, since disconnect nulls both streams. It does not
   * probe the connection itself.
   */
  boolean isConnected ()
  {
    return (inputStream != null && outputStream != null);
  }

  /**
   * Each close sits in its own try block so a failure on one still lets the others close. Calling
   * this again is a no-op because every step checks its field for null first.
   */
  synchronized void disconnect () 
  {
    try
    {
      if (inputStream != null) inputStream.close ();
    }
    catch (Exception e)
    {
  	}
    try
    {
      if (outputStream != null) outputStream.close ();
    }
    catch (Exception e)
    {
	  }
    try
    {
      if (connection != null) connection.closeConnection ();
    }
    catch (Exception e)
    {
	  }    
    // Clearing the fields makes isConnected return false and makes every send method return early.
    inputStream  = null;  
    outputStream = null;
    connection   = null;
  }

  /**
   * Writes a 4-byte byte count followed by the UTF-8 bytes, without flushing; the calling
   * sendMessage flushes once at the end.
   */
  private synchronized void sendStringImpl (String s)
  {
    if (outputStream == null) return;
    try
    {
      if (s != null)
      {
        // The prefix counts encoded bytes, not characters. For example, "é" encodes to 2 bytes and
        // is sent with a prefix of 2.
        byte buffer [] = s.getBytes ("UTF8");
        outputStream.writeInt (buffer.length);
        outputStream.write (buffer);
      }
      else
      {
        // A null string is sent exactly like an empty one, so the peer cannot tell them apart, and
        // receiveString turns a zero length back into "".
        outputStream.writeInt (0);
      }
    }
    catch (Exception e)
    {
      // A write failure drops the whole connection instead of propagating, so the caller sees no
      // exception.
      disconnect ();
    }
  }

  /**
   * Reads a 4-byte length, then that many UTF-8 bytes. It returns "" for a zero length or on any
   * failure, because s is only replaced after a full decode. Once disconnected, the null stream
   * makes readInt throw, and the catch turns that into "".
   */
  synchronized String receiveString ()
  {
    String s = "";
    try
    {
      int length = inputStream.readInt ();
      if (length != 0)
      {
        byte buffer [] = readBytes (length);
        s = new String (buffer, "UTF8");
      }
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       \"" + s + "\"");
    return s;
  }

  /**
   * Rejects negative lengths before allocating. A short payload is read straight into an
   * exactly-sized array. A longer one is read in 16 KB chunks, so memory grows only as bytes
   * actually arrive.
   */
  private byte [] readBytes (int length) throws IOException
  {
    if (length < 0) throw new IOException ("Invalid length " + length);
    int chunkSize = 16 * 1024;
    if (length <= chunkSize)
    {
      byte [] buffer = new byte [length];
      inputStream.readFully (buffer);
      return buffer;
    }
    // Worked example: a length of 40000 loops three times, reading 16384, then 16384, then 7232
    // bytes.
    ByteArrayOutputStream out = new ByteArrayOutputStream (chunkSize);
    byte [] chunk = new byte [chunkSize];
    int remaining = length;
    while (remaining > 0)
    {
      int n = Math.min (remaining, chunkSize);
      // readFully blocks until n bytes have arrived, or throws EOFException if the stream ends
      // first; the callers' catch blocks turn that into a disconnect.
      inputStream.readFully (chunk, 0, n);
      out.write (chunk, 0, n);
      remaining -= n;
    }
    return out.toByteArray ();
  }

  /**
   * Uses the same framing as sendStringImpl (a 4-byte length, then raw bytes), and also sends a
   * null array as a zero length.
   */
  private synchronized void sendBytesImpl (byte buffer [])
  {
    if (outputStream == null) return;
    try
    {
      if (buffer != null)
      {
        outputStream.writeInt (buffer.length);
        outputStream.write (buffer);
      }
      else
      {
        outputStream.writeInt (0);
      }
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Lets a caller send a standalone length-prefixed block and have it flushed immediately.
   */
  synchronized void sendBytes (byte buffer [])
  {
    sendBytesImpl (buffer);
	flush ();
  }

  /**
   * writeByte keeps only the low 8 bits, so 0x1FF goes out as 0xFF. There is no flush; sendMessage
   * flushes after its arguments.
   */
  private synchronized void sendByteImpl (int b)
  {
    if (outputStream == null) return;
    try
    {
   	  outputStream.writeByte (b);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Returns 0 to 255. On failure it returns 0, which looks the same as a real zero byte, so
   * callers that need to tell them apart must check isConnected.
   */
  synchronized int receiveByte ()
  {
    int b = 0;
    try
    {
      b = inputStream.readUnsignedByte ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       " + b);
    return b;
  }

  /**
   * Reads exactly length bytes with no length prefix, so the caller must already know the count,
   * for example from an earlier receiveInt. Returns null on a negative length or any read failure.
   */
  synchronized byte [] receiveByteArray (int length)
  {
    byte [] array = null;
    try
    {
      array = readBytes (length);
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       byte[" + length + "]");
    return array;
  }

  /**
   * Each element is a signed big-endian 2-byte value. If a read fails partway, the array is still
   * returned with zeros after the failure point. A negative length throws
   * NegativeArraySizeException, which is caught here, disconnects the transport and yields null.
   */
  synchronized short [] receiveShortArray (int length)
  {
    short [] array = null;
    try
    {
      array = new short [length];
      for (int i = 0; i < length; i++) array [i] = inputStream.readShort ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       short[" + length + "]");
    return array;
  }

  /**
   * Uses the same pattern as receiveShortArray with 4-byte elements: a failure partway returns a
   * partly filled array, and a negative length returns null.
   */
  synchronized int [] receiveIntArray (int length)
  {
    int [] array = null;
    try
    {
      array = new int [length];
      for (int i = 0; i < length; i++) array [i] = inputStream.readInt ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       int[" + length + "]");
    return array;
  }

  /**
   * Writes the element count first, then each element at the current pointer width. The receiving
   * side's receivePointerArray reads no count, so on that side the count must be read separately.
   */
  private synchronized void sendPointerArrayImpl (long [] array)
  {
    if (outputStream == null) return;
    try
    {
      int length = array.length;
      outputStream.writeInt (length);
      if (pointerSize == 8)
      {
        for (int i = 0; i < length; i++) outputStream.writeLong (array [i]);
      }
      else
      {
        // In 4-byte mode the cast keeps only the low 32 bits of each element.
        for (int i = 0; i < length; i++) outputStream.writeInt ((int)array [i]);
      }
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * The caller supplies the element count; each element is read at the current pointer width.
   */
  synchronized long [] receivePointerArray (int length)
  {
    long [] a = null;
    try
    {
      a = new long [length];
      if (pointerSize == 8)
      {
        for (int i = 0; i < length; i++) a [i] = inputStream.readLong ();
      }
      else
      {
        int x;
        for (int i = 0; i < length; i++)
        {
          // Worked example: a raw int of -1 (all 32 bits set) becomes -1 + 4294967296 =
          // 4294967295, while non-negative values pass through unchanged.
          x = inputStream.readInt ();
          // 32-bit pointers are unsigned
          a [i] = (x < 0?(long)x + 0x100000000L:(long)x);
        }
      }
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       pointer[" + length + "]");
    return a;
  }

  /**
   * Reads 8-byte big-endian values regardless of pointerSize, so this is not the same as
   * receivePointerArray in 8-byte mode only by chance of width.
   */
  synchronized long [] receiveLongArray (int length)
  {
    long [] array = null;
    try
    {
      array = new long [length];
      for (int i = 0; i < length; i++) array [i] = inputStream.readLong ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       long[" + length + "]");
    return array;
  }

  /**
   * Writes a raw 4-byte big-endian int with no flush; it is used for argument fields inside
   * sendMessage.
   */
  private synchronized void sendIntImpl (int i)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeInt (i);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Returns 0 on failure, which looks the same as a real zero; isConnected shows whether the read
   * actually succeeded.
   */
  synchronized int receiveInt ()
  {
    int i = 0;
    try
    {
      i = inputStream.readInt ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       " + i);
    return i;
  }

  /**
   * In 4-byte mode the value is truncated. For example, 0x100000010 goes out as 0x00000010, and
   * receivePointer on the other end reads it back as 0x10.
   */
  private synchronized void sendPointerImpl (long pointer)
  {
    if (outputStream == null) return;
    try
    {
      if (pointerSize == 8)
      {
        outputStream.writeLong (pointer);
      }
      else
      {
        outputStream.writeInt ((int)pointer);
      }
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Sends a lone pointer outside a message and flushes it at once.
   */
  synchronized void sendPointer (long pointer)
  {
    sendPointerImpl (pointer);
	flush ();
  }

  synchronized long receivePointer ()
  {
    long l = 0L;
    try
    {
      if (pointerSize == 8)
      {
        l = inputStream.readLong ();
      }
      else
      {
        // Worked example: 0x80000000 arrives as the int -2147483648; adding 4294967296 gives
        // 2147483648, so the pointer keeps its unsigned value.
        int x = inputStream.readInt ();
        // 32-bit pointers are unsigned
        l = (x < 0?(long)x + 0x100000000L:(long)x);
      }
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       0x" + Long.toHexString (l));
    return l;
  }

  /**
   * Reads a signed value, so the bytes 0xFFFF come back as -1; callers that need an unsigned value
   * must widen it themselves.
   */
  synchronized short receiveShort ()
  {
    short s = 0;
    try
    {
      s = inputStream.readShort ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       " + s);
    return s;
  }

  /**
   * Always reads 8 bytes, whatever pointerSize is; a failed read returns 0.
   */
  synchronized long receiveLong ()
  {
    long l = 0L;
    try
    {
      l = inputStream.readLong ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (df != null && df.logging) df.log ("r       " + l);
    return l;
  }

  /**
   * Every sendMessage ends here, which is what pushes a complete message to the peer. After
   * disconnect, the null stream throws inside the try, and the resulting disconnect call changes
   * nothing.
   */
  synchronized void flush ()
  {
    try
    {
      outputStream.flush ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }
    
  
  /**
   * Not synchronized itself; it is only called from the synchronized sendMessage overloads. When
   * the send event is active, it looks m up in DebugFerrari.logStrings to label the profiling
   * pulse.
   */
  private void sendMessageByte (int m)
  {
    if (eventOn_OJVM_SEND_MESSAGE) IdeProfile.pulseEvent (eventId_OJVM_SEND_MESSAGE, DebugFerrari.logStrings [m]);
    sendByteImpl (m);
  }

  
  /**
   * The argument check and the logging run only when df is set. The check throws before any byte
   * is written, so a rejected call leaves the stream untouched. In the message, m = 26 is shown as
   * "0x1A".
   */
  synchronized void sendMessage (int m)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000000)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m]);
      }
    }
    sendMessageByte (m);
    flush ();
  }
  
  //String
  synchronized void sendMessage (int m, String arg1)
  {
    // Each overload compares df.messageArguments(m) against its own fixed constant, so m must be
    // sent through the overload whose parameter types match what df expects for that message.
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00010000)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        // A null arg1 appears in the log as the text null, but it goes on the wire as a
        // zero-length string.
        df.log ("send    " + DebugFerrari.logStrings [m], "s       \"" + arg1 + "\"");
      }
    }
    // The opcode, then the arguments in parameter order, then a single flush: all of this happens
    // under one lock, so the peer receives the whole message contiguously.
    sendMessageByte (m);
    sendStringImpl (arg1);
    flush ();
  }
  
  //Int
  synchronized void sendMessage (int m, int arg1)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000001)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1);
      }
    }
    sendMessageByte (m);
    sendIntImpl (arg1);
    flush ();
  }
  
//Pointer
  synchronized void sendMessage (int m, long arg1)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000100)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        // Pointers are logged in hex without a 0x prefix, while receivePointer logs its values
        // with the prefix.
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1));
      }
    }
    sendMessageByte (m);
    // The number of bytes written depends on pointerSize: 4 bytes, or 8 bytes in 8-byte mode.
    sendPointerImpl (arg1);
    flush ();
  }
  
//Int, String
  synchronized void sendMessage (int m, int arg1, String arg2)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00010001)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       \"" + arg2 + "\"");
      }
    }
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendStringImpl (arg2);
    flush ();
  }

  //Pointer, String
  synchronized void sendMessage (int m, long arg1, String arg2)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00010100)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       \"" + arg2 + "\"");
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendStringImpl (arg2);
    flush ();
  }
  //Pointer, byte[]
  synchronized void sendMessage (int m, long arg1, byte [] arg2)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00020100)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        // A null byte array is logged as byte[0], which matches the zero length that sendBytesImpl
        // writes for it.
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       byte[" + (arg2 == null ? 0 : arg2.length) + "]");
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendBytesImpl (arg2);
    flush ();
  }
  
  //Int, Int
  synchronized void sendMessage (int m, int arg1, int arg2)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000003)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2);
      }
    }
    sendMessageByte (m);
    // Both ints go out in parameter order; the peer reads them back in that order with two
    // receiveInt calls.
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    flush ();
  }

  //Pointer, Int
  synchronized void sendMessage (int m, long arg1, int arg2)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000102)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + arg2);
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendIntImpl (arg2);
    flush ();
  }

  //Pointer, Pointer
  synchronized void sendMessage (int m, long arg1, long arg2)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000300)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + Long.toHexString (arg2));
      }
    }
    sendMessageByte (m);
    // Both pointers follow the current width, so in 4-byte mode this message carries 1 + 4 + 4
    // bytes.
    sendPointerImpl (arg1);
    sendPointerImpl (arg2);
    flush ();
  }
  
  //Int, Int, String
  synchronized void sendMessage (int m, int arg1, int arg2, String arg3)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00010003)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2, "s       \"" + arg3 + "\"");
      }
    }
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    sendStringImpl (arg3);
    flush ();
  }
  
  //Pointer, Int, String
  synchronized void sendMessage (int m, long arg1, int arg2, String arg3)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00010102)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + arg2, "s       \"" + arg3 + "\"");
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendIntImpl (arg2);
    sendStringImpl (arg3);
    flush ();
  }

  //Int, Int, Int
  synchronized void sendMessage (int m, int arg1, int arg2, int arg3)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000007)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2, "s       " + arg3);
      }
    }
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    flush ();
  }
  
  //Pointer, Int, Int
  synchronized void sendMessage (int m, long arg1, int arg2, int arg3)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000106)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + arg2, "s       " + arg3);
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    flush ();
  }
  
  //Pointer, Pointer, Int
  synchronized void sendMessage (int m, long arg1, long arg2, int arg3)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00000304)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + Long.toHexString (arg2), "s       " + arg3);
      }
    }
    // The pointers precede the int on the wire, exactly as the parameter order lists them.
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendPointerImpl (arg2);
    sendIntImpl (arg3);
    flush ();
  }
  
  //Int, Int, Int, String
  synchronized void sendMessage (int m, int arg1, int arg2, int arg3, String arg4)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00010007)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2, "s       " + arg3, "s       \"" + arg4 + "\"");
      }
    }
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendStringImpl (arg4);
    flush ();
  }

  //Pointer, Pointer, Pointer, String
  synchronized void sendMessage (int m, long arg1, long arg2, long arg3, String arg4)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00010700)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + Long.toHexString (arg2), "s       " + Long.toHexString (arg3), "s       \"" + arg4 + "\"");
      }
    }
    // With 8-byte pointers, the fixed part of this message is 1 + 3 × 8 = 25 bytes, before the
    // string's length prefix.
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendPointerImpl (arg2);
    sendPointerImpl (arg3);
    sendStringImpl (arg4);
    flush ();
  }
  
  //Int, Int, Int, Int
  synchronized void sendMessage (int m, int arg1, int arg2, int arg3, int arg4)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x0000000F)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2, "s       " + arg3, "s       " + arg4);
      }
    }
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendIntImpl (arg4);
    flush ();
  }
  
  //Pointer, Int, Int, Int
  synchronized void sendMessage (int m, long arg1, int arg2, int arg3, int arg4)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x0000010E)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + arg2, "s       " + arg3, "s       " + arg4);
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendIntImpl (arg4);
    flush ();
  }
  
  //Int, Int, Int, Int, String
  synchronized void sendMessage (int m, int arg1, int arg2, int arg3, int arg4, String arg5)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x0001000F)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2, "s       " + arg3, "s       " + arg4, "s       \"" + arg5 + "\"");
      }
    }
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendIntImpl (arg4);
    sendStringImpl (arg5);
    flush ();
  }

  //Pointer, Int, Int, Int, String
  synchronized void sendMessage (int m, long arg1, int arg2, int arg3, int arg4, String arg5)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x0001010E)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + arg2, "s       " + arg3, "s       " + arg4, "s       \"" + arg5 + "\"");
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendIntImpl (arg4);
    sendStringImpl (arg5);
    flush ();
  }
  
  //Int, Int, Int, Int, Int
  synchronized void sendMessage (int m, int arg1, int arg2, int arg3, int arg4, int arg5)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x0000001F)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2, "s       " + arg3, "s       " + arg4, "s       " + arg5);
      }
    }
    // Five ints follow the opcode, so this message is always 1 + 5 × 4 = 21 bytes.
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendIntImpl (arg4);
    sendIntImpl (arg5);
    flush ();
  }
  
  //Pointer, Int, Int, Int, Int
  synchronized void sendMessage (int m, long arg1, int arg2, int arg3, int arg4, int arg5)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x0000011E)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + Long.toHexString (arg1), "s       " + arg2, "s       " + arg3, "s       " + arg4, "s       " + arg5);
      }
    }
    sendMessageByte (m);
    sendPointerImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendIntImpl (arg4);
    sendIntImpl (arg5);
    flush ();
  }
  
  //Int, Int, Int, Int, Int, String
  synchronized void sendMessage (int m, int arg1, int arg2, int arg3, int arg4, int arg5, String arg6)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x0001001F)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        df.log ("send    " + DebugFerrari.logStrings [m], "s       " + arg1, "s       " + arg2, "s       " + arg3, "s       " + arg4, "s       " + arg5, "s       \"" + arg6 + "\"");
      }
    }
    // The string comes last, so the peer reads five ints before the string's length prefix.
    sendMessageByte (m);
    sendIntImpl (arg1);
    sendIntImpl (arg2);
    sendIntImpl (arg3);
    sendIntImpl (arg4);
    sendIntImpl (arg5);
    sendStringImpl (arg6);
    flush ();
  }
  
  //Pointer[]
  synchronized void sendMessage (int m, long [] arg1)
  {
    if (df != null)
    {
      if (df.messageArguments (m) != 0x00100000)
      {
        throw new IllegalArgumentException ("Sending message 0x" + Integer.toHexString (m).toUpperCase () + " with incorrect arguments");
      }
      if (df.logging)
      {
        // Only the element count is logged, not the pointer values.
        df.log ("send    " + DebugFerrari.logStrings [m], "s       pointer[" + arg1.length + "]");
      }
    }
    sendMessageByte (m);
    // This writes the count as well as the elements, so in 4-byte mode three pointers take 4 + 3 ×
    // 4 = 16 bytes.
    sendPointerArrayImpl (arg1);
    flush ();
  }
  
  /**
   * Writes one byte, 1 for true and 0 for false, without flushing; the caller must flush
   * afterwards. A null argument throws during unboxing, and the catch turns that into a
   * disconnect.
   */
  synchronized void sendJBoolean (Boolean b)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeBoolean (b);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Writes the char as one 2-byte big-endian UTF-16 unit.
   */
  synchronized void sendJChar (Character c)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeChar (c);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Keeps only the low 8 bits of the value, and like the other sendJ methods it does not flush.
   */
  synchronized void sendJByte (Byte b)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeByte (b);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Writes 2 bytes in big-endian order.
   */
  synchronized void sendJShort (Short s)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeShort (s);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Writes 4 bytes, the same format as sendIntImpl, but through a boxed argument.
   */
  synchronized void sendJInt (Integer i)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeInt (i);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  synchronized void sendJLong (Long l)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeLong (l);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Writes the 4-byte IEEE 754 bit pattern produced by Float.floatToIntBits.
   */
  synchronized void sendJFloat (Float f)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeFloat (f);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Writes the 8-byte IEEE 754 bit pattern produced by Double.doubleToLongBits.
   */
  synchronized void sendJDouble (Double d)
  {
    if (outputStream == null) return;
    try
    {
      outputStream.writeDouble (d);
    }
    catch (Exception e)
    {
      disconnect ();
    }
  }

  /**
   * Reads one opcode byte from 0 to 255. On failure it returns 0 and disconnects. The same value
   * is used to look up DebugFerrari.logStrings for the profiling event and the log line.
   */
  synchronized int receiveMessage ()
  {
    int m = 0;
    try
    {
      m = inputStream.readUnsignedByte ();
    }
    catch (Exception e)
    {
      disconnect ();
    }
    if (eventOn_OJVM_RECV_MESSAGE) IdeProfile.pulseEvent (eventId_OJVM_RECV_MESSAGE, DebugFerrari.logStrings [m]);
    if (df != null && df.logging) df.log ("recv    " + DebugFerrari.logStrings [m]);
    return m;
  }
  
  /**
   * Set from outside this class. While it is null, sendMessage skips both the argument check and
   * all logging.
   */
  DebugFerrari df;
  
  /**
   * This class owns the connection and closes it in disconnect; after that the field is null.
   */
  private DebugFerrariConnection connection;
  private DataInputStream           inputStream;
  private DataOutputStream          outputStream;
  /**
   * A value of 8 selects 8-byte pointer encoding; every other value selects the 4-byte path.
   */
  private int                       pointerSize;

  private static final boolean loggingSend               = true;
  private static final boolean loggingReceived           = true;
  /**
   * These event IDs are passed to IdeProfile. Each on-flag is read once when the class
   * initializes, so enabling an event later has no effect here.
   */
  private static final int eventId_OJVM_SEND_MESSAGE     = 3799;
  private static final boolean eventOn_OJVM_SEND_MESSAGE = IdeProfile.isEventActive (eventId_OJVM_SEND_MESSAGE);
  private static final int eventId_OJVM_RECV_MESSAGE     = 3798;
  private static final boolean eventOn_OJVM_RECV_MESSAGE = IdeProfile.isEventActive (eventId_OJVM_RECV_MESSAGE);
}
