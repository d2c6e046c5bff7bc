// Stand-in for the Java compiler's storage interface: a file the build system reads (a source, a class, a dependency file).
package oracle.ojc.interfaces;

import java.io.IOException;

public interface Storage
{
  /** The file's platform path. */
  String getPath();

  /** The whole content. */
  byte[] read() throws IOException;

  /** Releases what reading held. */
  void close();
}
