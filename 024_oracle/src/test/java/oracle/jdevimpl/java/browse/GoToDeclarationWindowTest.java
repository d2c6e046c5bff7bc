/*
 * Drives the running IDE through its windows on a two-file project. It runs Go to Declaration from
 * the editor's context menu on a type and on a local variable, a Ctrl+click on a method call, and
 * View > Go to Java Class.... After each action, shown polls the main window's context until its
 * view is a code editor on the expected file. When an offset is given, it also waits for the caret
 * to reach that offset. goToDeclaration supplies the right-click at the caret, and project.edit
 * reopens Shop.java before the steps that start from it.
 */
package oracle.jdevimpl.java.browse;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class GoToDeclarationWindowTest
{
  /**
   * The first step must land here: ITEM.indexOf("Item\n{") skips the package line and finds the
   * class name at offset 38 (23 for the package line, 2 newlines, 13 for "public class ").
   */
  private static final String ITEM = "package com.acme.model;\n\npublic class Item\n{\n  public int getPrice()\n  {\n    return 3;\n  }\n}\n";
  private static final String SHOP = "package com.acme.app;\n\nimport com.acme.model.Item;\n\npublic class Shop\n{\n"
    + "  int total(Item item)\n  {\n    Item other = item;\n    return other.getPrice();\n  }\n}\n";

  /**
   * Go to Declaration on a class of another package of the project opens its file at its name, on a local
   * variable goes to its declaration; Ctrl+click on an instance call opens the method; View > Go to Java Class...
   * by a simple name opens the class.
   */
  @Test
  void findsTheProjectsOwnDeclarations(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Browsed", "src/com/acme/model/Item.java", ITEM, "src/com/acme/app/Shop.java", SHOP);
    BasicEditorPane shop = project.edit("Shop.java");
    // The text picks the Item of the local variable declaration, not the import or the parameter
    // type.
    UserProject.caret(shop, "Item other", 1);
    goToDeclaration(shop);
    shown("Item.java", ITEM.indexOf("Item\n{"));

    shop = project.edit("Shop.java");
    UserProject.caret(shop, "other.getPrice", 1);
    goToDeclaration(shop);
    // On a local variable, the caret lands on its declaration in the same file, not on the use.
    shown("Shop.java", SHOP.indexOf("other = item"));

    BasicEditorPane pane = shop;
    WindowUser.onEdt(() -> {
      // getPrice occurs once in SHOP; +2 puts the point inside the name, and the click goes at the
      // line's vertical middle.
      Rectangle r = pane.modelToView(SHOP.indexOf("getPrice") + 2);
      pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK,
                                        r.x, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
      // onEdt takes a lambda that returns a value, so the dispatch returns null.
      return null;
    });
    shown("Item.java", ITEM.indexOf("getPrice"));

    project.edit("Shop.java");
    WindowUser.menu("View", "Go to Java Class...");
    Window dialog = WindowUser.dialog("Go to Java Class...");
    JTextField name = WindowUser.onEdt(() -> WindowUser.all(dialog, JTextField.class).get(0));
    WindowUser.type(name, "Item");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    // -1 lets shown accept any caret position, since only the opened file is checked.
    shown("Item.java", -1);
  }

  private static void goToDeclaration(BasicEditorPane pane) throws Exception
  {
    Rectangle at = WindowUser.onEdt(() -> pane.modelToView(pane.getCaretPosition()));
    JPopupMenu menu = WindowUser.rightClick(pane, at.x, at.y + at.height / 2);
    WindowUser.popupMenu(menu, "Go to Declaration");
  }

  /** Waits until the editor shows the file, its caret at offset (any, for -1). */
  private static void shown(String file, int offset) throws Exception
  {
    // Polls until all three hold: the view is a code editor, its node's short label equals file,
    // and the focused pane's caret equals offset unless offset is negative.
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor
                       && file.equals(Ide.getMainWindow().getContext().getNode().getShortLabel())
                       && (offset < 0 || ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane().getCaretPosition() == offset),
                       file + " at " + offset);
    if (offset >= 0)
      assertEquals(offset, (int) WindowUser.onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane().getCaretPosition()));
  }
}
