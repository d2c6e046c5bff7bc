package oracle.jdevimpl.webapp.design;

import java.util.HashMap;
import java.util.Map;

/**
 * What the design time has learned across a page's renderings: the Java class of each custom
 * action (by namespace and tag name) once it was loaded.
 */
public class DesignTimeContext
{
  private final Map _mQualifiedActionNames = new HashMap();

  /** The class name of the action namespace:name, or null when not loaded yet. */
  public String getQualifiedActionName(String namespace, String name)
  {
    return (String) _mQualifiedActionNames.get(_key(namespace, name));
  }

  public void addQualifiedActionName(String namespace, String name, String qualifiedClassName)
  {
    _mQualifiedActionNames.put(_key(namespace, name), qualifiedClassName);
  }

  private static String _key(String namespace, String name)
  {
    return namespace + '|' + name;
  }
}
