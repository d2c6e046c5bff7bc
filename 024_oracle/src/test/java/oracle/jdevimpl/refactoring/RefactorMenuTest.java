/*
 * Tests that the IDE start puts refactorings in the Refactor menu and that running them changes
 * the source. Each test starts the IDE, picks a menu action by its label and writes Java files
 * into a temporary src tree. It opens the file to change in a CodeEditor with a selection or
 * caret, runs the action on a Context of editor, active workspace, project and node, and then
 * reads the results back from the TextNodes' buffers. Dialogs are answered by a callback given to
 * BaseDialog.setHeadlessUser, which may fill the dialog's first text field and returns true for
 * OK. Every test resets the callback to null in a finally block. The class-move test needs a real
 * display, shows the real dialog and drives it from the test thread.
 */
package oracle.jdevimpl.refactoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The IDE start puts the declared refactorings in the Refactor menu; chosen on an editor's selection, they change the file. */
class RefactorMenuTest
{
  /**
   * "name.length()" appears exactly once in TEXT, inside the loop body, which lets the check below
   * count what is left after the refactoring.
   */
  private static final String TEXT =
    "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    int sum = 0;\n" +
    "    for (int i = 0; i < count; i++)\n      sum += name.length() * 2;\n    return sum;\n  }\n}\n";

