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

  /**
   * A project's sources in three packages: Rename Class renames its constructor too, Create Method makes the method in
   * the other package's class, Make Abstract marks the class leaving its source interface's method; the files compile.
   */
  @Test
  void projectErrorsAreFixedInItsClasses(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Menagerie",
      "src/zoo/model/Animal.java", "package zoo.model;\n\npublic class Animal\n{\n}\n",
      "src/zoo/model/Feeder.java", "package zoo.model;\n\npublic interface Feeder\n{\n  abstract int portions();\n}\n",
      "src/zoo/app/Cage.java", "package zoo.app;\n\nimport zoo.model.Animal;\nimport zoo.model.Feeder;\n\npublic class Cage implements Feeder\n{\n"
      + "  public void hold(Animal animal)\n  {\n    animal.roar();\n  }\n}\n",
      "src/zoo/util/Ticket.java", "package zoo.util;\n\npublic class Wrongly\n{\n  public Wrongly()\n  {\n  }\n}\n");
    audit(project, "Menagerie.jpr", "Audit Rules");

    fix("Menagerie.jpr", "Ticket.java: error: Public type 'Wrongly' should appear in 'Wrongly.java'",
        "Apply \"Rename Class 'Wrongly' To 'Ticket'\" (Default)");
    fix("Menagerie.jpr", "Cage.java: error: Method 'roar' not found.", "Apply \"Create Method 'roar'\" (Default)");
    fix("Menagerie.jpr", "Cage.java: error: Methods not implemented: portions().", "Apply \"Make 'Cage' Abstract\" (Default)");
    String[][] files = { { "zoo.util", "Ticket.java" }, { "zoo.model", "Animal.java" }, { "zoo.app", "Cage.java" } };
    for (String[] file : files)
    {
      WindowUser.select(project.row("Application Source", file[0], file[1]));
      WindowUser.menu("File", "Save");
    }
    WindowUser.waitFor(() -> saved(project, "src/zoo/app/Cage.java").contains("public abstract class Cage"), "the files saved");
    assertTrue(project.read("src/zoo/util/Ticket.java").contains("public Ticket()"), project.read("src/zoo/util/Ticket.java"));
    assertTrue(project.read("src/zoo/model/Animal.java").contains("public void roar()"), project.read("src/zoo/model/Animal.java"));
    project.compile("src/zoo/model/Animal.java", "src/zoo/model/Feeder.java", "src/zoo/app/Cage.java", "src/zoo/util/Ticket.java");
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
    WindowUser.select(file.endsWith(".jpr") ? project.row() : project.row("Application Source", "demo", file));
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
