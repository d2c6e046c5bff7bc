/*
 * Wraps a file URL with newHistoryURL and unwraps it with getRealURL, checking the wrapped URL's
 * protocol, file name and suffix.
 */
package oracle.jdeveloper.vcs.versionhistory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URL;

import org.junit.jupiter.api.Test;

/**
 * A version-history URL wraps the file's URL under the history protocol and gives it back.
 */
public class VersionHistoryURLHelperTest
{
  @Test
  void historyURLRoundTripsToTheFile() throws Exception
  {
    URL file = new URL("file:/work/a/B.java");
    URL history = VersionHistoryURLHelper.newHistoryURL(file);
    assertEquals("ide.scm.versionhistory.file", history.getProtocol());
    assertEquals(file, VersionHistoryURLHelper.getRealURL(history));
    assertEquals("B.java", new VersionHistoryURLHelper().getFileName(history));
    // The suffix is empty even though the wrapped file ends in .java.
    assertEquals("", new VersionHistoryURLHelper().getSuffix(history));
  }

  @Test
  void plainURLsPassThrough() throws Exception
  {
    URL file = new URL("file:/work/a/B.java");
    // A URL outside the history protocol comes back equal to itself, and null gives null.
    assertEquals(file, VersionHistoryURLHelper.getRealURL(file));
    assertNull(VersionHistoryURLHelper.getRealURL(null));
  }
}