  @Test
  void introduceVariableFromTheRefactorMenu(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    // Only items whose action is an IdeAction are kept, keyed by their text. The failure message
    // prints the map so that the labels found are visible.
    Map<String, IdeAction> menu = new HashMap<String, IdeAction>();
    JMenu refactor = MenuManager.getJMenu("Refactor");
    for (int i = 0; i < refactor.getItemCount(); i++)
      if (refactor.getItem(i).getAction() instanceof IdeAction)
        menu.put(refactor.getItem(i).getText(), (IdeAction) refactor.getItem(i).getAction());
    assertTrue(menu.containsKey("Extract Method..."), menu.toString());

    File java = new File(dir, "p/src/com/acme/Shop.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    // Acquiring the buffer loads the file's text into the node before an editor is built on it,
    // and the test's later reads use the same node's buffer.
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    // The selection covers exactly the 13 characters of "name.length()", from its index to index
    // plus 13.
    int expr = TEXT.indexOf("name.length()");
    editor.setSelectionStart(expr);
    editor.setSelectionEnd(expr + "name.length()".length());
    // Returning true without touching the dialog accepts the name it suggests, which the checks
    // below expect to be "length".
    BaseDialog.setHeadlessUser(dialog -> true); // OK with the suggested name
    try
    {
      assertTrue(menu.get("Introduce Variable...").performAction(new Context(editor, Ide.getActiveWorkspace(), project, node)));
    }
    finally
    {
      BaseDialog.setHeadlessUser(null);
    }
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    assertTrue(changed.contains("int length = name.length();\n    for (int i = 0;"), changed);
    assertTrue(changed.contains("sum += length * 2;"), changed);
    // A split with limit -1 keeps trailing empty pieces, so pieces minus one counts the matches.
    // "a X b X c" split on X gives 3 pieces, which is 2 matches. One match must remain, in the new
    // declaration.
    assertEquals(1, changed.split("name\\.length\\(\\)", -1).length - 1, changed);
  }

  @Test
  void movePackageFromTheRefactorMenu(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    // The loop keeps the last item labelled "Move...", and the same search is used by the other
    // Move tests.
    IdeAction move = null;
    JMenu refactor = MenuManager.getJMenu("Refactor");
    for (int i = 0; i < refactor.getItemCount(); i++)
      if ("Move...".equals(refactor.getItem(i).getText()))
        move = (IdeAction) refactor.getItem(i).getAction();
    File src = new File(dir, "p/src");
    File shop = new File(src, "com/acme/Shop.java");
    File till = new File(src, "com/Till.java");
    shop.getParentFile().mkdirs();
    Files.writeString(shop.toPath(), "package com.acme;\n\npublic class Shop\n{\n}\n");
    Files.writeString(till.toPath(), "package com;\n\nimport com.acme.Shop;\n\npublic class Till\n{\n  Shop shop;\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    // src is added as a root of the project's Java content set, so com/acme under it is read as
    // the package com.acme.
    oracle.jdeveloper.model.PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(shop));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    // Offset 14 falls inside "acme", so Move acts on the package rather than on the class.
    editor.setCaretPosition("package com.ac".length()); // on the package clause
    // The callback fills the first JTextField found, searching depth first, and returns true for
    // OK.
    BaseDialog.setHeadlessUser(dialog -> {
      textField(dialog).setText("org"); // the new parent package
      return true;
    });
    try
    {
      assertTrue(move.performAction(new Context(editor, Ide.getActiveWorkspace(), project, node)));
    }
    finally
    {
      BaseDialog.setHeadlessUser(null);
    }
    // The file now lives under org/acme and the old path is gone. Till, read through its node's
    // buffer, must import the new package.
    assertTrue(new File(src, "org/acme/Shop.java").isFile());
    assertTrue(!shop.exists());
    oracle.javatools.buffer.TextBuffer buffer = ((oracle.ide.model.TextNode) NodeFactory.findOrCreate(URLFactory.newFileURL(till))).acquireTextBuffer();
    String user = buffer.getString(0, buffer.getLength());
    assertTrue(user.contains("import org.acme.Shop;"), user);
  }

  @Test
  void changeMethodSignatureFromTheRefactorMenu(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    IdeAction change = null;
    JMenu refactor = MenuManager.getJMenu("Refactor");
    for (int i = 0; i < refactor.getItemCount(); i++)
      if ("Change Method Signature...".equals(refactor.getItem(i).getText()))
        change = (IdeAction) refactor.getItem(i).getAction();
    File src = new File(dir, "p/src");
    File shop = new File(src, "com/acme/Shop.java");
    shop.getParentFile().mkdirs();
    String text = "package com.acme;\n\npublic class Shop\n{\n  int total(int a, int b)\n  {\n    return a + b;\n  }\n\n" +
      "  int twice(int a)\n  {\n    return total(a, a);\n  }\n}\n";
    Files.writeString(shop.toPath(), text);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    oracle.jdeveloper.model.PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(shop));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    // The first "total" in the text is the declaration, since it comes before the call in twice,
    // so the caret lands on the method's name.
    editor.setCaretPosition(text.indexOf("total") + 1);
    BaseDialog.setHeadlessUser(dialog -> {
      textField(dialog).setText("sum"); // the method's new name
      return true;
    });
    try
    {
      assertTrue(change.performAction(new Context(editor, Ide.getActiveWorkspace(), project, node)));
    }
    finally
    {
      BaseDialog.setHeadlessUser(null);
    }
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    // The rename must reach both the declaration and the call in twice.
    assertTrue(changed.contains("int sum(int a, int b)") && changed.contains("return sum(a, a);"), changed);
  }

