package oracle.jdevimpl.java;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JList;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class JavaEditorTypingWindowTest
{
  /**
   * Once the project's files are indexed, keys typed in a Java editor go in: "." after a variable of a class of the project lists its members and
   * Enter writes the one picked; Source > Add Javadoc Comments then writes the method's comment.
   */
  @Test
  void typesAndAddsJavadocInAnIndexedProject(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Typed",
      "src/com/acme/model/Item.java", "package com.acme.model;\n\npublic class Item\n{\n  public int price()\n  {\n    return 3;\n  }\n}\n",
      "src/com/acme/app/Shop.java", "package com.acme.app;\n\nimport com.acme.model.Item;\n\npublic class Shop\n{\n  public int total(Item item, String name)\n  {\n    return name.length() * item;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    WindowUser.waitFor(() -> JavaProjectIndexer.getJavaProjectIndexer().isIndexed(Ide.getActiveProject()), "the project's index");
    UserProject.caret(pane, "item;", 4);
    WindowUser.type(pane, ".pri");
    WindowUser.waitFor(() -> shownList() != null, "the list of item's members");
    assertTrue(String.valueOf(shownList().getSelectedValue()).startsWith("price"), String.valueOf(shownList().getSelectedValue()));
    WindowUser.onEdt(() -> {
      WindowUser.key(pane, KeyEvent.VK_ENTER, 0);
      return null;
    });
    WindowUser.idle();
    UserProject.caret(pane, "total(", 2);
    WindowUser.menu("Source", "Add Javadoc Comments");
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/app/Shop.java");
    assertTrue(text.contains("  /**\n   *\n   * @param item\n   * @param name\n   * @return\n   */\n  public int total(Item item, String name)\n"
      + "  {\n    return name.length() * item.price();\n"), text);
  }

  /** The insight list showing now, or null. */
  private static JList shownList()
  {
    for (Window w : Window.getWindows())
      for (JList list : WindowUser.all(w, JList.class))
        if (list.isShowing() && list.getModel().getSize() > 0 && String.valueOf(list.getModel().getElementAt(0)).contains("("))
          return list;
    return null;
  }
}
