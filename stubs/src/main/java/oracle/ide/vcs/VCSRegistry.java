// Stand-in for the IDE host's registry of version-control systems, by id.
package oracle.ide.vcs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class VCSRegistry
{
  private static final Map<String, VCS> systems = Collections.synchronizedMap(new LinkedHashMap<String, VCS>());

  private VCSRegistry()
  {
  }

  public static void register(VCS vcs)
  {
    systems.put(vcs.getId(), vcs);
  }

  public static VCS lookup(String id)
  {
    return systems.get(id);
  }

  public static Set keySet()
  {
    return systems.keySet();
  }
}
