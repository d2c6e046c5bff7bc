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
    this.file = file;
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

  private File file;

  /** The index of the entry named name, or -1. */
  public int entryIndex(String name) throws IOException
  {
    for (int i = 0; i < entries.size(); i++)
      if (entries.get(i).getName().equals(name))
        return i;
    return -1;
  }

  public String getEntryNameAt(int i)
  {
    return entries.get(i).getName();
  }

  public long getTimestamp(int i)
  {
    return entries.get(i).getTime();
  }

  /** The content of the entry named name (the whole entry is read into memory). */
  public java.io.InputStream openInputStream(String name) throws IOException
  {
    try (ZipFile zip = new ZipFile(file))
    {
      ZipEntry entry = zip.getEntry(name);
      if (entry == null)
        throw new java.io.FileNotFoundException(name);
      try (java.io.InputStream in = zip.getInputStream(entry))
      {
        return new java.io.ByteArrayInputStream(in.readAllBytes());
      }
    }
  }

  /** The names of all entries, in the archive's order. */
  public String[] getEntries() throws IOException
  {
    String[] names = new String[entries.size()];
    for (int i = 0; i < names.length; i++)
      names[i] = entries.get(i).getName();
    return names;
  }

  /** The bytes of the entry named name. */
  public byte[] getBytes(String name) throws IOException
  {
    try (java.io.InputStream in = openInputStream(name))
    {
      return in.readAllBytes();
    }
  }
}
