// Stand-in for the vendor's device capability repository (oracle.wireless.device.capability): a knowledge base of devices, not rebuilt here; it holds no devices.
package oracle.wireless.device.capability;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CapabilitiesProvider
{
  private static final CapabilitiesProvider INSTANCE = new CapabilitiesProvider();

  public static CapabilitiesProvider getCapabilitiesProvider()
  {
    return INSTANCE;
  }

  /** The names of the repository's devices ("make-model"): none here. */
  public List getDevices(String repositoryName)
  {
    return Collections.EMPTY_LIST;
  }

  /** The capabilities of the device by name: none here. */
  public Map getCapabilities(String device)
  {
    return Collections.EMPTY_MAP;
  }
}
