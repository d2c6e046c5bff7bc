package oracle.jdevimpl.deploy;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.ide.net.URLFileSystem;

/**
 * Collects archive entries (CdaPackets): every file under a directory, named by its path
 * relative to that directory with '/' separators.
 */
public final class CdaPacketFactory
{
  private final List _packets;

  public CdaPacketFactory()
  {
    this(new ArrayList());
  }

  /** A factory adding its packets to packets. */
  public CdaPacketFactory(List packets)
  {
    _packets = packets;
  }

  /** Adds a packet for each file under dir, its name prefixed with prefix (e.g. "WEB-INF/classes/"). */
  public void recurseInDirectory(String prefix, URL dir)
  {
    recurse(dir, prefix != null ? prefix : "");
  }

  /** Adds a packet for each file under dir (sub-directories included). */
  public void recurseInDirectory(URL dir)
  {
    recurse(dir, "");
  }

  private void recurse(URL dir, String prefix)
  {
    URL[] children = URLFileSystem.list(dir);
    if (children == null)
      return;
    for (int i = 0; i < children.length; i++)
    {
      URL child = children[i];
      String name = prefix + URLFileSystem.getFileName(child);
      if (URLFileSystem.isDirectory(child))
        recurse(child, name + "/");
      else
        _packets.add(new CdaPacket(name, child));
    }
  }

  public Collection getPackets()
  {
    return _packets;
  }

  public static CdaPacket[] toArray(Collection cdaPackets)
  {
    return (CdaPacket[]) cdaPackets.toArray(new CdaPacket[cdaPackets.size()]);
  }
}
