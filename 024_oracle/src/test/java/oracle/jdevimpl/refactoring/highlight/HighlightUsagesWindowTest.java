/*
 * Drives the running IDE's windows through WindowUser: a UserProject is opened, the caret is put
 * on a name, the pane is right-clicked there and Highlight Usages is picked from the popup. The
 * pane is then painted into an image, and the pixel color near chosen text shows which names were
 * marked. Marked text must show a fixed RGB color, and unmarked text the pane's background. The
 * first expected mark is waited for before the others are asserted, and the later checks each
 * repaint the pane afresh.
 */
package oracle.jdevimpl.refactoring.highlight;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JPopupMenu;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class HighlightUsagesWindowTest
{
  /** Highlight Usages on a parameter paints its declaration and its uses in the highlight color, and no other name. */
  @Test
  void paintsTheUsesOfTheVariableAtTheCaret(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Marked", "src/com/acme/Shop.java",
      "package com.acme;\n\npublic class Shop\n{\n  int total(int count, int price)\n  {\n    return count * price + count;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    UserProject.caret(pane, "count,", 2);
    // The caret's rectangle is computed on the event thread, and the right-click goes to its
    // vertical middle so the popup opens at the caret's name.
    Rectangle at = WindowUser.onEdt(() -> pane.modelToView(pane.getCaretPosition()));
    JPopupMenu menu = WindowUser.rightClick(pane, at.x, at.y + at.height / 2);
    WindowUser.popupMenu(menu, "Highlight Usages");
    // The color expected on every highlighted name, used by both tests.
    Color marked = new Color(255, 235, 150);
    // Waits for the use in count * first, then checks the declaration at "count," and the last use
    // at "count;".
    WindowUser.waitFor(() -> marked.equals(shown(pane, "count *")), "the use of count painted");
    assertEquals(marked, shown(pane, "count,"));
    assertEquals(marked, shown(pane, "count;"));
    // price is another parameter in the same expression, and it must keep the background.
    assertEquals(pane.getBackground(), shown(pane, "price +"));
  }

  /** Highlight Usages on a call of a method of another file's class paints each call of that method, not a call of another. */
  @Test
  void paintsTheCallsOfAnotherFilesMethod(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Called",
      "src/com/acme/model/Book.java", "package com.acme.model;\n\npublic class Book\n{\n  public int getPages()\n  {\n    return 100;\n  }\n"
      + "  public int getPrice()\n  {\n    return 9;\n  }\n}\n",
      "src/com/acme/app/Reader.java", "package com.acme.app;\n\nimport com.acme.model.Book;\n\npublic class Reader\n{\n"
      + "  int hours(Book b)\n  {\n    return b.getPages() / 40 + b.getPrice();\n  }\n\n"
      + "  boolean isLong(Book other)\n  {\n    return other.getPages() > 300;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Reader.java");
    UserProject.caret(pane, "getPages() /", 3);
    Rectangle at = WindowUser.onEdt(() -> pane.modelToView(pane.getCaretPosition()));
    JPopupMenu menu = WindowUser.rightClick(pane, at.x, at.y + at.height / 2);
    WindowUser.popupMenu(menu, "Highlight Usages");
    Color marked = new Color(255, 235, 150);
    // The call in isLong is made on a different variable, other, yet it is the same method, so it
    // is marked too.
    WindowUser.waitFor(() -> marked.equals(shown(pane, "getPages() >")), "the other call of getPages painted");
    assertEquals(marked, shown(pane, "getPages() /"));
    // getPrice, on the same class and in the same return expression, stays unmarked.
    assertEquals(pane.getBackground(), shown(pane, "getPrice()"));
  }

  /** The color the pane shows just inside the first occurrence of text (at the top left of its second character). */
  private static Color shown(BasicEditorPane pane, String text)
  {
    try
    {
      // Paints the whole pane into an off-screen RGB image, so the colors can be read without
      // capturing the screen.
      BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
      pane.paint(image.getGraphics());
      // Adding 1 gives the offset of the text's second character; modelToView returns that
      // character's box.
      Rectangle r = pane.modelToView(pane.getText().indexOf(text) + 1);
      // Reads the pixel one step inside the top left corner of that box.
      return new Color(image.getRGB(r.x + 1, r.y + 1));
    }
    catch (javax.swing.text.BadLocationException e)
    {
      // BadLocationException is checked, so it is wrapped unchecked here; this lets shown be
      // called inside the lambda passed to waitFor.
      throw new IllegalStateException(e);
    }
  }
}
