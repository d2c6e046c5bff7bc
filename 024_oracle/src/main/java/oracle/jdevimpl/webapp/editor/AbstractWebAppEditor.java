package oracle.jdevimpl.webapp.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the web page editors. Add-ins register editor extensions by class name for an editor
 * class; an editor of that class (or a subclass) makes them when it opens.
 */
public abstract class AbstractWebAppEditor extends WebAppEditor
{
  private static final Map _sExtensions = new HashMap();
  private static final Map _sWebAppExtensions = new HashMap();

  /** An extension of every editor of editorClass. */
  public static void registerExtension(String extensionClassName, Class editorClass)
  {
    register(_sExtensions, extensionClassName, editorClass);
  }

  /** An extension of the web page editors of editorClass. */
  public static void registerWebAppExtension(String extensionClassName, Class editorClass)
  {
    register(_sWebAppExtensions, extensionClassName, editorClass);
  }

  /** The class names registered for editorClass and its superclasses, the class's own first. */
  public static List getExtensionClassNames(Class editorClass, boolean webApp)
  {
    Map map = webApp ? _sWebAppExtensions : _sExtensions;
    List result = new ArrayList();
    synchronized (map)
    {
      for (Class c = editorClass; c != null; c = c.getSuperclass())
      {
        List l = (List)map.get(c);
        if (l != null)
          result.addAll(l);
      }
    }
    return result;
  }

  private static void register(Map map, String extensionClassName, Class editorClass)
  {
    synchronized (map)
    {
      List l = (List)map.get(editorClass);
      if (l == null)
      {
        l = new ArrayList();
        map.put(editorClass, l);
      }
      l.add(extensionClassName);
    }
  }
}
