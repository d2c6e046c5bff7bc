// Stand-in for the IDE's class/package list browser: a dialog editing a list of class and package names (one a line); with no display nothing is shown.
package oracle.jdeveloper.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.model.Project;

public final class ClassPackageListBrowser
{
  private ClassPackageListBrowser()
  {
  }

  /** Lets the user edit list; true, with list replaced by the lines entered, when the dialog ends with OK. */
  public static boolean browseClassPackageList(Component parent, String title, Project project, boolean classes,
                                               boolean packages, List list, String helpId)
  {
    if (GraphicsEnvironment.isHeadless())
      return false;
    StringBuilder text = new StringBuilder();
    for (Object o : list)
      text.append(o).append('\n');
    JTextArea area = new JTextArea(text.toString(), 12, 40);
    if (JOptionPane.showConfirmDialog(parent, new JScrollPane(area), title, JOptionPane.OK_CANCEL_OPTION)
        != JOptionPane.OK_OPTION)
      return false;
    list.clear();
    for (String line : area.getText().split("\n"))
      if (line.trim().length() > 0)
        list.add(line.trim());
    return true;
  }
}
