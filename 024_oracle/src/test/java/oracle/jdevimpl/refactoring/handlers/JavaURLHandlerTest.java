/*
 * Builds a throwaway project of three Java sources under a temporary directory, runs rename-method
 * and move-class refactorings on it through the IDE's operations, and compares each file's buffer
 * text with its starting text edited by hand. Each test must call project() first, because it
 * starts the IDE, writes the sources and registers their root; write() and text() both resolve
 * paths against the src field that project() sets. The method test goes through the preview page's
 * Do Refactoring command and then undoes it. The class tests apply their changes without preview,
 * and one of them chains a rename and then a move on the same files.
 */
package oracle.jdevimpl.refactoring.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.log.LogManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.oprs.move.MoveClassesOperation;
import oracle.jdevimpl.refactoring.preview.PreviewLogPage;
import oracle.jdevimpl.refactoring.preview.UsagesLogPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Renaming a method (with preview) and renaming or moving a class rewrite their uses in the project's Java files. */
class JavaURLHandlerTest
{
  /**
   * SHOP declares total and calls it twice on one line, once bare and once through this, so a
   * rename has to catch both forms of call.
   */
  private static final String SHOP =
    "package com.acme;\n\npublic class Shop\n{\n  public Shop()\n  {\n  }\n\n  public int total(int n)\n  {\n    return n * 2;\n  }\n\n" +
    "  int twice(int n)\n  {\n    return total(n) + this.total(1);\n  }\n}\n";
  /**
   * TILL holds a parameter and a string literal that are also named total, and refers to Shop by
   * import, by simple name and by fully qualified name; the expected texts below change only the
   * two calls, so none of these look-alikes may be touched by the method rename.
   */
  private static final String TILL =
    "package com.acme.web;\n\nimport com.acme.Shop;\n\npublic class Till\n{\n  int run(Shop shop, int total)\n  {\n" +
    "    String s = \"total\";\n    return shop.total(3) + new Shop().total(total) + com.acme.Shop.class.hashCode();\n  }\n}\n";
  /**
   * Cart is in Shop's own package and uses it without an import, so the move test later expects an
   * import to be added to it.
   */
  private static final String CART =
    "package com.acme;\n\npublic class Cart\n{\n  Shop shop = new Shop();\n}\n";

  /**
   * Set by project(); write and text resolve their relative paths against it, so they only work
   * after project has run.
   */
  private File src;
  private Project project;

