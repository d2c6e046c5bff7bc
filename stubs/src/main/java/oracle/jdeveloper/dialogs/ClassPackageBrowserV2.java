// Stand-in for the IDE's class/package browser dialog (oracle.jdeveloper.dialogs.ClassPackageBrowserV2): a plain input dialog for a class (mode 2) or package (mode 1) name; headless, or cancelled, it gives no choice.
package oracle.jdeveloper.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.ide.model.Project;

public class ClassPackageBrowserV2 extends javax.swing.JPanel
{
  public ClassPackageBrowserV2()
  {
    // embedded in a property editor's dialog: the class (or package) names, comma-separated when several
    super(new java.awt.BorderLayout());
    add(new javax.swing.JLabel("Class or package (several separated by commas):"), java.awt.BorderLayout.NORTH);
    add(_field, java.awt.BorderLayout.CENTER);
  }

  // the browser as a component: its mode (1 package, 2 class), the project's Java manager, filter and selection
  private final javax.swing.JTextField _field = new javax.swing.JTextField(30);
  private int _mode = 2;
  private boolean _multiSelect;
  private Object _javaManager;
  private ClassPackageBrowserFilterV2 _filter;

  public void setMode(int mode)
  {
    _mode = mode;
  }

  public void setMultiSelect(boolean multiSelect)
  {
    _multiSelect = multiSelect;
  }

  public void setJavaManager(Object javaManager)
  {
    _javaManager = javaManager;
  }

  public void setFilter(ClassPackageBrowserFilterV2 filter)
  {
    _filter = filter;
  }

  public void setSelection(String selection)
  {
    _field.setText(selection == null ? "" : selection);
  }

  /** The name entered, or null when none is. */
  public String getSelection()
  {
    String[] items = getSelectedItems();
    return items.length == 0 ? null : items[0];
  }

  public void setSelectedItems(String[] items)
  {
    _field.setText(items == null ? "" : String.join(", ", items));
  }

  /** The names entered (only the first unless several may be chosen). */
  public String[] getSelectedItems()
  {
    java.util.List<String> items = new java.util.ArrayList<String>();
    for (String s : _field.getText().split(","))
      if (s.trim().length() > 0)
        items.add(s.trim());
    if (!_multiSelect && items.size() > 1)
      items = items.subList(0, 1);
    return items.toArray(new String[0]);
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

  // the same with nothing chosen first and a filter
  public static String[] browseClassOrPackage(Component parent, Project project, int mode, boolean multiSelection,
                                              ClassPackageBrowserFilterV2 filter)
  {
    return browseClassOrPackage(parent, project, mode, multiSelection, filter, null);
  }

  // the same with nothing chosen first, and with a second mode and several names chosen first (the first is offered)
  public static String[] browseClassOrPackage(Component parent, Project project, int mode, boolean multiSelection)
  {
    return browseClassOrPackage(parent, project, mode, multiSelection, null, null);
  }

  public static String[] browseClassOrPackage(Component parent, Project project, int mode, int secondMode,
                                              boolean multiSelection, ClassPackageBrowserFilterV2 filter,
                                              String[] initialSelection)
  {
    return ask(parent, mode, initialSelection == null || initialSelection.length == 0 ? null : initialSelection[0]);
  }

  public String[] browseClassOrPackage(Object javaManager, int mode, boolean multiSelection,
                                       ClassPackageBrowserFilterV2 filter, String initialSelection)
  {
    return ask(hostParent, mode, initialSelection);
  }

  // the same, nothing chosen first; the dialog over the host parent
  public String[] browseClassOrPackage(Object javaManager, int mode, boolean multiSelection,
                                       ClassPackageBrowserFilterV2 filter)
  {
    return browseClassOrPackage(javaManager, mode, multiSelection, filter, null);
  }

  // the same with filters told their context (the host applies them all)
  public String[] browseClassOrPackage(Object javaManager, int mode, boolean multiSelection,
                                       ClassPackageBrowserFilter2V2[] filters, String initialSelection)
  {
    return ask(hostParent, mode, initialSelection);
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
