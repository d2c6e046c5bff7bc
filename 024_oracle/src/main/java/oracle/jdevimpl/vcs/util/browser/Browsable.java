package oracle.jdevimpl.vcs.util.browser;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A node whose contents can be browsed (a file as a version system holds it): the viewer writes
 * the contents to a temporary file of the same suffix and opens that file read-only.
 */
public interface Browsable
{
  /** The suffix of the file the contents belong to (".java"). */
  String getFileSuffix();

  /** Writes the contents to outputStream. */
  void writeFileContents(OutputStream outputStream) throws IOException;
}
