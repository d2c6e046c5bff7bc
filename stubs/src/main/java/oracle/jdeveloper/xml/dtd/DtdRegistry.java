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
}
