/*
 * Static helpers that the binding routes unmatched interface methods to; they implement
 * find-or-add over the server-extension-provider list and over each provider's sep-property list.
 * Lookups scan in list order and compare names with ModelUtil.areEqual. Adds search first and
 * create and append only when nothing matches, so adding the same name repeatedly keeps one entry.
 */
package oracle.jdeveloper.xml.oc4j.is;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;

class InternalSettingsUtil
{
  /**
   * Builds a provider with its name and class set but does not append it;
   * addServerExtensionProvider does that.
   */
  static ServerExtensionProvider createServerExtensionProvider(InternalSettings is, String name, String clName)
  {
    ServerExtensionProvider sep = is.createServerExtensionProvider();
    sep.setName(name);
    sep.setClassName(clName);
    return sep;
  }

  /**
   * Returns the first provider whose name matches, or null when none does.
   */
  static ServerExtensionProvider findServerExtensionProvider(InternalSettings is, String name)
  {
    ElementList seps = is.getServerExtensionProviders();
    Iterator iter = seps.iterator();
    while (iter.hasNext())
    {
      ServerExtensionProvider sep = (ServerExtensionProvider) iter.next();
      if (ModelUtil.areEqual(name, sep.getName()))
      {
        return sep;
      }
    }
    return null;
  }

  /**
   * For an existing name only the class name is overwritten, so the provider and its properties
   * are kept. Example: adding ("a","X") and then ("a","Y") leaves one provider "a" with class Y.
   */
  static ServerExtensionProvider addServerExtensionProvider(InternalSettings is, String name, String clName)
  {
    ServerExtensionProvider sep = findServerExtensionProvider(is, name);
    if (sep == null)
    {
      sep = createServerExtensionProvider(is, name, clName);
      is.getServerExtensionProviders().add(sep);
    }
    else
    {
      sep.setClassName(clName);
    }
    return sep;
  }

  private static SepProperty createSepProperty(ServerExtensionProvider sep, String name)
  {
    SepProperty p = sep.createSepProperty();
    p.setName(name);
    return p;
  }

  private static SepProperty findSepProperty(ServerExtensionProvider sep, String name)
  {
    ElementList props = sep.getSepProperties();
    Iterator iter = props.iterator();
    while (iter.hasNext())
    {
      SepProperty p = (SepProperty) iter.next();
      if (ModelUtil.areEqual(name, p.getName()))
      {
        return p;
      }
    }
    return null;
  }

  /**
   * Unlike providers, an existing property is returned unchanged; callers set its value on the
   * returned object.
   */
  static SepProperty addSepProperty(ServerExtensionProvider sep, String name)
  {
    SepProperty p = findSepProperty(sep, name);
    if (p == null)
    {
      p = createSepProperty(sep, name);
      sep.getSepProperties().add(p);
    }
    return p;
  }

  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private InternalSettingsUtil()
  {
    super();
  }
}
