package oracle.jdeveloper.resource;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The base bundle of the VCSArb family. Only the accessors the areas built so far call are here; its
 * entries come with the area that owns them (none shipped yet, so a lookup finds no entry and an
 * icon lookup gives no icon).
 */
public final class VCSArb extends ArrayResourceBundle
{
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(VCSArb.class.getName(), VCSArb.class.getClassLoader());

  private static final Object[] contents = {};

  protected Object[] getContents()
  {
    return contents;
  }

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }
}
