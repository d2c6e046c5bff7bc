// Stand-in for the IDE host's archive index entry: name, time and sizes of one entry of a zip/jar.
package oracle.ide.net;

import java.util.zip.ZipEntry;

public class JarIndexEntry
{
  private final ZipEntry entry;

  JarIndexEntry(ZipEntry entry)
  {
    this.entry = entry;
  }

  public String getName()
  {
    return entry.getName();
  }

  public long getTime()
  {
    return entry.getTime();
  }

  public long getSize()
  {
    return entry.getSize();
  }

  public long getCompressedSize()
  {
    return entry.getCompressedSize();
  }
}