  @Test
  void introduceResourceFromTheRefactorMenu(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    IdeAction introduce = null;
    JMenu refactor = MenuManager.getJMenu("Refactor");
    for (int i = 0; i < refactor.getItemCount(); i++)
      if ("Introduce Resource...".equals(refactor.getItem(i).getText()))
        introduce = (IdeAction) refactor.getItem(i).getAction();
    File src = new File(dir, "p/src");
    File shop = new File(src, "com/acme/Shop.java");
    shop.getParentFile().mkdirs();
    String text = "package com.acme;\n\npublic class Shop\n{\n  String greeting = \"Hello, world\";\n}\n";
    Files.writeString(shop.toPath(), text);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    oracle.ide.model.ProjectContent.initializeContentSets(project); // as a new project gets them: p/src
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(shop));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    // The caret lands inside the string literal "Hello, world", one character after its first
    // letter.
    editor.setCaretPosition(text.indexOf("Hello") + 1);
    // The first dialog sees 0 and gets true, and shown becomes 1. Any later dialog sees a nonzero
    // count and gets false.
    int[] shown = { 0 };
    BaseDialog.setHeadlessUser(dialog -> shown[0]++ == 0); // the suggested bundle beside the class and key; no second try
    try
    {
      assertTrue(introduce.performAction(new Context(editor, Ide.getActiveWorkspace(), project, node)));
    }
    finally
    {
      BaseDialog.setHeadlessUser(null);
    }
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    // The literal is replaced by a bundle lookup of com.acme.ShopBundle under a key derived from
    // the text. The bundle file next to Shop.java must hold that one entry and nothing else.
    assertTrue(changed.contains("greeting = java.util.ResourceBundle.getBundle(\"com.acme.ShopBundle\").getString(\"HELLO_WORLD\");"), changed);
    oracle.javatools.buffer.TextBuffer bundle = ((oracle.ide.model.TextNode) NodeFactory.findOrCreate(
      URLFactory.newFileURL(new File(src, "com/acme/ShopBundle.properties")))).acquireTextBuffer();
    assertEquals("HELLO_WORLD=Hello, world\n", bundle.getString(0, bundle.getLength()));
  }

  @Test
  void moveInstanceMethodFromTheRefactorMenu(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    IdeAction move = null;
    JMenu refactor = MenuManager.getJMenu("Refactor");
    for (int i = 0; i < refactor.getItemCount(); i++)
      if ("Move...".equals(refactor.getItem(i).getText()))
        move = (IdeAction) refactor.getItem(i).getAction();
    File src = new File(dir, "p/src");
    File shop = new File(src, "com/acme/Shop.java");
    File item = new File(src, "com/acme/Item.java");
    shop.getParentFile().mkdirs();
    String text = "package com.acme;\n\npublic class Shop\n{\n  int price(Item item, int count)\n  {\n    return item.cost * count;\n  }\n\n" +
      "  int total(Item item)\n  {\n    return price(item, 2);\n  }\n}\n";
    Files.writeString(shop.toPath(), text);
    Files.writeString(item.toPath(), "package com.acme;\n\npublic class Item\n{\n  int cost;\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    oracle.jdeveloper.model.PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(shop));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    // The first "price" in the text is the declaration "int price(Item", so the caret lands on the
    // method to move.
    editor.setCaretPosition(text.indexOf("price") + 1);
    BaseDialog.setHeadlessUser(dialog -> {
      textField(dialog).setText("priceOf"); // the moved method's name
      return true;
    });
    try
    {
      assertTrue(move.performAction(new Context(editor, Ide.getActiveWorkspace(), project, node)));
    }
    finally
    {
      BaseDialog.setHeadlessUser(null);
    }
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    // Shop.price now forwards to the moved method on its Item argument, and total still calls
    // price unchanged.
    assertTrue(changed.contains("return item.priceOf(count);") && changed.contains("return price(item, 2);"), changed); // the original delegates
    oracle.javatools.buffer.TextBuffer target = ((oracle.ide.model.TextNode) NodeFactory.findOrCreate(URLFactory.newFileURL(item))).acquireTextBuffer();
    String moved = target.getString(0, target.getLength());
    // In Item the moved method loses its Item parameter, and the old item.cost becomes this.cost.
    assertTrue(moved.contains("int priceOf(int count)") && moved.contains("return this.cost * count;"), moved);
  }

  /** Runs with a display (the pom's with-display run): the target package's folder is looked up from the main window's view. */
  @Test
  void moveClassFromTheRefactorMenu(@TempDir File dir) throws Exception
  {
    // The test is skipped when no display is present. The main window is built on the event thread
    // before the IDE start.
    assumeFalse(GraphicsEnvironment.isHeadless());
    SwingUtilities.invokeAndWait(IdeMainWindow::new);
    IdeTestStart.start();
    IdeAction move = null;
    JMenu refactor = MenuManager.getJMenu("Refactor");
    for (int i = 0; i < refactor.getItemCount(); i++)
      if ("Move...".equals(refactor.getItem(i).getText()))
        move = (IdeAction) refactor.getItem(i).getAction();
    File src = new File(dir, "p/src");
    File shop = new File(src, "com/acme/Shop.java");
    File till = new File(src, "com/Till.java");
    File counter = new File(src, "com/acme/Counter.java");
    shop.getParentFile().mkdirs();
    Files.writeString(shop.toPath(), "package com.acme;\n\npublic class Shop\n{\n}\n");
    Files.writeString(till.toPath(), "package com;\n\nimport com.acme.Shop;\n\npublic class Till\n{\n  Shop shop;\n}\n");
    Files.writeString(counter.toPath(), "package com.acme;\n\npublic class Counter\n{\n  Shop shop;\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    oracle.jdeveloper.model.PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(shop));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    // The caret lands inside "Shop" in the class declaration, which makes Move act on the class.
    editor.setCaretPosition("package com.acme;\n\npublic class Sh".length()); // on the class's name
    IdeAction action = move;
    // done[0] marks that the action has returned and done[1] holds its result. The action runs
    // later on the event thread, so this thread stays free to find and fill the dialog that the
    // action shows.
    boolean[] done = { false, false };
    SwingUtilities.invokeLater(() -> {
      done[1] = action.performAction(new Context(editor, Ide.getActiveWorkspace(), project, node));
      done[0] = true;
    });
    // Polls until a JEWTDialog is showing.
    JEWTDialog dialog = waitFor(RefactorMenuTest::shownDialog);
    // The field is filled and OK is clicked on the event thread. "com.store" names the package the
    // class moves to.
    SwingUtilities.invokeAndWait(() -> {
      textField(dialog).setText("com.store");
      button(dialog, "OK").doClick();
    });
    // waitFor treats null as "not yet", so it gets the array only once done[0] is set.
    waitFor(() -> done[0] ? done : null);
    assertTrue(done[1]);

    File moved = new File(src, "com/store/Shop.java");
    assertTrue(moved.isFile() && !shop.exists());
    assertTrue(text(moved).startsWith("package com.store;"), text(moved));
    // Till imported the old package, and Counter sat in com.acme with no import. Both must now
    // import com.store.Shop.
    assertTrue(text(till).contains("import com.store.Shop;"), text(till));
    assertTrue(text(counter).contains("import com.store.Shop;"), text(counter));
  }

  private static String text(File file) throws Exception
  {
    // The text is read from the IDE's buffer for the file, as the other tests read it, not from
    // the disk.
    oracle.javatools.buffer.TextBuffer buffer = ((oracle.ide.model.TextNode) NodeFactory.findOrCreate(URLFactory.newFileURL(file))).acquireTextBuffer();
    return buffer.getString(0, buffer.getLength());
  }

  private static JEWTDialog shownDialog()
  {
    // Returns the first showing JEWTDialog in Window.getWindows order, or null, which keeps
    // waitFor polling.
    for (Window w : Window.getWindows())
      if (w instanceof JEWTDialog && w.isShowing())
        return (JEWTDialog) w;
    return null;
  }

  /**
   * Searches depth first for a JButton whose text matches exactly, and returns null if there is
   * none.
   */
  private static JButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JButton && text.equals(((JButton) child).getText()))
        return (JButton) child;
      JButton inner = child instanceof Container ? button((Container) child, text) : null;
      if (inner != null)
        return inner;
    }
    return null;
  }

  private static <T> T waitFor(Supplier<T> what) throws InterruptedException
  {
    // Tries up to 200 times with a 100 ms pause, about 20 seconds. fail throws, and its generic
    // return type lets it stand in for T.
    for (int i = 0; i < 200; i++)
    {
      T t = what.get();
      if (t != null)
        return t;
      Thread.sleep(100);
    }
    return fail("timed out");
  }

  /**
   * Returns the first JTextField in depth-first order, or null if the container holds none.
   */
  private static javax.swing.JTextField textField(java.awt.Container container)
  {
    for (java.awt.Component c : container.getComponents())
    {
      if (c instanceof javax.swing.JTextField)
        return (javax.swing.JTextField) c;
      if (c instanceof java.awt.Container && textField((java.awt.Container) c) != null)
        return textField((java.awt.Container) c);
    }
    return null;
  }
}
