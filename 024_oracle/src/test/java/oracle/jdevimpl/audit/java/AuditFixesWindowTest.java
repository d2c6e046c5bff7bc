package oracle.jdevimpl.audit.java;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JComboBox;

import oracle.ide.WindowUser;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.audit.log.AuditLogPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * Run > Audit on a file, then a violation's row in the audit's log tab right-clicked: its fixes (and, with the
 * Code Assist Rules profile, its assists) applied from the menu change the file.
 */
@ExtendWith(UserProject.class)
class AuditFixesWindowTest
{
  /** Java errors: Create Class (its package asked) makes the class, Add Casts casts the argument; the file compiles. */
  @Test
  void javaErrorsAreFixedFromTheLog(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Fixing", "src/demo/Orders.java",
      "package demo;\n\npublic class Orders\n{\n  public Object make(Object name)\n  {\n    Widget widget = new Widget();\n"
      + "    greet(name);\n    return widget;\n  }\n\n  private void greet(String who)\n  {\n    System.out.println(who);\n  }\n}\n");
    audit(project, "Orders.java", "Audit Rules");

    fix("Orders.java", "Orders.java: error: Type 'Widget' not found.", "Apply \"Create Class 'Widget'...\" (Default)");
    Window create = WindowUser.dialog("Create Class");
    WindowUser.press(create, "OK");
    WindowUser.closed(create);
    WindowUser.waitFor(() -> project.file("src/demo/Widget.java").isFile(), "Widget.java");

    fix("Orders.java", "Orders.java: error: 'greet(Object)' cannot invoke 'greet(String)' in 'Orders'",
        "Apply \"Add Casts To Invoke 'greet(String)'\" (Default)");
    WindowUser.select(project.row("Application Source", "demo", "Orders.java"));
    WindowUser.menu("File", "Save");
    WindowUser.waitFor(() -> saved(project, "src/demo/Orders.java").contains("greet((String) name);"), "the cast saved");
    project.compile("src/demo/Orders.java", "src/demo/Widget.java");
  }

  /** Code assists: Invert If Statement and Separate Declaration And Assignment rewrite the code as they say. */
  @Test
  void assistsAreAppliedFromTheLog(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Assisted", "src/demo/Shapes.java",
      "package demo;\n\npublic class Shapes\n{\n  public int count(int size, boolean strict)\n  {\n    int total = size * 2;\n"
      + "    if (strict)\n    {\n      total++;\n    }\n    return total;\n  }\n}\n");
    audit(project, "Shapes.java", "Code Assist Rules");

    fix("Shapes.java", "Shapes.java: assist: If statement code assistance.", "Apply \"Invert If Statement\"");
    fix("Shapes.java", "Shapes.java: assist: Local variable code assistance.", "Apply \"Separate Declaration And Assignment\"");
    WindowUser.select(project.row("Application Source", "demo", "Shapes.java"));
    WindowUser.menu("File", "Save");
    WindowUser.waitFor(() -> saved(project, "src/demo/Shapes.java").contains("total = size * 2;"), "the assists saved");
    String text = project.read("src/demo/Shapes.java");
    assertTrue(text.contains("int total;") && text.contains("if (!strict)") && text.indexOf("total++") > text.indexOf("else"), text);
    project.compile("src/demo/Shapes.java");
  }

  private static String saved(UserProject project, String path)
  {
    try
    {
      return project.read(path);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  // Run > Audit on the file's row with the profile of that label
  private static void audit(UserProject project, String file, String profile) throws Exception
  {
    WindowUser.select(project.row("Application Source", "demo", file));
    WindowUser.menu("Run", "Audit " + file + "...");
    Window dialog = WindowUser.dialog("Audit");
    WindowUser.onEdt(() -> {
      JComboBox box = WindowUser.all(dialog, JComboBox.class).get(0);
      for (int i = 0; i < box.getItemCount(); i++)
        if (profile.equals(((Profile)box.getItemAt(i)).getLabel()))
          box.setSelectedIndex(i);
      return null;
    });
    WindowUser.press(dialog, "Run");
    WindowUser.waitFor(() -> AuditLogPage.getPage(file) != null && AuditLogPage.getPage(file).isFinished(), "the audit");
  }

  // right-clicks the line in the audit's log tab and clicks the item of its menu
  private static void fix(String file, String line, String item) throws Exception
  {
    WindowUser.logTab("Audit " + file, line);
    WindowUser.popupMenu(WindowUser.rightClick(line), item);
  }
}
