package oracle.ide;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Works the IDE start's main window as a user does: clicks, double-clicks and right-clicks in its trees, opens
 * menus and clicks their items (each checked enabled first), finds the dialogs that open and fills and presses
 * their fields and buttons. Window tests (named *WindowTest) run with a display; headless they are skipped.
 */
public final class WindowUser
{
  private static final long TIMEOUT_MS = 30000;
  private static IdeMainWindow window;

  private WindowUser()
  {
  }

  /** Starts the IDE as its README command does (once per test run) and returns its main window. */
  public static synchronized IdeMainWindow start(String... args) throws Exception
  {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the main window needs a display");
    if (window == null)
    {
      Thread main = new Thread(() -> {
        try
        {
          IdeMain.main(args);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }, "IDE start");
      main.setDaemon(true);
      main.start();
      waitFor(() -> Ide.getMainWindow() != null && Ide.getMainWindow().isShowing(), "the main window");
      // a start with failing add-ins names them in a message; the window works on
      Window warning = findWindow("Add-ins", 2000);
      if (warning != null)
      {
        System.err.println("IDE start: " + texts(warning));
        press(warning, "OK");
      }
      // a start shows the tip of the day while its "Show tips at startup" is ticked: closed as a user does
      Window tip = findWindow("Tip of the Day", 0);
      if (tip != null)
      {
        press(tip, "Close");
        closed(tip);
      }
      window = Ide.getMainWindow();
    }
    idle();
    return window;
  }

  // ---- waiting ----

  /** Waits until the event queue has run what is queued now (also while a modal dialog is up). */
  public static void idle() throws Exception
  {
    for (int i = 0; i < 3; i++)
      SwingUtilities.invokeAndWait(() -> { });
  }

  public static void waitFor(BooleanSupplier condition, String what) throws Exception
  {
    long end = System.currentTimeMillis() + TIMEOUT_MS;
    while (!onEdt(() -> condition.getAsBoolean()))
    {
      if (System.currentTimeMillis() > end)
        fail("timed out waiting for " + what);
      Thread.sleep(50);
    }
  }

  /** Runs call on the event thread and returns its result. */
  public static <T> T onEdt(Callable<T> call) throws Exception
  {
    if (SwingUtilities.isEventDispatchThread())
      return call.call();
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> failure = new AtomicReference<Exception>();
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        result.set(call.call());
      }
      catch (Exception e)
      {
        failure.set(e);
      }
    });
    if (failure.get() != null)
      throw failure.get();
    return result.get();
  }

  // ---- trees ----

  /** The path of the row labelled labels[last] under the rows labelled labels[0..] in a tree of the main window (expanding as it goes). */
  public static TreePath path(String... labels) throws Exception
  {
    waitFor(() -> findPath(labels) != null, "tree row " + String.join(" > ", labels));
    return onEdt(() -> findPath(labels));
  }

  private static TreePath findPath(String[] labels)
  {
    for (JTree tree : all(Ide.getMainWindow(), JTree.class))
    {
      if (!tree.isShowing())
        continue;
      TreeModel model = tree.getModel();
      Object root = model.getRoot();
      if (root == null)
        continue;
      TreePath path = new TreePath(root);
      int i = tree.isRootVisible() && labels.length > 0 && labels[0].equals(label(tree, root)) ? 1 : 0;
      for (; i < labels.length && path != null; i++)
      {
        tree.expandPath(path);
        Object parent = path.getLastPathComponent();
        TreePath next = null;
        for (int c = 0; c < model.getChildCount(parent) && next == null; c++)
          if (labels[i].equals(label(tree, model.getChild(parent, c))))
            next = path.pathByAddingChild(model.getChild(parent, c));
        path = next;
      }
      if (path != null && (path.getPathCount() > 1 || tree.isRootVisible()))
        return path;
    }
    return null;
  }

  /** The text the tree shows for node (its renderer's label, else its string). */
  public static String label(JTree tree, Object node)
  {
    Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, true, 0, false);
    return c instanceof JLabel ? ((JLabel) c).getText() : String.valueOf(node);
  }

  private static JTree treeOf(TreePath path)
  {
    for (JTree tree : all(Ide.getMainWindow(), JTree.class))
      if (tree.isShowing() && tree.getModel().getRoot() == path.getPathComponent(0))
        return tree;
    throw new AssertionError("no tree shows " + path);
  }

  /** Clicks the tab titled title of a tabbed pane in the main window (brings it to the front). */
  public static void tab(String title) throws Exception
  {
    waitFor(() -> tabIndex(title) != null, "a tab " + title);
    onEdt(() -> {
      Object[] at = tabIndex(title);
      javax.swing.JTabbedPane pane = (javax.swing.JTabbedPane) at[0];
      Rectangle r = pane.getBoundsAt((Integer) at[1]);
      mouse(pane, r.x + r.width / 2, r.y + r.height / 2, 1, false);
      return null;
    });
    idle();
  }

  private static Object[] tabIndex(String title)
  {
    for (javax.swing.JTabbedPane pane : all(Ide.getMainWindow(), javax.swing.JTabbedPane.class))
      if (pane.isShowing() && pane.indexOfTab(title) >= 0)
        return new Object[] { pane, pane.indexOfTab(title) };
    return null;
  }

  /** Clicks the row once (selects it). */
  public static TreePath select(String... labels) throws Exception
  {
    TreePath path = path(labels);
    clickRow(labels, 1, false);
    return path;
  }

  /** Double-clicks the row (opens it). */
  public static TreePath doubleClick(String... labels) throws Exception
  {
    TreePath path = path(labels);
    clickRow(labels, 1, false);
    clickRow(labels, 2, false);
    return path;
  }

  /** Right-clicks the row and returns the context menu that shows. */
  public static JPopupMenu rightClick(String... labels) throws Exception
  {
    path(labels);
    clickRow(labels, 1, false);
    clickRow(labels, 1, true);
    return popup();
  }

  /** Presses Enter on the selected row of the tree showing labels. */
  public static void enter(String... labels) throws Exception
  {
    TreePath path = path(labels);
    JTree tree = onEdt(() -> treeOf(path));
    onEdt(() -> {
      tree.requestFocusInWindow();
      key(tree, KeyEvent.VK_ENTER, 0);
      return null;
    });
    idle();
  }

  /** Clicks the row showing labels, looked up again as it is clicked (a tree read again meanwhile shows it in a row of its own). */
  private static void clickRow(String[] labels, int count, boolean popup) throws Exception
  {
    onEdt(() -> {
      TreePath path = findPath(labels);
      assertNotNull(path, "no tree row " + String.join(" > ", labels));
      JTree tree = treeOf(path);
      tree.scrollPathToVisible(path);
      Rectangle r = tree.getPathBounds(path);
      assertNotNull(r, "row not shown: " + path);
      mouse(tree, r.x + Math.min(10, r.width / 2), r.y + r.height / 2, count, popup);
      return null;
    });
    idle();
  }

  /** A press, release and click of the left (or, for popup, the right) button at x, y of c. */
  public static void mouse(Component c, int x, int y, int count, boolean popup)
  {
    int button = popup ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
    int mask = popup ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
    long now = System.currentTimeMillis();
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, mask, x, y, count, popup, button));
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, count, false, button));
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, x, y, count, false, button));
  }

  /**
   * Clicks the middle of c as a user sees it: the click goes to the component on top there that
   * hears the mouse (a layer over c, as a designer's over its form, takes it before c).
   */
  public static void clickOn(Component c) throws Exception
  {
    onEdt(() -> {
      javax.swing.JRootPane root = SwingUtilities.getRootPane(c);
      // through the parents' bounds, not the screen: a window just shown may still be moving there
      java.awt.Point p = origin(c, root);
      p.translate(c.getWidth() / 2, c.getHeight() / 2);
      Component top = SwingUtilities.getDeepestComponentAt(root, p.x, p.y);
      while (top != null && top.getMouseListeners().length == 0)
        top = top.getParent();
      assertNotNull(top, "nothing under the middle of " + c);
      java.awt.Point at = origin(top, root);
      mouse(top, p.x - at.x, p.y - at.y, 1, false);
      return null;
    });
    idle();
  }

  /** Where c's top left corner lies in root, an ancestor of c. */
  private static java.awt.Point origin(Component c, Component root)
  {
    java.awt.Point p = new java.awt.Point();
    for (Component each = c; each != null && each != root; each = each.getParent())
      p.translate(each.getX(), each.getY());
    return p;
  }

  /** Right-clicks at x, y of c (an editor, a panel) and returns the context menu that shows. */
  public static JPopupMenu rightClick(Component c, int x, int y) throws Exception
  {
    onEdt(() -> {
      mouse(c, x, y, 1, true);
      return null;
    });
    idle();
    return popup();
  }

  /** Types a key (with modifiers) into c. */
  public static void key(Component c, int keyCode, int modifiers)
  {
    long now = System.currentTimeMillis();
    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, now, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
    if (keyCode == KeyEvent.VK_ENTER)
      c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, now, modifiers, KeyEvent.VK_UNDEFINED, '\n'));
    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, now, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
  }

  /** Types text into c, one key at a time (each character a key typed where the focus is). */
  public static void type(Component c, String text) throws Exception
  {
    for (char ch : text.toCharArray())
    {
      onEdt(() -> {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
        return null;
      });
    }
    idle();
  }

  /** Moves the mouse to x, y of c (as a user rests it there) and returns the tool tip c shows there, or null. */
  public static String hover(javax.swing.JComponent c, int x, int y) throws Exception
  {
    return onEdt(() -> {
      MouseEvent move = new MouseEvent(c, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, y, 0, false);
      c.dispatchEvent(move);
      return c.getToolTipText(move);
    });
  }

  // ---- menus ----

  /** The context menu showing now. */
  public static JPopupMenu popup() throws Exception
  {
    waitFor(() -> showingPopup() != null, "a context menu");
    return onEdt(WindowUser::showingPopup);
  }

  private static JPopupMenu showingPopup()
  {
    MenuElement[] selected = MenuSelectionManager.defaultManager().getSelectedPath();
    for (int i = selected.length - 1; i >= 0; i--)
      if (selected[i] instanceof JPopupMenu && ((JPopupMenu) selected[i]).isVisible()
          && !(((JPopupMenu) selected[i]).getInvoker() instanceof JMenu))
        return (JPopupMenu) selected[i];
    return null;
  }

  /** The labels of the items of a menu or popup (submenus by their own label). */
  public static List<String> labels(Container menu) throws Exception
  {
    return onEdt(() -> {
      List<String> labels = new ArrayList<String>();
      Component[] items = menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents();
      for (Component c : items)
        if (c instanceof JMenuItem && c.isVisible())
          labels.add(((JMenuItem) c).getText());
      return labels;
    });
  }

  /** Opens the menu bar's menus along path (as a user points at them) and returns the item at its end, not clicked. */
  public static JMenuItem menuItem(String... path) throws Exception
  {
    JMenu menu = onEdt(() -> {
      javax.swing.JMenuBar bar = Ide.getMainWindow().getJMenuBar();
      for (int i = 0; i < bar.getMenuCount(); i++)
        if (bar.getMenu(i) != null && path[0].equals(bar.getMenu(i).getText()))
          return bar.getMenu(i);
      return null;
    });
    assertNotNull(menu, "no menu " + path[0] + " in the menu bar");
    onEdt(() -> {
      MenuSelectionManager.defaultManager().clearSelectedPath();
      menu.doClick(0); // opens the menu: its listeners fill it and set its items' state
      return null;
    });
    idle();
    return item(menu, path, 1);
  }

  /** The item of popup along path (submenus opened as a user does), not clicked. */
  public static JMenuItem popupItem(JPopupMenu popup, String... path) throws Exception
  {
    for (String p : path)
      assertNotNull(p);
    JMenuItem found = onEdt(() -> find(popup.getComponents(), path[0]));
    assertNotNull(found, "no " + path[0] + " in the menu: " + labels(popup));
    if (path.length == 1)
      return found;
    assertTrue(found instanceof JMenu, path[0] + " is no submenu");
    openSubmenu((JMenu) found);
    return item((JMenu) found, path, 1);
  }

  private static JMenuItem item(JMenu menu, String[] path, int from) throws Exception
  {
    JMenu current = menu;
    for (int i = from; i < path.length; i++)
    {
      String name = path[i];
      JMenu in = current;
      JMenuItem found = onEdt(() -> find(in.getMenuComponents(), name));
      assertNotNull(found, "no " + name + " in " + in.getText() + ": " + labels(in));
      if (i == path.length - 1)
        return found;
      assertTrue(found instanceof JMenu, name + " is no submenu");
      openSubmenu((JMenu) found);
      current = (JMenu) found;
    }
    return current;
  }

  private static void openSubmenu(JMenu menu) throws Exception
  {
    onEdt(() -> {
      assertTrue(menu.isEnabled(), menu.getText() + " is disabled");
      menu.setSelected(false); // left selected by an earlier pass, it would not tell its listeners again
      // the submenu and its popup join the menu selection as a user's pointing adds them: the menu selected (its
      // menu listeners fill it), then its popup shown; an item's click clears the selection and so closes them
      MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
      MenuElement[] sub = java.util.Arrays.copyOf(path, path.length + 2);
      sub[path.length] = menu;
      sub[path.length + 1] = menu.getPopupMenu();
      MenuSelectionManager.defaultManager().setSelectedPath(sub);
      return null;
    });
    idle();
  }

  /** The item labelled label (a label from a bundle may mark its mnemonic with '&', which the menu does not show). */
  private static JMenuItem find(Component[] items, String label)
  {
    String shown = label.replaceFirst("&(?=[^&])", "");
    for (Component c : items)
      if (c instanceof JMenuItem && c.isVisible() && (label.equals(((JMenuItem) c).getText()) || shown.equals(((JMenuItem) c).getText())))
        return (JMenuItem) c;
    return null;
  }

  /** Checks that item is enabled and clicks it (a dialog it opens stays open; find it with dialog()). */
  public static void click(AbstractButton item) throws Exception
  {
    assertTrue(onEdt(item::isEnabled), "disabled: " + item.getText());
    SwingUtilities.invokeLater(() -> {
      MenuSelectionManager.defaultManager().clearSelectedPath();
      item.doClick(0);
    });
    idle();
  }

  /** Opens the menu bar's menus along path and clicks its last item (checked enabled first). */
  public static void menu(String... path) throws Exception
  {
    click(menuItem(path));
  }

  /** Clicks the item along path in popup (checked enabled first). */
  public static void popupMenu(JPopupMenu popup, String... path) throws Exception
  {
    click(popupItem(popup, path));
  }

  // ---- dialogs ----

  /** The showing dialog or frame (other than the main window) whose title contains title; fails after a wait. */
  public static Window dialog(String title) throws Exception
  {
    Window w = findWindow(title, TIMEOUT_MS);
    assertNotNull(w, "no window titled " + title + " opened; showing: " + titles());
    return w;
  }

  /** As dialog, or null when none opens within ms. */
  public static Window findWindow(String title, long ms) throws Exception
  {
    long end = System.currentTimeMillis() + ms;
    while (true)
    {
      Window w = onEdt(() -> {
        for (Window each : Window.getWindows())
          if (each.isShowing() && each != Ide.getMainWindow() && String.valueOf(titleOf(each)).contains(title))
            return each;
        return null;
      });
      if (w != null || System.currentTimeMillis() > end)
        return w;
      Thread.sleep(50);
    }
  }

  /** Waits until w has closed and the focus has left it. */
  public static void closed(Window w) throws Exception
  {
    waitFor(() -> !w.isShowing(), "window " + titleOf(w) + " to close");
    // the focus leaves a closed dialog a moment later: a user's next click comes after that, and a
    // context menu shown before it would close again as its window is activated
    for (int i = 0; i < 20 && onEdt(() -> java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow() == w); i++)
      Thread.sleep(50);
  }

  private static String titleOf(Window w)
  {
    return w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
  }

  private static List<String> titles()
  {
    List<String> t = new ArrayList<String>();
    for (Window w : Window.getWindows())
      if (w.isShowing())
        t.add(titleOf(w));
    return t;
  }

  /** Presses the showing, enabled button labelled text (mnemonic marks ignored) in c. */
  public static void press(Container c, String text) throws Exception
  {
    waitFor(() -> button(c, text) != null, "an enabled button " + text + " in " + texts(c));
    click(onEdt(() -> button(c, text)));
  }

  private static AbstractButton button(Container c, String text)
  {
    for (AbstractButton b : all(c, AbstractButton.class))
      if (b.isShowing() && b.isEnabled() && !(b instanceof JMenuItem) && text.equals(String.valueOf(b.getText()).replace("&", "")))
        return b;
    return null;
  }

  /** The text field that the label reading label (its start) stands for: the label's labelFor, else the next text field after it. */
  public static JTextComponent field(Container c, String label) throws Exception
  {
    waitFor(() -> fieldOf(c, label) != null, "a field labelled " + label + " in " + texts(c));
    return onEdt(() -> fieldOf(c, label));
  }

  private static JTextComponent fieldOf(Container c, String label)
  {
    List<Component> order = all(c, Component.class);
    for (int i = 0; i < order.size(); i++)
    {
      Component comp = order.get(i);
      if (!(comp instanceof JLabel) || !comp.isShowing() || ((JLabel) comp).getText() == null
          || !((JLabel) comp).getText().replace("&", "").startsWith(label))
        continue;
      Component target = ((JLabel) comp).getLabelFor();
      if (target instanceof JTextComponent)
        return (JTextComponent) target;
      if (target instanceof Container && !all((Container) target, JTextComponent.class).isEmpty())
        return all((Container) target, JTextComponent.class).get(0);
      for (int j = i + 1; j < order.size(); j++)
        if (order.get(j) instanceof JTextComponent && order.get(j).isShowing() && ((JTextComponent) order.get(j)).isEditable())
          return (JTextComponent) order.get(j);
    }
    return null;
  }

  /** Types text into the field labelled label (replacing what it held). */
  public static void fill(Container c, String label, String text) throws Exception
  {
    JTextComponent f = field(c, label);
    onEdt(() -> {
      f.requestFocusInWindow();
      f.setText(text);
      return null;
    });
    idle();
  }

  /** Double-clicks the cell at row, column of the showing table in c, types text into its editor and presses Enter. */
  public static void editCell(Container c, int row, int column, String text) throws Exception
  {
    onEdt(() -> {
      javax.swing.JTable table = showingTable(c);
      Rectangle r = table.getCellRect(row, column, true);
      mouse(table, r.x + r.width / 2, r.y + r.height / 2, 1, false);
      mouse(table, r.x + r.width / 2, r.y + r.height / 2, 2, false);
      return null;
    });
    idle();
    onEdt(() -> {
      javax.swing.JTable table = showingTable(c);
      assertTrue(table.isEditing() && table.getEditorComponent() instanceof JTextComponent, "no text editor in cell " + row + ", " + column);
      JTextComponent editor = (JTextComponent) table.getEditorComponent();
      editor.setText(text);
      key(editor, KeyEvent.VK_ENTER, 0);
      return null;
    });
    idle();
  }

  private static javax.swing.JTable showingTable(Container c)
  {
    for (javax.swing.JTable t : all(c, javax.swing.JTable.class))
      if (t.isShowing())
        return t;
    throw new AssertionError("no table shows in " + texts(c));
  }

  /** The showing components of type under c, in the order they were added (depth first). */
  public static <T> List<T> all(Container c, Class<T> type)
  {
    List<T> found = new ArrayList<T>();
    collect(c, type, found);
    return found;
  }

  private static <T> void collect(Component c, Class<T> type, List<T> found)
  {
    if (c == null)
      return;
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof JMenu)
      for (Component m : ((JMenu) c).getMenuComponents())
        collect(m, type, found);
    else if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        collect(child, type, found);
  }

  /** The texts of the labels, buttons and text components under c (for messages and checks). */
  public static String texts(Container c)
  {
    StringBuilder sb = new StringBuilder();
    for (Component comp : all(c, Component.class))
    {
      String t = comp instanceof JLabel ? ((JLabel) comp).getText() : comp instanceof AbstractButton ? ((AbstractButton) comp).getText()
        : comp instanceof JTextComponent ? ((JTextComponent) comp).getText() : null;
      if (t != null && !t.isEmpty())
        sb.append(sb.length() > 0 ? " | " : "").append(t);
    }
    return sb.toString();
  }

  /** Clicks the row labelled labels[last] under the rows labelled labels[0..] of a tree in c (a dialog's tree of pages). */
  public static void select(Container c, String... labels) throws Exception
  {
    waitFor(() -> pathIn(c, labels) != null, "tree row " + String.join(" > ", labels) + " in " + texts(c));
    onEdt(() -> {
      TreePath path = pathIn(c, labels);
      JTree tree = null;
      for (JTree t : all(c, JTree.class))
        if (t.isShowing() && t.getModel().getRoot() == path.getPathComponent(0))
          tree = t;
      tree.scrollPathToVisible(path);
      Rectangle r = tree.getPathBounds(path);
      mouse(tree, r.x + Math.min(10, r.width / 2), r.y + r.height / 2, 1, false);
      return null;
    });
    idle();
  }

  private static TreePath pathIn(Container c, String[] labels)
  {
    for (JTree tree : all(c, JTree.class))
    {
      if (!tree.isShowing() || tree.getModel().getRoot() == null)
        continue;
      TreePath path = new TreePath(tree.getModel().getRoot());
      for (int i = 0; i < labels.length && path != null; i++)
      {
        tree.expandPath(path);
        Object parent = path.getLastPathComponent();
        TreePath next = null;
        for (int n = 0; n < tree.getModel().getChildCount(parent) && next == null; n++)
          if (labels[i].equals(label(tree, tree.getModel().getChild(parent, n))))
            next = path.pathByAddingChild(tree.getModel().getChild(parent, n));
        path = next;
      }
      if (path != null && path.getPathCount() > 1)
        return path;
    }
    return null;
  }

  /** Clicks the entry showing label in a list in c (a chooser's list). */
  /** Picks item in the combo box the label reading label (its start) stands for in c, as a user picks it from the box's list. */
  public static void pick(Container c, String label, String item) throws Exception
  {
    waitFor(() -> comboOf(c, label) != null, "a combo box labelled " + label + " in " + texts(c));
    onEdt(() -> {
      javax.swing.JComboBox box = comboOf(c, label);
      assertTrue(box.isEnabled(), label + " is disabled");
      box.setSelectedItem(item);
      assertTrue(item.equals(box.getSelectedItem()), "no " + item + " in " + label);
      return null;
    });
    idle();
  }

  private static javax.swing.JComboBox comboOf(Container c, String label)
  {
    for (JLabel l : all(c, JLabel.class))
      if (l.isShowing() && l.getText() != null && l.getText().replace("&", "").startsWith(label)
          && l.getLabelFor() instanceof javax.swing.JComboBox)
        return (javax.swing.JComboBox) l.getLabelFor();
    return null;
  }

  public static void choose(Container c, String label) throws Exception
  {
    waitFor(() -> listRow(c, label) != null, "a list entry " + label + " in " + texts(c));
    onEdt(() -> {
      Object[] at = listRow(c, label);
      javax.swing.JList list = (javax.swing.JList) at[0];
      Rectangle r = list.getCellBounds((Integer) at[1], (Integer) at[1]);
      mouse(list, r.x + Math.min(10, r.width / 2), r.y + r.height / 2, 1, false);
      return null;
    });
    idle();
  }

  /** The list in c and the index of its entry rendered as label, or null. */
  private static Object[] listRow(Container c, String label)
  {
    for (javax.swing.JList list : all(c, javax.swing.JList.class))
      for (int i = 0; list.isShowing() && i < list.getModel().getSize(); i++)
      {
        Component r = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false);
        if (label.equals(r instanceof JLabel ? ((JLabel) r).getText() : String.valueOf(list.getModel().getElementAt(i))))
          return new Object[] { list, i };
      }
    return null;
  }

  /** The showing dialog or frame (other than the main window) that shows text (a label's, a button's ...), whatever its title; fails after a wait. */
  public static Window windowShowing(String text) throws Exception
  {
    waitFor(() -> {
      for (Window each : Window.getWindows())
        if (each.isShowing() && each != Ide.getMainWindow() && texts(each).contains(text))
          return true;
      return false;
    }, "a window showing " + text + "; showing: " + titles());
    return onEdt(() -> {
      for (Window each : Window.getWindows())
        if (each.isShowing() && each != Ide.getMainWindow() && texts(each).contains(text))
          return each;
      return null;
    });
  }

  // ---- the log window ----

  /** Brings the log window (its tab Log below the editor area) and its page tab titled title (the newest of that title) to the front, and returns the text the page shows. */
  public static String logTab(String title) throws Exception
  {
    showLogTab(title);
    return onEdt(() -> logText(title));
  }

  /** Brings the log page titled title to the front and waits until it shows text; returns all it shows. */
  public static String logTab(String title, String text) throws Exception
  {
    showLogTab(title);
    waitFor(() -> logText(title).contains(text), "the log tab " + title + " to show " + text + "; it shows: " + logText(title));
    return onEdt(() -> logText(title));
  }

  private static void showLogTab(String title) throws Exception
  {
    tab("Log");
    waitFor(() -> logTabIndex(title) != null, "a log tab " + title);
    onEdt(() -> {
      Object[] at = logTabIndex(title);
      javax.swing.JTabbedPane pane = (javax.swing.JTabbedPane) at[0];
      Rectangle r = pane.getBoundsAt((Integer) at[1]);
      mouse(pane, r.x + r.width / 2, r.y + r.height / 2, 1, false);
      return null;
    });
    idle();
  }

  /** The showing tabbed pane and the index of its last tab titled title, or null. */
  private static Object[] logTabIndex(String title)
  {
    for (javax.swing.JTabbedPane pane : all(Ide.getMainWindow(), javax.swing.JTabbedPane.class))
      for (int i = pane.getTabCount() - 1; pane.isShowing() && i >= 0; i--)
        if (title.equals(pane.getTitleAt(i)))
          return new Object[] { pane, i };
    return null;
  }

  /** The text the showing log page titled title shows: its text components' text and its trees' rows, a line each. */
  private static String logText(String title)
  {
    Object[] at = logTabIndex(title);
    if (at == null)
      return "";
    Component page = ((javax.swing.JTabbedPane) at[0]).getComponentAt((Integer) at[1]);
    StringBuilder sb = new StringBuilder();
    for (Component c : all((Container) page, Component.class))
      if (c instanceof JTextComponent)
        sb.append(((JTextComponent) c).getText()).append('\n');
      else if (c instanceof JTree)
        for (int row = 0; row < ((JTree) c).getRowCount(); row++)
          sb.append(label((JTree) c, ((JTree) c).getPathForRow(row).getLastPathComponent())).append('\n');
    return sb.toString();
  }
}
