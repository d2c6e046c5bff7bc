package oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JTree;
import javax.swing.text.JTextComponent;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class MoveInstanceMethodWindowTest
{
  /**
   * Refactor > Move... on an instance method whose parameter's class is imported from another package, Replace the
   * calls chosen: the method moves there, public, under the name typed, and its calls are made on the argument; the files compile.
   */
  @Test
  void movesTheMethodToItsParametersClass(@TempDir File dir) throws Exception
  {
    UserProject project = move(dir, "MoveMethod", "Replace the calls");
    String shop = project.read("src/com/acme/Shop.java");
    String item = project.read("src/com/acme/goods/Item.java");
    assertTrue(!shop.contains("int price(") && shop.contains("return item.priceOf(2);"), shop);
    assertTrue(item.contains("public int priceOf(int count)") && item.contains("return this.cost * count;"), item);
    project.compile("src/com/acme/Shop.java", "src/com/acme/goods/Item.java");
  }

  /** Move... with its default, Delegate to the moved method: the original method stays, calling the moved one (public), and its calls stay. */
  @Test
  void delegatesToTheMovedMethod(@TempDir File dir) throws Exception
  {
    UserProject project = move(dir, "DelegateMethod", null);
    String shop = project.read("src/com/acme/Shop.java");
    assertTrue(shop.contains("  int price(Item item, int count)\n  {\n    return item.priceOf(count);\n  }\n")
               && shop.contains("return price(item, 2);"), shop);
    assertTrue(project.read("src/com/acme/goods/Item.java").contains("public int priceOf(int count)"));
    project.compile("src/com/acme/Shop.java", "src/com/acme/goods/Item.java");
  }

  /** Opens a project of two files, moves Shop.price to Item as priceOf (option: the original method's button to press, or null) and saves both. */
  private static UserProject move(File dir, String projectName, String option) throws Exception
  {
    UserProject project = UserProject.open(dir, projectName,
      "src/com/acme/Shop.java", "package com.acme;\n\nimport com.acme.goods.Item;\n\npublic class Shop\n{\n"
        + "  int price(Item item, int count)\n  {\n    return item.cost * count;\n  }\n\n"
        + "  int total(Item item)\n  {\n    return price(item, 2);\n  }\n}\n",
      "src/com/acme/goods/Item.java", "package com.acme.goods;\n\npublic class Item\n{\n  public int cost;\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    UserProject.caret(pane, "price(Item", 2);
    WindowUser.menu("Refactor", "Move...");
    Window dialog = WindowUser.dialog("Move Instance Method");
    JTree tree = WindowUser.onEdt(() -> WindowUser.all(dialog, JTree.class).get(0));
    assertEquals("item:Item", WindowUser.onEdt(() -> WindowUser.label(tree, tree.getPathForRow(1).getLastPathComponent())));
    JTextComponent name = WindowUser.field(dialog, "Method Name:");
    WindowUser.clickOn(name);
    WindowUser.onEdt(() -> {
      WindowUser.key(name, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    WindowUser.type(name, "priceOf");
    if (option != null)
      WindowUser.press(dialog, option);
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    WindowUser.select(project.row("Item.java"));
    WindowUser.menu("File", "Save");
    return project;
  }
}
