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

  /** The file's name (its last path segment). */
  default String getName()
  {
    return new java.io.File(getPath()).getName();
  }

  /** The file's canonical platform path. */
  default String getCanonicalPath()
  {
    try
    {
      return new java.io.File(getPath()).getCanonicalPath();
    }
    catch (IOException e)
    {
      return new java.io.File(getPath()).getAbsolutePath();
    }
  }
}
