package oracle.jdevimpl.wizard.iface;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class ImplementInterfaceWindowTest
{
  /** Source > Implement Interface...: an interface of the project picked in the tree is implemented, with a stub for its method. */
  @Test
  void implementsAnInterfaceOfTheProject(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Implement",
      "src/demo/Sized.java", "package demo;\n\npublic interface Sized\n{\n  int size();\n}\n",
      "src/demo/shop/Basket.java", "package demo.shop;\n\npublic class Basket\n{\n}\n");
    project.edit("Basket.java");
    WindowUser.menu("Source", "Implement Interface...");
    Window dialog = WindowUser.dialog("Implement Interface");
    WindowUser.select(dialog, "demo", "demo.Sized");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/demo/shop/Basket.java");
    assertTrue(text.contains("public class Basket implements demo.Sized") && text.contains("public int size()"), text);
  }
}
