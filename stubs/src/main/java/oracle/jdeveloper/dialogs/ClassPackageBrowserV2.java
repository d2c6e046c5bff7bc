// Stand-in for the IDE's class/package browser dialog (oracle.jdeveloper.dialogs.ClassPackageBrowserV2): a plain input dialog for a class (mode 2) or package (mode 1) name; headless, or cancelled, it gives no choice.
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

  public static String browseClassOrPackage(Component parent, Project project, int mode)
  {
    return browseClassOrPackage(parent, project, mode, (ClassPackageBrowserFilterV2) null);
  }

  public static String browseClassOrPackage(Component parent, Project project, int mode,
                                            ClassPackageBrowserFilterV2 filter)
  {
    String[] chosen = ask(parent, mode, null);
    return chosen.length == 0 ? null : chosen[0];
  }

  public static String[] browseClassOrPackage(Component parent, Project project, int mode, boolean multiSelection,
                                              ClassPackageBrowserFilterV2 filter, String initialSelection)
  {
    return ask(parent, mode, initialSelection);
  }

  public String[] browseClassOrPackage(Object javaManager, int mode, boolean multiSelection,
                                       ClassPackageBrowserFilterV2 filter, String initialSelection)
  {
    return ask(hostParent, mode, initialSelection);
  }

  // H8: the same, nothing chosen first; the dialog over the host parent
  public String[] browseClassOrPackage(Object javaManager, int mode, boolean multiSelection,
                                       ClassPackageBrowserFilterV2 filter)
  {
    return browseClassOrPackage(javaManager, mode, multiSelection, filter, null);
  }

  private Component hostParent;

  /** The component the browser's dialog shows over. */
  public void setHostParent(Component parent)
  {
    hostParent = parent;
  }

  private static String[] ask(Component parent, int mode, String initial)
  {
    if (GraphicsEnvironment.isHeadless())
      return new String[0];
    Object answer = JOptionPane.showInputDialog(parent, mode == 1 ? "Package:" : "Class:", "Browse",
                                                JOptionPane.QUESTION_MESSAGE, null, null, initial);
    if (answer == null || answer.toString().trim().length() == 0)
      return new String[0];
    return new String[] { answer.toString().trim() };
  }
}
