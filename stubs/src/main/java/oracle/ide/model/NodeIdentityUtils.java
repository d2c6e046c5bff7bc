// Stand-in for the IDE host's node-identity helpers: which node class a file name maps to.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.net.URLFactory;

public final class NodeIdentityUtils
{
  private NodeIdentityUtils()
  {
  }

  /**
   * True when the node class recognized for the file name is one of types (or, with
   * allowSubclasses, a subclass of one).
   */
  public static boolean isNodeClass(String name, Class[] types, boolean allowSubclasses)
  {
    URL url = URLFactory.newURL("file:/" + name);
    Class c = url == null ? null : Recognizer.recognizeURL(url);
    if (c == null || types == null)
      return false;
    for (Class t : types)
      if (t == c || (allowSubclasses && t.isAssignableFrom(c)))
        return true;
    return false;
  }

  /** True when the node class recognized for the file name is type (or, with allowSubclasses, a subclass). */
  public static boolean isNodeClass(String name, Class type, boolean allowSubclasses)
  {
    return isNodeClass(name, new Class[] { type }, allowSubclasses);
  }
}
