/*
 * Drives the running IDE's main window through WindowUser the way a user would. The tests check
 * that opened and new projects become selected and active, that nodes open in their registered
 * editors, that Introduce Variable rewrites the selected text, and that each tree and the code
 * editor show the expected context menus. Every test first calls WindowUser.start. Most then build
 * a small project with openProject under the JUnit temporary directory, each under its own name.
 * Tests that switch to the Connections tab switch back to Applications in a finally block, because
 * the other tests look for their nodes in the Applications tree.
 */
package oracle.ide;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JPopupMenu;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.browser.GenerateDeploymentNode;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The 024 IDE start's main window, worked as a user does: its trees, editors, menus and the Connections tab. */
class MainWindowTest
{
  /**
   * The refactor test finds "name.length()" in this text and uses its index as the editor offset.
   * That works only because the file is written from exactly this string.
   */
  private static final String SHOP =
    "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    return name.length() * count;\n  }\n}\n";

  /**
   * JUnit injects a fresh temporary directory for each test method, so projects written by earlier
   * tests are not on disk during a later one.
   */
  @TempDir
  File dir;

  /** A project on disk holding Shop.java (and faces-config.xml), opened by File > Open as a user picks its file. */
  private void openProject(String name) throws Exception
  {
    // Writes name/src/com/acme/Shop.java and name/public_html/WEB-INF/faces-config.xml beside
    // name/name.jpr; for example openProject("Faces") saves Faces/Faces.jpr.
    File java = new File(dir, name + "/src/com/acme/Shop.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), SHOP);
    File faces = new File(dir, name + "/public_html/WEB-INF/faces-config.xml");
    faces.getParentFile().mkdirs();
    // The DOCTYPE uses FacesConfigAddin's 1.1 public id. The double-click test expects this file
    // to open in FacesConfigEditor.
    Files.writeString(faces.toPath(), "<?xml version=\"1.0\"?>\n<!DOCTYPE faces-config PUBLIC \"" + FacesConfigAddin.PUBLIC_ID_1_1
      + "\"\n  \"http://java.sun.com/dtd/web-facesconfig_1_1.dtd\">\n<faces-config>\n</faces-config>\n");
    File jpr = new File(dir, name + "/" + name + ".jpr");
    // The project and both files are added and saved through the model. Only the opening
    // afterwards goes through the File > Open dialog, as a user would do it.
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(java)));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(faces)));
    project.save();
    NodeFactory.uncache(project.getURL()); // File > Open reads it from the file

    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  private static void close(JPopupMenu popup) throws Exception
  {
    // Hides the popup on the event dispatch thread, as Swing requires, so the next right-click
    // starts with no menu showing.
    WindowUser.onEdt(() -> {
      popup.setVisible(false);
      return null;
    });
  }

  @Test
  void fileOpenOfAProjectShowsItSelectedAndActiveAndSelectingANodeActivatesItsProject() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    openProject("Opened");
    WindowUser.path("Application1.jws", "Opened.jpr", "Shop.java");
    // Right after File > Open, the active project, the workspace's child and the main window's
    // context project must all be the opened project.
    Project opened = Ide.getActiveProject();
    assertEquals("Opened.jpr", opened.getShortLabel());
    assertTrue(Ide.getActiveWorkspace().containsChild(opened));
    assertEquals(opened, WindowUser.onEdt(() -> window.getContext().getProject()));

    // Selecting a node of another project makes that project active, and selecting a node under
    // Opened.jpr must make Opened active again.
    WindowUser.select("Application1.jws", "Project1.jpr");
    assertEquals("Project1.jpr", Ide.getActiveProject().getShortLabel());
    WindowUser.select("Application1.jws", "Opened.jpr", "Shop.java");
    assertEquals(opened, Ide.getActiveProject());
  }

  @Test
  void doubleClickAndEnterOpenANodeInItsRegisteredEditor() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    openProject("Faces");
    WindowUser.doubleClick("Application1.jws", "Faces.jpr", "faces-config.xml");
    // Waits for the view to change instead of asserting at once, because the view is read after
    // the double-click has been handled.
    WindowUser.waitFor(() -> window.getContext().getView() instanceof FacesConfigEditor, "the faces-config overview editor");
    assertTrue(((FacesConfigEditor) window.getContext().getView()).getGUI().isShowing());

    // Selecting another node and then the faces file again, without opening it, leaves a
    // CodeEditor as the view. Enter must then open the overview editor again, just as double-click
    // did.
    WindowUser.select("Application1.jws", "Faces.jpr", "Shop.java");
    WindowUser.select("Application1.jws", "Faces.jpr", "faces-config.xml");
    assertTrue(WindowUser.onEdt(() -> window.getContext().getView()) instanceof CodeEditor);
    WindowUser.enter("Application1.jws", "Faces.jpr", "faces-config.xml");
    WindowUser.waitFor(() -> window.getContext().getView() instanceof FacesConfigEditor, "the overview editor again");
  }

  @Test
  void aJavaFileOpensInTheCodeEditorWhereRefactorWorksOnTheSelection() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    openProject("Refactored");
    WindowUser.doubleClick("Application1.jws", "Refactored.jpr", "Shop.java");
    CodeEditor editor = (CodeEditor) WindowUser.onEdt(() -> window.getContext().getView());
    BasicEditorPane pane = WindowUser.onEdt(() -> WindowUser.all(window, BasicEditorPane.class).get(0));
    assertTrue(pane.isShowing());
    // The selection is 13 characters, "name.length()", inside the return statement. It is the
    // expression that Introduce Variable turns into a local variable.
    int at = SHOP.indexOf("name.length()");
    WindowUser.onEdt(() -> {
      pane.select(at, at + "name.length()".length());
      return null;
    });
    WindowUser.menu("Refactor", "Introduce Variable...");
    Window dialog = WindowUser.dialog("Introduce Variable");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    String text = WindowUser.onEdt(() -> editor.getDocument().getText(0, editor.getDocument().getLength()));
    // After OK the expression must appear as an initializer and no longer inside the return
    // statement.
    assertTrue(text.contains(" = name.length();") && !text.contains("return name.length()"), text);
  }

  @Test
  void rightClickShowsTheNavigatorsMenuInTheTreeAndTheEditorsMenuInTheEditor() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    openProject("Menus");
    JPopupMenu navigator = WindowUser.rightClick("Application1.jws", "Menus.jpr", "Shop.java");
    List<String> items = WindowUser.labels(navigator);
    assertTrue(items.contains("Add to RCS") && items.contains("Restore from Local History..."), items.toString());
    close(navigator);

    WindowUser.doubleClick("Application1.jws", "Menus.jpr", "Shop.java");
    BasicEditorPane pane = WindowUser.onEdt(() -> WindowUser.all(window, BasicEditorPane.class).get(0));
    // The point 20,20 lies inside the editor pane, so the editor's own popup appears, not the
    // navigator's.
    JPopupMenu editor = WindowUser.rightClick(pane, 20, 20);
    items = WindowUser.labels(editor);
    assertTrue(items.contains("Organize Imports") && items.contains("Reformat"), items.toString());
    close(editor);
  }

  @Test
  void aRowSelectedAlreadyShowsItsOwnMenuAfterARowOfTheOtherTree() throws Exception
  {
    WindowUser.start();
    openProject("Twice");
    // The labels of the first menu are kept so they can be compared after a menu of the
    // Connections tree has been shown.
    JPopupMenu menu = WindowUser.rightClick("Application1.jws", "Twice.jpr", "Shop.java");
    List<String> items = WindowUser.labels(menu);
    close(menu);
    WindowUser.tab("Connections");
    try
    {
      // Only showing and closing a menu on Database matters here; its items are not checked.
      close(WindowUser.rightClick("Database"));
    }
    finally
    {
      WindowUser.tab("Applications");
    }
    menu = WindowUser.rightClick("Application1.jws", "Twice.jpr", "Shop.java");
    // List equality is ordered, so the second menu must have the same labels in the same order.
    assertEquals(items, WindowUser.labels(menu));
    close(menu);
  }

  @Test
  void aNavigatorListenerOfANodeTypeHearsOnlyMenusOfThatType() throws Exception
  {
    WindowUser.start();
    openProject("Typed");
    JPopupMenu onJava = WindowUser.rightClick("Application1.jws", "Typed.jpr", "Shop.java");
    // Java to HTML must appear for the Java file and be missing for the project node, two rows of
    // the same tree.
    assertTrue(WindowUser.labels(onJava).contains("Java to HTML"), WindowUser.labels(onJava).toString());
    close(onJava);
    JPopupMenu onProject = WindowUser.rightClick("Application1.jws", "Typed.jpr");
    assertFalse(WindowUser.labels(onProject).contains("Java to HTML"), WindowUser.labels(onProject).toString());
    close(onProject);
  }

  @Test
  void fileNewProjectAppearsSelectedAndActive() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    // The workspace is selected first, and the new project is then looked for under
    // Application1.jws.
    WindowUser.select("Application1.jws");
    WindowUser.menu("File", "New", "Empty Project");
    Window dialog = WindowUser.dialog("New Project");
    WindowUser.fill(dialog, "Project Name:", "Fresh");
    WindowUser.fill(dialog, "Directory:", new File(dir, "Fresh").getPath());
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.waitFor(() -> "Fresh.jpr".equals(Ide.getActiveProject().getShortLabel()), "the new project to be active");
    WindowUser.path("Application1.jws", "Fresh.jpr");
    // The window's context element must be the new project itself, which shows that its node is
    // the selected one.
    assertEquals(Ide.getActiveProject(), WindowUser.onEdt(() -> window.getContext().getElement()));
  }

  @Test
  void aFileAWizardAddsToTheProjectAppearsUnderItWithTheSelectionKept() throws Exception
  {
    IdeMainWindow window = WindowUser.start();
    openProject("Added");
    // Shop.java is selected before the wizard runs; the final assertion checks that this selection
    // is kept after shop.tld is added.
    WindowUser.select("Application1.jws", "Added.jpr", "Shop.java");
    WindowUser.menu("File", "New", "JSP Tag Library");
    Window wizard = WindowUser.dialog("Create JSP Tag Library");
    // Two Next presses reach the page with Short Name. The name shop must then give a shop.tld
    // node under the project.
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Next >");
    WindowUser.fill(wizard, "Short Name:", "shop");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    WindowUser.path("Application1.jws", "Added.jpr", "shop.tld");
    assertEquals("Shop.java", WindowUser.onEdt(() -> String.valueOf(WindowUser.all(window, javax.swing.JTree.class).get(0)
      .getSelectionPath().getLastPathComponent())));
  }

  @Test
  void theApplicationsTreeOffersTheApplicationNavigatorsItems() throws Exception
  {
    WindowUser.start();
    openProject("Gen");
    File file = new File(dir, "Gen/tables.generate");
    // Builds a .generate file holding a descriptor with an empty array of object ids. It is saved
    // and then uncached, so File > Open reads it from disk as it did the project.
    GenerateDeploymentNode generate = (GenerateDeploymentNode) NodeFactory.findOrCreate(URLFactory.newFileURL(file));
    GenerateDescriptor descriptor = new GenerateDescriptor();
    descriptor.setObjectIDs(new oracle.javatools.db.DBObjectID[0]);
    generate.setDescriptor(descriptor);
    generate.save();
    NodeFactory.uncache(generate.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    // the offline database's Edit, registered with the application navigator for generate files
    WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", "Gen.jpr", "tables.generate"), OfflineDBArb.getString(OfflineDBArb.EDIT_ACTION));
    // The dialog title and the menu item are read from OfflineDBArb, so the test follows that
    // bundle's texts.
    Window edit = WindowUser.dialog(OfflineDBArb.getString(OfflineDBArb.GENERATE_EDIT));
    WindowUser.press(edit, "Cancel");
    WindowUser.closed(edit);
  }

  @Test
  void theConnectionsTabShowsTheConnectionFoldersWithTheConnectionNavigatorsMenu() throws Exception
  {
    WindowUser.start();
    WindowUser.tab("Connections");
    try
    {
      // The Application Server folder must be in the Connections tree, and the Database folder's
      // menu must offer New Database Connection....
      WindowUser.path("Application Server");
      JPopupMenu menu = WindowUser.rightClick("Database");
      assertTrue(WindowUser.labels(menu).contains("New Database Connection..."), WindowUser.labels(menu).toString());
      close(menu);
    }
    finally
    {
      // Switches back in finally, so a failed assertion still leaves the Applications tab showing
      // for later tests.
      WindowUser.tab("Applications");
    }
  }
}
