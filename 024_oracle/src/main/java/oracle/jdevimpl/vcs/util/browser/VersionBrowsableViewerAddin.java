/*
 * Viewer add-in that names its editor class by string, loads that class on first request, and
 * labels its menu entry from the UtilArb bundle.
 */
package oracle.jdevimpl.vcs.util.browser;

import oracle.ide.util.MenuSpec;
import oracle.jdevimpl.vcs.util.res.UtilArb;

public class VersionBrowsableViewerAddin extends BrowsableViewerAddin
{
  private static Class versionBrowsableViewerClass;

  public VersionBrowsableViewerAddin(Class browsableClass)
  {
    super(browsableClass);
  }

  public Class getEditorClass()
  {
    if (versionBrowsableViewerClass == null)
      versionBrowsableViewerClass = loadClass("oracle.jdevimpl.vcs.util.browser.VersionBrowsableViewer");
    return versionBrowsableViewerClass;
  }

  public MenuSpec getMenuSpecification()
  {
    return new MenuSpec(UtilArb.getString(UtilArb.VERSION_BROWSABLE_VIEWER), null, null, null);
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrown as an unchecked Error so getEditorClass needs no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
