// Stand-in for the IDE's DTD registry: maps descriptors' public and system ids to local copies of their DTDs.
package oracle.jdeveloper.xml.dtd;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class DtdRegistry
{
  private static final Map<String, URL> systemIds = new HashMap<String, URL>();
  private static final Map<String, String> publicIds = new HashMap<String, String>();

  private DtdRegistry()
  {
  }

  /** Registers the local copy of the DTD systemId names (the two flags are unused here). */
  public static synchronized void registerSystemId(String systemId, URL dtdURL, boolean flag1, boolean flag2)
  {
    systemIds.put(systemId, dtdURL);
  }

  /** Registers the system id the DTD of publicId has. */
  public static synchronized void registerPublicId(String publicId, String systemId)
  {
    publicIds.put(publicId, systemId);
  }

  /**
   * Resolves a descriptor's DTD to its registered local copy (by system id, or by the system id
   * registered for its public id). A DTD with no local copy at hand reads as empty: descriptors
   * are parsed without validation, and no DTD is fetched over the network.
   */
  public static org.xml.sax.EntityResolver getEntityResolver()
  {
    return (publicId, systemId) -> {
      URL local;
      synchronized (DtdRegistry.class)
      {
        local = systemId != null ? systemIds.get(systemId) : null;
        if (local == null && publicId != null && publicIds.containsKey(publicId))
          local = systemIds.get(publicIds.get(publicId));
      }
      if (local != null)
      {
        try
        {
          org.xml.sax.InputSource in = new org.xml.sax.InputSource(local.openStream());
          in.setSystemId(local.toString());
          return in;
        }
        catch (java.io.IOException e)
        {
          // no local copy at hand: read as empty below
        }
      }
      if (systemId == null || systemId.startsWith("file:") || systemId.startsWith("jar:"))
        return null;
      return new org.xml.sax.InputSource(new java.io.StringReader(""));
    };
  }
}
