/*
 * Drives the Implement Interface dialog through the real menus with WindowUser, on projects that
 * UserProject opens in a temporary folder. Each test opens a class in the editor and picks an
 * interface in the dialog's tree, first by package and then by qualified name. It then presses OK
 * and waits for the dialog to close. Finally it saves, reads the file from disk and compiles it
 * together with the types it uses.
 */
package oracle.jdevimpl.wizard.iface;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * UserProject serves both as this class's JUnit extension and as the helper each test opens its
 * project with.
 */
@ExtendWith(UserProject.class)
class ImplementInterfaceWindowTest
{
  /** Source > Implement Interface...: an interface of the project picked in the tree is implemented, with a stub for its method (its parameter named as in the interface); the file compiles. */
  @Test
  void implementsAnInterfaceOfTheProject(@TempDir File dir) throws Exception
  {
    // After the project name come pairs of relative path and content. The interface and the class
    // sit in different packages.
    UserProject project = UserProject.open(dir, "Implement",
      "src/demo/Sized.java", "package demo;\n\npublic interface Sized\n{\n  int size(String unit);\n}\n",
      "src/demo/shop/Basket.java", "package demo.shop;\n\npublic class Basket\n{\n}\n");
    project.edit("Basket.java");
    WindowUser.menu("Source", "Implement Interface...");
    Window dialog = WindowUser.dialog("Implement Interface");
    WindowUser.select(dialog, "demo", "demo.Sized");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    // The check reads the file from disk, so the editor's change is saved first.
    WindowUser.menu("File", "Save");
    String text = project.read("src/demo/shop/Basket.java");
    // The clause names the interface fully qualified. The stub keeps the parameter name unit and
    // writes its type as java.lang.String.
    assertTrue(text.contains("public class Basket implements demo.Sized") && text.contains("public int size(java.lang.String unit)"), text);
    // Both files are compiled together, since Basket now refers to demo.Sized.
    project.compile("src/demo/Sized.java", "src/demo/shop/Basket.java");
  }

  /** Implement Interface... on a class that extends another: a JDK interface (java.lang.Runnable) from the tree; the file compiles. */
  @Test
  void implementsAJdkInterfaceOnASubclass(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "ImplementJdk",
      "src/bank/Base.java", "package bank;\n\npublic class Base\n{\n}\n",
      "src/bank/Clerk.java", "package bank;\n\npublic class Clerk extends Base\n{\n}\n");
    project.edit("Clerk.java");
    WindowUser.menu("Source", "Implement Interface...");
    Window dialog = WindowUser.dialog("Implement Interface");
    // If a step fails while the dialog is open, the finally block presses Cancel so that no modal
    // dialog stays on screen for the tests that follow.
    try
    {
      WindowUser.select(dialog, "java.lang", "java.lang.Runnable");
      WindowUser.press(dialog, "OK");
      WindowUser.closed(dialog);
    }
    finally
    {
      if (dialog.isShowing())
        WindowUser.press(dialog, "Cancel");
    }
    WindowUser.menu("File", "Save");
    String text = project.read("src/bank/Clerk.java");
    // The implements clause follows the extends clause, and Runnable's run gets a void stub.
    assertTrue(text.contains("public class Clerk extends Base implements java.lang.Runnable") && text.contains("public void run()"), text);
    project.compile("src/bank/Base.java", "src/bank/Clerk.java");
  }
}
