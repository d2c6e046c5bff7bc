package oracle.jdevimpl.todo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.docking.DockStation;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.todo.ToDoItem;
import oracle.ide.todo.ToDoManager;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ToDoAddinTest
{
  @TempDir
  static Path dir;

  static Project other;
  static TextNode a;
  static TextNode b;

  private static TextNode file(String name, String text) throws Exception
  {
    File f = dir.resolve(name).toFile();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    // Gives the node for the file's URL, which can be added to a project and whose text can later
    // be read or replaced.
    return (TextNode) NodeFactory.findOrCreate(TextNode.class, URLFactory.newFileURL(f));
  }

  /** The IDE starts with a workspace of two projects; the task add-in loads with the others. */
  @BeforeAll
  static void start() throws Exception
  {
    a = file("A.java",
             "class A {\n" +
             "  // TODO: check the input\n" +
             "  String s = \"TODO not a comment\";\n" +
             "  /* FIXME later\n" +
             "   * TASK second line of a block */\n" +
             "  int TODOS; // a TODOLIST is no tag\n" +
             "}\n");
    // B's single task lives in a second project, so the counts differ by scope: 3 for A's project,
    // 1 for B's, 4 for the whole workspace.
    b = file("B.java", "class B { // TODO b's task\n}\n");
    Ide.getDefaultProject().add(a);
    other = new Project(URLFactory.newFileURL(dir.resolve("Other.jpr").toFile()));
    other.add(b);
    Ide.getDefaultWorkspace().add(other);

    // once per run: a second start binds the history manager's name again and shows its error
    AddinLoader loader = IdeTestStart.start();
    // The loader records add-in failures by class name; no entry for the task add-in means it
    // started.
    assertNull(loader.getFailures().get(ToDoAddin.class.getName()));
  }

  private static ToDoManagerImpl manager()
  {
    return (ToDoManagerImpl) ToDoManager.getToDoManager();
  }

  /** The descriptions of the tasks the task window's model shows now. */
  private static List<String> shown()
  {
    // Rows come from the filtered model, so the list reflects both the current scope and any
    // active filters.
    FilteredToDoTableModel model = manager().getTableModel();
    List<String> texts = new ArrayList<String>();
    for (int row = 0; row < model.getRowCount(); row++)
      texts.add((String) model.getValueAt(row, ToDoTableModel.DESCRIPTION_COLUMN));
    return texts;
  }

  /** Job: the task list collects the tagged comments of the files of a project / a file given to it. */
  @Test
  public void collectsTaggedCommentsOfProjectAndFile()
  {
    ToDoManagerImpl mgr = manager();
    // The scope command only picks the kind of scope; the Context given next decides which project
    // or file it covers, here A's default project.
    mgr.setScope(ToDoWindow.CURRENT_PROJECT_CMD_ID);
    mgr.setScope(new Context(Ide.getDefaultWorkspace(), Ide.getDefaultProject(), a));
    assertEquals(Arrays.asList("check the input", "later", "second line of a block"), shown());

    mgr.setScope(new Context(Ide.getDefaultWorkspace(), other, b));
    assertEquals(Arrays.asList("b's task"), shown());

    mgr.setScope(ToDoWindow.CURRENT_WORKSPACE_CMD_ID);
    assertEquals(4, shown().size());

    mgr.setScope(ToDoWindow.CURRENT_FILE_CMD_ID);
    mgr.setScope(new Context(Ide.getDefaultWorkspace(), Ide.getDefaultProject(), a));
    FilteredToDoTableModel model = mgr.getTableModel();
    assertEquals(3, model.getRowCount());
    assertEquals("TODO", model.getValueAt(0, ToDoTableModel.TAG_COLUMN));
    assertEquals(2, model.getValueAt(0, ToDoTableModel.LINE_COLUMN));
    assertEquals(6, model.getValueAt(0, ToDoTableModel.COLUMN_COLUMN));
    assertEquals("A.java", model.getValueAt(0, ToDoTableModel.FILE_COLUMN));
    // Found tasks carry the priority Low.
    assertEquals("Low", model.getValueAt(0, ToDoTableModel.PRIORITY_COLUMN).toString());
  }

  /** Editing a file and setting the scope again picks up the new tasks. */
  @Test
  public void rescansAnEditedFile()
  {
    ToDoManagerImpl mgr = manager();
    mgr.setScope(ToDoWindow.CURRENT_FILE_CMD_ID);
    TextNode c;
    try
    {
      c = file("C.java", "class C {}\n");
    }
    catch (Exception e)
    {
      // The test method declares no checked exception, so the one from writing the file is
      // wrapped.
      throw new IllegalStateException(e);
    }
    Ide.getDefaultProject().add(c);
    Context context = new Context(Ide.getDefaultWorkspace(), Ide.getDefaultProject(), c);
    mgr.setScope(context);
    assertEquals(0, shown().size());
    c.setText("class C { // FIXME now\n}\n");
    mgr.setScope(context);
    assertEquals(Arrays.asList("now"), shown());
  }

  /** The user's filters limit the tasks shown; tasks the user adds are editable, found ones are not. */
  @Test
  public void filtersAndUserTasks()
  {
    ToDoManagerImpl mgr = manager();
    mgr.setScope(ToDoWindow.CURRENT_WORKSPACE_CMD_ID);
    mgr.setScope(new Context(Ide.getDefaultWorkspace(), Ide.getDefaultProject(), a));
    JDevToDoItem mine = new JDevToDoItem("write the report", 1);
    mgr.addToDoItem(mine);
    try
    {
      // A CONTAINS filter on the description keeps "check the input" and the user's "write the
      // report"; "later" and "second line of a block" contain no "the".
      mgr.changeFilterList(Arrays.asList(new ToDoFilter(ToDoTableModel.DESCRIPTION_COLUMN, ToDoFilter.CONTAINS, "the")));
      assertEquals(Arrays.asList("check the input", "write the report"), shown());
      // The user's task has no tag while every task found in A has one, so only the user's task
      // passes.
      mgr.changeFilterList(Arrays.asList(new ToDoFilter(ToDoTableModel.TAG_COLUMN, ToDoFilter.IS_NULL, null)));
      assertEquals(Arrays.asList("write the report"), shown());

      FilteredToDoTableModel model = mgr.getTableModel();
      // Row 0 is the user's task, the only row shown. Its Done cell is editable, and writing TRUE
      // there sets the flag on the item itself.
      assertTrue(model.isCellEditable(0, ToDoTableModel.DONE_COLUMN));
      model.setValueAt(Boolean.TRUE, 0, ToDoTableModel.DONE_COLUMN);
      assertTrue(mine.isDone());
      // With an empty filter list every task shows again, so the found task's row is looked up by
      // its text rather than assumed at an index.
      mgr.changeFilterList(new ArrayList());
      int found = shown().indexOf("check the input");
      // A found task's row is not editable, and its Done cell has no value.
      assertTrue(!model.isRowEditable(found));
      assertNull(model.getValueAt(found, ToDoTableModel.DONE_COLUMN));
    }
    finally
    {
      // The manager outlives this test, so the added task and the filter are removed even when an
      // assertion fails.
      mgr.removeToDoItems(Arrays.asList(mine));
      mgr.changeFilterList(new ArrayList());
    }
  }

  /** A filter for tasks without a due date hides a task that has one. */
  @Test
  public void filtersTasksWithoutADueDate()
  {
    ToDoManagerImpl mgr = manager();
    mgr.setScope(ToDoWindow.CURRENT_WORKSPACE_CMD_ID);
    mgr.setScope(new Context(Ide.getDefaultWorkspace(), Ide.getDefaultProject(), a));
    JDevToDoItem due = new JDevToDoItem("pay the bill", 1);
    // Only the user's task has a date; A's found tasks have none, so they still pass the IS_NULL
    // filter.
    due.setDate(new java.util.Date());
    mgr.addToDoItem(due);
    try
    {
      mgr.changeFilterList(Arrays.asList(new ToDoFilter(ToDoTableModel.DUE_DATE_COLUMN, ToDoFilter.IS_NULL, null)));
      assertTrue(!shown().contains("pay the bill"));
      assertTrue(shown().contains("check the input"));
    }
    finally
    {
      mgr.removeToDoItems(Arrays.asList(due));
      mgr.changeFilterList(new ArrayList());
    }
  }

  /** Go to Source opens the task's file with the caret at the tag. */
  @Test
  public void goesToTheTask() throws Exception
  {
    ToDoManagerImpl mgr = manager();
    mgr.setScope(ToDoWindow.CURRENT_FILE_CMD_ID);
    mgr.setScope(new Context(Ide.getDefaultWorkspace(), Ide.getDefaultProject(), a));
    List<ToDoItem> items = mgr.getRealModel().getToDoItems();
    ToDoItem fixme = null;
    for (ToDoItem item : items)
      if ("later".equals(item.getText()))
        fixme = item;
    assertNotNull(fixme);
    // gotoToDoItem opens the file. Asking the editor manager for the default editor of the same
    // URL then returns a code editor whose caret can be read.
    mgr.gotoToDoItem(fixme);
    oracle.ide.ceditor.CodeEditor editor =
      oracle.ide.editor.EditorManager.getEditorManager().openDefaultEditorInFrame(fixme.getURL());
    int caret = editor.getCaretPosition();
    assertEquals(4, editor.getLineFromOffset(caret));
    assertTrue(a.getText().startsWith("FIXME", caret));
  }

  /** The task window (023's ToDoWindow) comes from its dockable factory and shows the task model. */
  @Test
  public void taskWindowShowsTheTaskModel()
  {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the window needs a display");
    // The main window is built here, so the system directory is pointed into the temporary
    // directory before it is constructed.
    System.setProperty("ide.system.dir", dir.resolve("system").toString());
    new oracle.ide.IdeMainWindow();
    ToDoWindow window = (ToDoWindow) DockStation.getDockStation().findDockable(new ViewId(ToDoDockableFactory.VIEW_ID_STR));
    assertNotNull(window.getGUI());
    // The window found through its view id is expected to start with the workspace scope.
    assertEquals(ToDoWindow.CURRENT_WORKSPACE_CMD_ID, window.getScopeActionId());
  }
}
