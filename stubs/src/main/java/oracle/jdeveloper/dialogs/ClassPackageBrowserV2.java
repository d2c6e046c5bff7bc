// Stand-in for the IDE's class/package browser dialog: asks for a class or package name (a plain input dialog; none without a display).
package oracle.jdeveloper.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.ide.model.Project;

public class ClassPackageBrowserV2
{
  public ClassPackageBrowserV2()
  {
  }

  private static String ask(Component parent, String initial)
  {
    if (GraphicsEnvironment.isHeadless())
      return null;
    String s = JOptionPane.showInputDialog(parent, "Class or package name:", initial);
    return s == null || s.trim().length() == 0 ? null : s.trim();
  }

  /** A class or package name, or null when cancelled. */
  public static String browseClassOrPackage(Component parent, Project project, int mode, ClassPackageBrowserFilterV2 filter)
  {
    return ask(parent, "");
  }

  public static String[] browseClassOrPackage(Component parent, Project project, int mode, boolean multiple,
                                              ClassPackageBrowserFilterV2 filter, String initialSelection)
  {
    String s = ask(parent, initialSelection);
    return s == null ? new String[0] : new String[] { s };
  }

  public String[] browseClassOrPackage(Object javaManager, int mode, boolean multiple,
                                       ClassPackageBrowserFilterV2 filter, String initialSelection)
  {
    String s = ask(null, initialSelection);
    return s == null ? new String[0] : new String[] { s };
  }
}
