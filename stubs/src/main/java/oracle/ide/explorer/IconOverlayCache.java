// Stand-in for the IDE's icon overlay cache: the overlays the trackers worked out, by element and kind of information.
package oracle.ide.explorer;

import java.util.Map;
import java.util.WeakHashMap;

public class IconOverlayCache
{
  private static final IconOverlayCache INSTANCE = new IconOverlayCache();
  private final Map<Object, Map<String, IconOverlay>> overlays = new WeakHashMap<Object, Map<String, IconOverlay>>();

  public static IconOverlayCache getInstance()
  {
    return INSTANCE;
  }

  public synchronized void put(Object element, String infoTypeId, IconOverlay overlay)
  {
    Map<String, IconOverlay> m = overlays.computeIfAbsent(element, k -> new java.util.HashMap<String, IconOverlay>());
    if (overlay == null)
      m.remove(infoTypeId);
    else
      m.put(infoTypeId, overlay);
  }

  /** The overlay of that kind on element, or null. */
  public synchronized IconOverlay get(Object element, String infoTypeId)
  {
    Map<String, IconOverlay> m = overlays.get(element);
    return m == null ? null : m.get(infoTypeId);
  }
}
