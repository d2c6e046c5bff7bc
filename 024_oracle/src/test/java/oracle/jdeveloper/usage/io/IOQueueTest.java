/*
 * Writes two files and asks an IOQueue to read both. One finished request is taken per URL, and
 * each length is recorded by file name, from the text buffer or else the binary data. A map is
 * used because requests may come back in either order. Once both are taken, a further
 * waitForRequest throws EmptyQueueException.
 */
package oracle.jdeveloper.usage.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.ReadTextBuffer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Reading files in the background through an IOQueue, as IOTester does. */
class IOQueueTest
{
  @Test
  void readsEachRequestedFileThenReportsTheQueueEmpty(@TempDir File dir) throws Exception
  {
    File one = new File(dir, "one.txt");
    File two = new File(dir, "two.txt");
    Files.writeString(one.toPath(), "first file");
    Files.writeString(two.toPath(), "second");
    URL[] urls = { URLFactory.newFileURL(one), URLFactory.newFileURL(two) };

    IOQueue queue = new IOQueue("test queue");
    queue.sendRequests(urls);
    Map<String, Integer> lengths = new HashMap<String, Integer>();
    for (int i = 0; i < urls.length; i++)
    {
      IORequest request = queue.waitForRequest();
      // A failed read fails the test and shows the request's failure.
      assertTrue(request.isSuccessful(), String.valueOf(request.getFailure()));
      ReadTextBuffer text = request.getTextData();
      lengths.put(new File(request.getURL().getPath()).getName(),
                  text != null ? text.getLength() : request.getBinaryData().length);
    }
    // "first file" is 10 characters and "second" is 6.
    assertEquals(10, lengths.get("one.txt"));
    assertEquals(6, lengths.get("two.txt"));
    // With nothing pending, waitForRequest throws instead of blocking.
    assertThrows(EmptyQueueException.class, () -> queue.waitForRequest());
  }
}