  /**
   * Starts the IDE, writes the three sources below dir/P/src, and adds that directory as a Java
   * source root of a project stored as dir/P/P.jpr; the tests later find the classes by name
   * through this project.
   */
  private Project project(File dir) throws Exception
  {
    IdeTestStart.start();
    src = new File(dir, "P/src");
    write("com/acme/Shop.java", SHOP);
    write("com/acme/web/Till.java", TILL);
    write("com/acme/Cart.java", CART);
    project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.getPath()));
    return project;
  }

  /**
   * Missing package directories are created first; Files.writeString creates the file or truncates
   * an existing one, so Desk.java or a second call on a path simply replaces the text.
   */
  private void write(String path, String text) throws Exception
  {
    File f = new File(src, path);
    f.getParentFile().mkdirs();
    Files.writeString(f.toPath(), text);
  }

  /**
   * Reads through the IDE node's text buffer rather than from disk, since that buffer is where the
   * refactorings' edits are checked; getString from 0 to the buffer's length returns the whole
   * text.
   */
  private String text(String path) throws Exception
  {
    TextNode node = (TextNode) NodeFactory.findOrCreate(URLFactory.newFileURL(new File(src, path)));
    return node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
  }

  @Test
  void aMethodIsRenamedWithPreviewInItsClassAndItsCallers(@TempDir File dir) throws Exception
  {
    project(dir);
    // Takes the first method of Shop named total; Shop declares only one, so get() finds it.
    SourceMethod total = (SourceMethod) JavaManager.getJavaManager(project).getSourceClass("com.acme.Shop").getSourceMethods().stream()
      .filter(m -> "total".equals(((SourceMethod) m).getName())).findFirst().get();
    SearchOperationImpl operation = new SearchOperationImpl(new Context(Ide.getActiveWorkspace(), project),
                                                            new RenameMethodCriteria(new MethodDescription(total), "sum", false, false));
    // With true, the refactoring is previewed: the test then takes the log page and applies the
    // change from there.
    assertTrue(operation.runRefactoring(true));
    // The preview page is taken as the last page in the log manager's list, so this relies on the
    // rename having appended its page.
    PreviewLogPage preview = (PreviewLogPage) LogManager.getLogManager().getPages().get(LogManager.getLogManager().getPages().size() - 1);
    TreeNode root = (TreeNode) preview.getTree().getModel().getRoot();
    assertEquals(2, root.getChildCount()); // Shop: the declaration's line, the line of its two calls; Till: the line of its two calls
    // The two file nodes hold three line nodes between them; adding the counts keeps the check
    // independent of which file is listed first.
    assertEquals(3, root.getChildAt(0).getChildCount() + root.getChildAt(1).getChildCount());
    // Sends the page's Do Refactoring command with no event context; the assertions below show the
    // files changed after it.
    preview.handleEvent(IdeAction.get(UsagesLogPage.DO_REFACTORING_CMD_ID), null);

    // In Shop, only the declaration and both calls change; the constructor and the class name
    // stay.
    assertEquals(SHOP.replace("int total(", "int sum(").replace("return total(n) + this.total(1)", "return sum(n) + this.sum(1)"),
                 text("com/acme/Shop.java"));
    // In Till, the parameter total and the string "total" stay, because only the method's calls
    // are renamed.
    assertEquals(TILL.replace("shop.total(3)", "shop.sum(3)").replace("new Shop().total(total)", "new Shop().sum(total)"),
                 text("com/acme/web/Till.java"));
    // A single undo reverts Till too, the file other than the method's own, so the rename across
    // both files forms one undo step.
    CommandProcessor.getInstance().undo();
    assertEquals(TILL, text("com/acme/web/Till.java"));
  }

  @Test
  void aRenamedOrMovedClassIsFollowedByItsUsers(@TempDir File dir) throws Exception
  {
    project(dir);
    Context context = new Context(Ide.getActiveWorkspace(), project);
    MoveClassesCriteria rename = new MoveClassesCriteria(false, false, "Rename Shop to Store", "Rename Shop");
    rename.addClassMove(JavaManager.getJavaManager(project), "com.acme", "Shop", "com.acme", "Store");
    // With false, the move is applied directly, and the files are checked at once with no preview
    // step.
    assertTrue(new MoveClassesOperation(context, rename).runRefactoring(false));
    // Renaming moves the file: Shop.java is gone and Store.java holds the class with its
    // constructor renamed.
    assertFalse(new File(src, "com/acme/Shop.java").exists());
    assertEquals(SHOP.replace("class Shop", "class Store").replace("public Shop()", "public Store()"), text("com/acme/Store.java"));
    // Every Shop in Till (the import, the parameter type, the new expression and the qualified
    // class literal) becomes Store; the lowercase parameter name shop contains no "Shop" and is
    // left as it is.
    assertEquals(TILL.replace("Shop", "Store"), text("com/acme/web/Till.java"));
    assertEquals(CART.replace("Shop", "Store"), text("com/acme/Cart.java"));

    // moved to another package: its package clause, the import, the qualified name; the user left behind imports it
    MoveClassesCriteria move = new MoveClassesCriteria(false, false, "Move Store to com.acme.store", "Move Store");
    // This move works on the result of the rename above, so it needs Store.java to exist already.
    move.addClassMove(JavaManager.getJavaManager(project), "com.acme", "Store", "com.acme.store", "Store");
    assertTrue(new MoveClassesOperation(context, move).runRefactoring(false));
    // Only the start is checked: the package clause now names com.acme.store.
    assertTrue(text("com/acme/store/Store.java").startsWith("package com.acme.store;\n\npublic class Store\n"));
    // The order of the two replaces matters: first the import and the class literal get the new
    // package, then the remaining Shop words become Store; done the other way round, the first
    // replace would find no com.acme.Shop and the result would read com.acme.Store.
    assertEquals(TILL.replace("com.acme.Shop", "com.acme.store.Store").replace("Shop", "Store"), text("com/acme/web/Till.java"));
    // Cart stays in com.acme, so once Store leaves that package Cart needs an import, placed after
    // the package clause with a blank line on each side.
    assertEquals("package com.acme;\n\nimport com.acme.store.Store;\n\npublic class Cart\n{\n  Store shop = new Store();\n}\n",
                 text("com/acme/Cart.java"));
  }

  @Test
  void aClassMovedOutOfAPackageImportedWholeIsImported(@TempDir File dir) throws Exception
  {
    project(dir);
    // Desk imports com.acme.* on demand and uses Shop by simple name, so once Shop leaves com.acme
    // that import no longer covers it.
    write("com/acme/web/Desk.java", "package com.acme.web;\n\nimport com.acme.*;\n\nclass Desk\n{\n  Shop shop;\n}\n");
    MoveClassesCriteria move = new MoveClassesCriteria(false, false, "Move Shop to com.acme.store", "Move Shop");
    move.addClassMove(JavaManager.getJavaManager(project), "com.acme", "Shop", "com.acme.store", "Shop");
    assertTrue(new MoveClassesOperation(new Context(Ide.getActiveWorkspace(), project), move).runRefactoring(false));
    // Only the added single-type import is asserted, and nothing about the on-demand one; the
    // second argument prints Desk's text if the check fails.
    assertTrue(text("com/acme/web/Desk.java").contains("import com.acme.store.Shop;"), text("com/acme/web/Desk.java"));
  }
}
