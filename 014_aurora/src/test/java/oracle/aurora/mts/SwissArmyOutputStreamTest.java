/*
 * Tests the buffered response stream: a Content-Length limit, holding output until commit, the
 * observer being told once on commit, buffer sizing and reset, and chunked output with headers.
 * Each test starts with a fresh sink and a list that records what the observer receives.
 */
package oracle.aurora.mts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.junit.jupiter.api.Test;

class SwissArmyOutputStreamTest {

  final List<Object> told = new ArrayList<>();
  /**
   * Records only the argument passed to the observer, so the tests can check that it is the stream
   * itself.
   */
  final Observer observer = (o, arg) -> told.add(arg);
  final ByteArrayOutputStream sink = new ByteArrayOutputStream();

  @Test
  void enforcesContentLengthAndTellsItsObserverOnCommit() throws IOException {
    SwissArmyOutputStream out = new SwissArmyOutputStream(observer, sink);
    out.setContentLength(5);
    out.write("abc".getBytes(), 0, 3);
    out.write('d');
    // 3 + 1 bytes are already written, so two more would make 6 of 5; the whole write is refused,
    // and the single byte after it still fits.
    IOException e = assertThrows(IOException.class, () -> out.write("ef".getBytes(), 0, 2));
    assertTrue(e.getMessage().startsWith("Tried to write more than content length"));
    out.write('e');
    // Nothing reaches the sink and nobody is told until close commits the buffer.
    assertEquals(0, sink.size());
    assertEquals(List.of(), told);

    out.close();
    assertEquals("abcde", sink.toString());
    assertEquals(List.of(out), told);
    assertThrows(IOException.class, () -> out.write('x'));
  }

  @Test
  void largeWritesBypassTheBufferInOrder() throws IOException {
    SwissArmyOutputStream out = new SwissArmyOutputStream(observer, sink);
    byte[] big = new byte[SwissArmyOutputStream.BUFFER_MODULUS];
    big[0] = 'B';
    out.write('a');
    // A write of a full buffer's size is not held: the buffered 'a' is flushed first, then the
    // array, in that order, and the stream commits.
    out.write(big, 0, big.length);
    assertEquals(1 + big.length, sink.size());
    assertEquals('a', sink.toByteArray()[0]);
    assertEquals('B', sink.toByteArray()[1]);
    assertTrue(out.isCommitted());
    assertEquals(1, told.size());
    // Once committed, neither the length nor the buffer can be changed.
    assertThrows(IllegalStateException.class, () -> out.setContentLength(10));
    assertThrows(IllegalStateException.class, out::reset);
  }

  @Test
  void bufferSizeAndReset() throws IOException {
    SwissArmyOutputStream out = new SwissArmyOutputStream(observer, sink);
    out.setBufferSize(5000);
    // 5000 is rounded up to a larger size, not kept as asked.
    assertEquals(8192, out.getBufferSize());
    out.setContentLength(1);
    out.write('a');
    assertThrows(IllegalStateException.class, () -> out.setBufferSize(100));
    out.reset();
    assertEquals(-1, out.getContentLength());
    assertEquals(SwissArmyOutputStream.BUFFER_MODULUS, out.getBufferSize());
    // After reset the old limit of 1 is gone and the buffered 'a' is dropped, so thirteen bytes go
    // through and only they reach the sink.
    out.write("more than one".getBytes(), 0, 13);
    out.close();
    assertEquals("more than one", sink.toString());
  }

  @Test
  void aFailedWriteReachesTheCaller() throws IOException {
    SwissArmyOutputStream out = new SwissArmyOutputStream(observer, new OutputStream() {
      public void write(int b) throws IOException {
        throw new IOException("disk full");
      }
    });
    out.write('a');
    // The 'a' sits in the buffer, so the sink's failure only shows at close, and it reaches the
    // caller.
    assertThrows(IOException.class, out::close);
  }

  @Test
  void chunkedOutputHasNoLengthAndHeadersGoFirst() throws IOException {
    SwissArmyOutputStream out = new SwissArmyOutputStream(observer, sink);
    out.setContentLength(1);
    // Chunked output drops the length limit set before it, so the four-byte body is accepted.
    out.chunked();
    out.write("body".getBytes(), 0, 4);
    out.setHeader("H:".getBytes());
    out.close();
    // The header set after the body is still written ahead of it.
    assertArrayEquals("H:body".getBytes(), sink.toByteArray());
  }
}
