// Stand-in for the vendor's device capability repository (oracle.wireless.device.capability): a knowledge base of devices, here the few of the data file devices.properties beside it.
package oracle.wireless.device.capability;

import java.util.List;
import java.util.Map;

public class CapabilitiesProvider
{
  private static final CapabilitiesProvider INSTANCE = new CapabilitiesProvider();

  public static CapabilitiesProvider getCapabilitiesProvider()
  {
    return INSTANCE;
  }

  private final java.util.Properties devices = new java.util.Properties();

  private CapabilitiesProvider()
  {
    try (java.io.InputStream in = CapabilitiesProvider.class.getResourceAsStream("devices.properties"))
    {
      devices.load(in);
    }
    catch (java.io.IOException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The names of the repository's devices ("make-model"), as the data file lists them. */
  public List getDevices(String repositoryName)
  {
    List names = new java.util.ArrayList();
    for (String name : devices.getProperty("repository." + repositoryName, "").split(","))
      if (!name.trim().isEmpty())
        names.add(name.trim());
    return names;
  }

  /** The capabilities of the device by name (width, height, TablesCapable, ...). */
  public Map getCapabilities(String device)
  {
    Map capabilities = new java.util.HashMap();
    for (String key : devices.stringPropertyNames())
      if (key.startsWith(device + "."))
        capabilities.put(key.substring(device.length() + 1), devices.getProperty(key));
    return capabilities;
  }
}
