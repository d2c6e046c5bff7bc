// Stand-in for the IDE host's archive index: the entries of a zip/jar file, read once.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class JarIndex
{
  private final List<JarIndexEntry> entries = new ArrayList<JarIndexEntry>();

  JarIndex(File file) throws IOException
  {
    try (ZipFile zip = new ZipFile(file))
    {
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); )
        entries.add(new JarIndexEntry(e.nextElement()));
    }
  }

  public int getNumEntries()
  {
    return entries.size();
  }

  public JarIndexEntry getEntryAt(int i)
  {
    return entries.get(i);
  }
}
