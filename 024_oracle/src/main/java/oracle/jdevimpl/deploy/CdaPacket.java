package oracle.jdevimpl.deploy;

import java.net.URL;

/**
 * One entry of an archive being deployed: the entry name inside the archive and the URL of the
 * file its content comes from (null when the file is missing). Packets sort by entry name, so an
 * archive holds each name once.
 */
public final class CdaPacket implements Comparable
{
  public final String entryName;

  public final URL url;

  public CdaPacket(String entryName, URL url)
  {
    this.entryName = entryName;
    this.url = url;
  }

  public int compareTo(Object o)
  {
    return entryName.compareTo(((CdaPacket) o).entryName);
  }

  public boolean equals(Object o)
  {
    return (o instanceof CdaPacket) && entryName.equals(((CdaPacket) o).entryName);
  }

  public int hashCode()
  {
    return entryName.hashCode();
  }

  public String toString()
  {
    return entryName + " <- " + url;
  }
}
