/*
 * Uses Source > Override Methods... through the real UI on a project that the UserProject
 * extension opens, holding Base and Clerk extends Base. The test reads the tree's row labels,
 * checks two methods, presses OK, saves, then reads and compiles the file to check the generated
 * overrides.
 */
package oracle.jdeveloper.wizard.method;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JTree;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class OverrideMethodsWindowTest
{
  /**
   * Source > Override Methods... on a class extending a class of the project: the tree lists the superclass's methods
   * and Object's; the ones checked are written calling super (their parameters named as in the superclass), and the file compiles.
   */
  @Test
  void overridesTheSuperclassesMethods(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Override",
      "src/bank/Base.java", "package bank;\n\npublic class Base\n{\n  public void open()\n  {\n  }\n\n"
        + "  public int count(int n)\n  {\n    return n;\n  }\n}\n",
      "src/bank/Clerk.java", "package bank;\n\npublic class Clerk extends Base\n{\n}\n");
    project.edit("Clerk.java");
    WindowUser.menu("Source", "Override Methods...");
    Window dialog = WindowUser.dialog("Override Methods");
    try
    {
      // Swing components are read on the event thread.
      JTree tree = WindowUser.onEdt(() -> WindowUser.all(dialog, JTree.class).get(0));
      String rows = WindowUser.onEdt(() -> {
        StringBuilder sb = new StringBuilder();
        for (int row = 0; row < tree.getRowCount(); row++)
          sb.append(WindowUser.label(tree, tree.getPathForRow(row).getLastPathComponent())).append('\n');
        return sb.toString();
      });
      // open is listed but never checked, so the file must not contain it afterwards.
      assertTrue(rows.contains("open\n") && rows.contains("count\n") && rows.contains("toString\n") && rows.contains("hashCode\n"), rows);
      WindowUser.select(dialog, "count");
      WindowUser.select(dialog, "toString");
      WindowUser.press(dialog, "OK");
      WindowUser.closed(dialog);
    }
    finally
    {
      // Cancel is pressed only if a failure left the dialog open.
      if (dialog.isShowing())
        WindowUser.press(dialog, "Cancel");
    }
    WindowUser.menu("File", "Save");
    String text = project.read("src/bank/Clerk.java");
    // The stub keeps the superclass's parameter name n and passes it on to super.
    assertTrue(text.contains("public int count(int n) {\n    return super.count(n);") && text.contains("return super.toString();") && !text.contains("open()"), text);
    // Both files are compiled, since Clerk needs Base.
    project.compile("src/bank/Base.java", "src/bank/Clerk.java");
  }
}
