// Stand-in for the visual page designer's device registry: device classes and their reference devices, each with a property map.
package oracle.jdeveloper.webapp.designer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;

public class DeviceRegistry
{
  public static final String KEY_DEVICE_CLASS_NAME = "deviceClassName";
  public static final String KEY_DEVICE_CLASS_RESOURCE_BUNDLE = "deviceClassResourceBundle";
  public static final String KEY_DEVICE_CLASS_SHORT_DESCRIPTION = "deviceClassShortDescription";
  public static final String KEY_DEVICE_CLASS_ICON_KEY = "deviceClassIconKey";
  public static final String KEY_DEVICE_CLASS_ICON = "deviceClassIcon";
  public static final String KEY_PREFERRED_DEVICE = "preferredDevice";
  public static final String KEY_DEVICE_USER_AGENT = "deviceUserAgent";
  public static final String KEY_DEVICE_STYLE_SHEET = "deviceStyleSheet";
  public static final String KEY_DEVICE_SIZE = "deviceSize";
  public static final String KEY_DEVICE_CLASS_CALLBACK = "deviceClassCallback";
  public static final String KEY_DEVICE_NAME = "deviceName";

  /** Registered under KEY_DEVICE_CLASS_CALLBACK: says whether a device class can be used in a context. */
  public interface Callback
  {
    boolean isAvailable(Context context);
  }

  private static final DeviceRegistry registry = new DeviceRegistry();

  /** device class name -> its properties */
  private final Map<String, Map> classes = new LinkedHashMap<String, Map>();
  /** device class name -> reference device name -> its properties */
  private final Map<String, Map<String, Map>> devices = new HashMap<String, Map<String, Map>>();

  public static DeviceRegistry getRegistry()
  {
    return registry;
  }

  public synchronized void addDeviceClass(String name, Map properties)
  {
    classes.put(name, new HashMap(properties));
    devices.computeIfAbsent(name, k -> new LinkedHashMap<String, Map>());
  }

  /** The id of the named device class (its name), or null when it is not registered. */
  public synchronized Object findDeviceClassID(String name)
  {
    return classes.containsKey(name) ? name : null;
  }

  public synchronized Map getDeviceClassProperties(Object id)
  {
    return classes.get(id);
  }

  /** The names of the reference devices of a device class (by its id), in the order they were added. */
  public synchronized java.util.Collection getKnownReferenceDevices(Object id)
  {
    Map<String, Map> byName = devices.get(id);
    return byName == null ? java.util.Collections.EMPTY_LIST : new java.util.ArrayList(byName.keySet());
  }

  public synchronized void addReferenceDevice(String deviceClass, String device)
  {
    devices.computeIfAbsent(deviceClass, k -> new LinkedHashMap<String, Map>()).putIfAbsent(device, new HashMap());
  }

  /** Sets a property of a reference device; marking one preferred (KEY_PREFERRED_DEVICE) unmarks the class's others. */
  public synchronized void setReferenceDeviceProperty(String deviceClass, String device, Object key, Object value)
  {
    addReferenceDevice(deviceClass, device);
    if (KEY_PREFERRED_DEVICE.equals(key))
      for (Map properties : devices.get(deviceClass).values())
        properties.remove(KEY_PREFERRED_DEVICE);
    devices.get(deviceClass).get(device).put(key, value);
  }

  /**
   * The reference device a page of that device class is shown on: the one marked preferred, else
   * the first registered; null when the class has none.
   */
  public synchronized String getReferenceDeviceName(Context context, String deviceClass)
  {
    Map<String, Map> byName = devices.get(deviceClass);
    if (byName == null || byName.isEmpty())
      return null;
    for (Map.Entry<String, Map> e : byName.entrySet())
      if (e.getValue().get(KEY_PREFERRED_DEVICE) != null)
        return e.getKey();
    return byName.keySet().iterator().next();
  }
}
