// Stand-in for the IDE host's model strings and icons: the icon entries its callers read (workspace, project, file) and the default names callers take by index (4 default package, 5 package-name seed, 7 default class name).
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ModelArb extends ArrayResourceBundle
{
  private static final ModelArb resources = new ModelArb();

  /** Default names and icon paths; entries nobody reads are empty. No images ship, so icons are blank placeholders. */
  private static final Object[] contents = {
    "", "", "", "",
    "project",              // 4
    "project",              // 5
    "",
    "Class",                // 7
    "", "", "",
    "images/project.gif",   // 11
    "images/workspace.gif", // 12
    "", "",
    "images/file.gif",      // 15
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
    "Applications",         // 42: the root of the workspaces
  };

  protected Object[] getContents()
  {
    return contents;
  }

  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static javax.swing.Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }
}
