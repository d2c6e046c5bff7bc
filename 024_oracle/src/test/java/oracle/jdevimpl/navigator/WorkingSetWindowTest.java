package oracle.jdevimpl.navigator;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class WorkingSetWindowTest
{
  /**
   * In the System Navigator, two files selected and the Working Sets button's New from Selection... make a working
   * set that shows only them (kept in the project's user settings); View > Manage Working Sets... deletes it and
   * the project shows all its files again.
   */
  @Test
  void workingSetFromTwoSelectedFilesShowsOnlyThemAndIsDeletedInManageWorkingSets(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Stall", "src/shop/Cart.java", "package shop;\nclass Cart {}\n",
      "src/shop/Item.java", "package shop;\nclass Item {}\n", "src/shop/Price.java", "package shop;\nclass Price {}\n");
    tab("System Navigator");
    String[] shop = { "Applications", "Stall.jws", "Stall.jpr" };
    assertEquals(List.of("Cart.java", "Item.java", "Price.java"), children(shop));
    select("Applications", "Stall.jws", "Stall.jpr", "Cart.java");
    TreePath item = path("Applications", "Stall.jws", "Stall.jpr", "Item.java");
    onEdt(() -> { // Ctrl+click adds the row to the selection
      JTree tree = tree(item);
      Rectangle r = tree.getPathBounds(item);
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        InputEvent.CTRL_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, r.x + 10, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
        InputEvent.CTRL_DOWN_MASK, r.x + 10, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
      return null;
    });
    focus(item);
    waitFor(() -> Ide.getMainWindow().getContext().getSelection().length == 2, "Cart.java and Item.java as the selection");
    clickOn(workingSetsButton());
    popupMenu(popup(), "New from Selection...");
    Window name = dialog("Save As");
    try
    {
      type(field(name, "Name:"), "Checkout");
      press(name, "OK");
      closed(name);
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        name.dispose();
        return null;
      });
    }
    waitFor(() -> children(shop).equals(List.of("Cart.java", "Item.java")), "only the working set's files");
    assertTrue(project.read("Stall.jpr.user").contains("v=\"Checkout\""), project.read("Stall.jpr.user"));

    select(shop);
    menu("View", "Manage Working Sets...");
    Window manage = dialog("Working Sets");
    try
    {
      JList list = onEdt(() -> all(manage, JList.class).get(0));
      assertEquals("Checkout", onEdt(list::getSelectedValue));
      press(manage, "Delete");
      assertEquals(List.of("All Files"), onEdt(() -> List.of(list.getModel().getElementAt(0))));
      assertEquals(1, onEdt(() -> list.getModel().getSize()));
      press(manage, "OK");
      closed(manage);
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        manage.dispose();
        return null;
      });
    }
    waitFor(() -> children(shop).equals(List.of("Cart.java", "Item.java", "Price.java")), "all the project's files");
    assertFalse(project.read("Stall.jpr.user").contains("Checkout"), project.read("Stall.jpr.user"));
    tab("Applications"); // the navigator shown at the start, whose rows the other tests work
  }

  /**
   * New from Selection... can't be confirmed while the name is blank; View > Manage Working Sets... switches to the
   * set clicked, and the project shows its files.
   */
  @Test
  void newWorkingSetNeedsANameAndManageWorkingSetsSwitchesToTheSetClicked(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Cashbox", "src/cashbox/Coin.java", "package cashbox;\nclass Coin {}\n",
      "src/cashbox/Note.java", "package cashbox;\nclass Note {}\n", "src/cashbox/Price.java", "package cashbox;\nclass Price {}\n");
    tab("System Navigator");
    String[] cashbox = { "Applications", "Cashbox.jws", "Cashbox.jpr" };
    select("Applications", "Cashbox.jws", "Cashbox.jpr", "Price.java");
    focus(path("Applications", "Cashbox.jws", "Cashbox.jpr", "Price.java"));
    // the working sets' menu acts on the main window's context: the row selected is its selection before the click
    waitFor(() -> Ide.getMainWindow().getContext().getSelection().length == 1
            && "Price.java".equals(Ide.getMainWindow().getContext().getSelection()[0].getShortLabel()), "Price.java as the selection");
    clickOn(workingSetsButton());
    popupMenu(popup(), "New from Selection...");
    Window name = dialog("Save As");
    try
    {
      AbstractButton ok = onEdt(() -> all(name, AbstractButton.class).stream().filter(b -> "OK".equals(b.getText())).findFirst().get());
      assertFalse(onEdt(ok::isEnabled), "OK with no name");
      type(field(name, "Name:"), "price-only");
      press(name, "OK");
      closed(name);
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        name.dispose();
        return null;
      });
    }
    waitFor(() -> children(cashbox).equals(List.of("Price.java")), "only the working set's file");

    select(cashbox);
    menu("View", "Manage Working Sets...");
    Window manage = dialog("Working Sets");
    try
    {
      choose(manage, "All Files");
      press(manage, "OK");
      closed(manage);
    }
    finally
    {
      onEdt(() -> { // a failed check leaves no dialog open
        manage.dispose();
        return null;
      });
    }
    waitFor(() -> children(cashbox).equals(List.of("Coin.java", "Note.java", "Price.java")), "all the project's files");
    assertTrue(project.read("Cashbox.jpr.user").contains("v=\"All Files\""), project.read("Cashbox.jpr.user"));
    tab("Applications");
  }

  private static AbstractButton workingSetsButton() throws Exception
  {
    return onEdt(() -> all(Ide.getMainWindow(), AbstractButton.class).stream()
      .filter(b -> b.isShowing() && "Working Sets".equals(b.getText())).findFirst().get());
  }

  /**
   * Gives the tree of path the focus, as a click on its row does on the screen: the main window, focused again later,
   * would otherwise give it back to the editor last focused, whose context the menus' actions would then take.
   */
  private static void focus(TreePath path) throws Exception
  {
    JTree tree = onEdt(() -> tree(path));
    onEdt(() -> {
      tree.requestFocus();
      return null;
    });
    waitFor(tree::isFocusOwner, "the focus in the navigator's tree");
  }

  private static JTree tree(TreePath path)
  {
    return all(Ide.getMainWindow(), JTree.class).stream().filter(t -> t.isShowing() && t.getModel().getRoot() == path.getPathComponent(0))
      .findFirst().get();
  }

  /** The labels of the rows under the row at labels. */
  private static List<String> children(String... labels)
  {
    try
    {
      TreePath path = path(labels);
      return onEdt(() -> {
        JTree tree = tree(path);
        List<String> shown = new ArrayList<String>();
        Object row = path.getLastPathComponent();
        for (int i = 0; i < tree.getModel().getChildCount(row); i++)
          shown.add(label(tree, tree.getModel().getChild(row, i)));
        return shown;
      });
    }
    catch (Exception e)
    {
      return List.of(e.toString());
    }
  }
}
