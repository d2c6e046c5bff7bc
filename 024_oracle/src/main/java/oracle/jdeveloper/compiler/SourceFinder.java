/*
 * Finds the source file of a class by scanning a binary dependency index that is read whole from a
 * Storage. The index holds a magic int, the class names, the source names, a record per class, and
 * a record per source that lists class-name offsets. findInCdi walks the static buffer with the
 * static cursor bufidx through the read helpers. getFromCDI turns the result into a file URL and
 * clears the buffer.
 */
package oracle.jdeveloper.compiler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

import oracle.ide.net.URLFactory;
import oracle.ojc.interfaces.Storage;

public class SourceFinder {
  private static final int MAGIC_HEADER = 0x12345679;
  private static byte[] buffer;
  private static int bufidx;

  /**
   * Big-endian: bytes 00 00 01 02 at bufidx give 258, and the cursor moves on four bytes.
   */
  private static int readInt() {
    int v = ((int) buffer[bufidx] & 0xFF) << 24;
    v += ((int) buffer[(bufidx + 1)] & 0xFF) << 16;
    v += ((int) buffer[(bufidx + 2)] & 0xFF) << 8;
    v += (int) buffer[(bufidx + 3)] & 0xFF;
    bufidx += 4;
    return v;
  }

  private static long readLong() {
    long v = ((long) buffer[bufidx] & 0xFF) << 56;
    v += ((long) buffer[(bufidx + 1)] & 0xFF) << 48;
    v += ((long) buffer[(bufidx + 2)] & 0xFF) << 40;
    v += ((long) buffer[(bufidx + 3)] & 0xFF) << 32;
    v += ((long) buffer[(bufidx + 4)] & 0xFF) << 24;
    v += ((long) buffer[(bufidx + 5)] & 0xFF) << 16;
    v += ((long) buffer[(bufidx + 6)] & 0xFF) << 8;
    v += (long) buffer[(bufidx + 7)] & 0xFF;
    bufidx += 8;
    return v;
  }

  // The low two bytes of the length int double as the readUTF length prefix.
  private static String readName()
    throws IOException {
    int utfLength = readInt();
    ByteArrayInputStream input = new ByteArrayInputStream(buffer, bufidx - 2, utfLength + 2);
    bufidx += utfLength;
    return new DataInputStream(input).readUTF();
  }

  private static void skipName() {
    int utfLength = readInt();
    bufidx += utfLength;
  }

  public static String findInCdi(Storage storage, String searched)
    throws IOException {
    buffer = storage.read();
    storage.close();
    bufidx = 0;
    int classIndex = -1;
    if (readInt() != MAGIC_HEADER)
      throw new IOException();
    Hashtable allObjects = new Hashtable(30);
    int classCnt = readInt();
    int sourceCnt;
    for (int i = 0; i < classCnt; i++) {
      // The offset of the name's length int is the value that source records use to refer to this
      // class.
      int pos = bufidx;
      if (classIndex == -1) {
        if (searched.equals(readName()))
          classIndex = pos;
      }
      else
        skipName();
    }
    // For an absent class the source table is never read.
    if (classIndex == -1)
      return null;
    sourceCnt = readInt();
    for (int i = 0; i < sourceCnt; i++) {
      int pos = bufidx;
      String sourceName = readName();
      allObjects.put(new Integer(pos), sourceName);
    }
    // Class records are read only to move past them: an int, a long, a count, and that many ints.
    while (classCnt-- > 0) {
      readInt();
      readLong();
      int depClassesCnt = readInt();
      while (depClassesCnt-- > 0)
        readInt();
    }
    // The first source whose list holds classIndex wins; its name was stored in allObjects under
    // that source's offset.
    while (sourceCnt-- > 0) {
      Integer pos = new Integer(readInt());
      int depClassesCnt = readInt();
      while (depClassesCnt-- > 0) {
        if (classIndex == readInt()) {
          return (String) allObjects.get(pos);
        }
      }
    }
    return null;
  }

  public static URL getFromCDI(Storage storage, String className) {
    URL res = null;
    // Any exception, including the IOException for a wrong header, yields null; the finally block
    // drops the buffer in every case.
    try {
      res = URLFactory.newFileURL(findInCdi(storage, className));
    } catch (Exception ex) {
      return res;
    } finally {
      buffer = null;
    }
    return res;
  }
}
