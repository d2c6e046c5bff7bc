package oracle.jdevimpl;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.bookmarks.resource.BookmarkArb;
import oracle.jdevimpl.resource.WizardsArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Across a restart on one work and system directory: Tools > Default Project Properties' change (its pages the
 * project's but Dependencies) is kept in default.jpr and a project made at the next start takes it; the Tasks window lists the TODO of a file File > Open
 * added to Project1, and again once the next start has read the saved Application1.jws; the bookmarks toggled on two
 * of its lines are listed again by Go to Bookmark..., whose Go opens the file, no editor open, at the bookmark's line; the Tasks window's sort, hidden
 * columns and scope last through File > Exit, and so does a wizard's welcome page skipped. Each start is the IDE start
 * in a JVM of its own doing one step of the class Step.
 */
class RestartWindowTest
{
  @TempDir
  File dir;

  @Test
  void defaultProjectSettingsTasksAndBookmarksLastIntoTheNextStart() throws Exception
  {
    File shop = new File(dir, "src/shop/Shop.java");
    shop.getParentFile().mkdirs();
    Files.writeString(shop.toPath(), "package shop;\n\npublic class Shop\n{\n  // TODO check the input\n  int total;\n}\n");
    start("first");
    assertTrue(Files.readString(new File(dir, "system/default.jpr").toPath()).contains("-nodeprecatedlist"));
    start("again");
  }

  /** The Tasks window sorted by Description descending, its Line column hidden and its scope Current Project shows and lists so after File > Exit and a new start. */
  @Test
  void theTasksWindowsLayoutLastsIntoTheNextStart() throws Exception
  {
    start("layout");
    start("layoutAgain");
  }

  /** "Skip this page next time" ticked on Servlet Listener's welcome page: after File > Exit, the next start's Servlet Listener opens past it. */
  @Test
  void aWelcomePageSkippedLastsIntoTheNextStart() throws Exception
  {
    start("skipWelcome");
    start("welcomeSkipped");
  }

  /** Starts the IDE on the work directory in a JVM of its own, which does step and ends. */
  private void start(String step) throws Exception
  {
    assumeFalse(java.awt.GraphicsEnvironment.isHeadless(), "the main window needs a display");
    ProcessBuilder java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-Djava.awt.headless=false", "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"),
      "-Dide.oracle.home=" + System.getProperty("ide.oracle.home"), "-cp", System.getProperty("java.class.path"),
      Step.class.getName(), step);
    java.redirectErrorStream(true);
    java.redirectOutput(new File(dir, step + ".log"));
    Process process = java.start();
    if (!process.waitFor(3, TimeUnit.MINUTES))
      process.destroyForcibly();
    String log = Files.readString(new File(dir, step + ".log").toPath());
    assertEquals(0, process.waitFor(), step + ": " + log.substring(Math.max(0, log.length() - 4000)));
  }

  /** The steps, each worked in the main window of a start of its own. */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        WindowUser.start();
        if (args[0].equals("first"))
          first();
        else if (args[0].equals("layout"))
          layout();
        else if (args[0].equals("layoutAgain"))
          layoutAgain();
        else if (args[0].equals("skipWelcome"))
          skipWelcome();
        else if (args[0].equals("welcomeSkipped"))
          welcomeSkipped();
        else
          again();
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }

    /** Default Project Properties > Javadoc > Other Options set; Shop.java opened into Project1, both saved. */
    private static void first() throws Exception
    {
      menu("Tools", "Default Project Properties...");
      Window properties = dialog("Project Properties");
      assertFalse(pages(properties).contains("Dependencies"), "the default project has no dependencies page");
      select(properties, "Javadoc");
      fill(properties, "Other Options:", "-nodeprecatedlist");
      press(properties, "OK");
      closed(properties);

      BasicEditorPane pane = openShop();
      task("check the input");
      UserProject.caret(pane, "public class", 0);
      menu("Navigate", "Toggle Bookmark");
      UserProject.caret(pane, "  int total", 0);
      menu("Navigate", "Toggle Bookmark");
      select("Application1.jws", "Project1.jpr");
      menu("File", "Save");
      select("Application1.jws");
      menu("File", "Save");
    }

    /** The task listed at once; Go to Bookmark's Go opens Shop.java at its field; File > New > Empty Project Fresh, whose Javadoc page shows the default project's option. */
    private static void again() throws Exception
    {
      task("check the input");
      menu("Navigate", "Go to Bookmark...");
      Window go = dialog(BookmarkArb.getString(BookmarkArb.PANEL_TITLE));
      assertEquals("[Shop.java, line 3, Shop.java, line 6]", onEdt(() -> {
        javax.swing.ListModel entries = all(go, javax.swing.JList.class).get(0).getModel();
        java.util.List<Object> shown = new java.util.ArrayList<Object>();
        for (int i = 0; i < entries.getSize(); i++)
          shown.add(entries.getElementAt(i));
        return shown.toString();
      }));
      choose(go, "Shop.java, line 6");
      press(go, "Go");
      closed(go);
      BasicEditorPane pane = shownPane();
      waitFor(() -> pane.getText().startsWith("  int total", pane.getCaretPosition()), "the caret on the field's line");
      select("Application1.jws");
      menu("File", "New", "Empty Project");
      Window create = dialog(WizardsArb.getString(WizardsArb.NEW_PROJECT_TITLE));
      fill(create, "Project Name:", "Fresh");
      press(create, "OK");
      closed(create);
      select("Application1.jws", "Fresh.jpr");
      menu("Tools", "Project Properties...");
      Window properties = dialog("Project Properties - Fresh");
      assertTrue(pages(properties).contains("Dependencies"));
      select(properties, "Javadoc");
      assertEquals("-nodeprecatedlist", field(properties, "Other Options:").getText());
      press(properties, "Cancel");
    }

    /** A task added; a click on the Description header twice, Line unticked in Show/Hide Columns..., the scope Current Project; File > Exit ends the JVM. */
    private static void layout() throws Exception
    {
      JTable table = tasks();
      press(Ide.getMainWindow(), "Add Task");
      Window add = dialog("Add Task");
      fill(add, "Task:", "sweep the yard");
      press(add, "OK");
      closed(add);
      waitFor(() -> table.getRowCount() == 1, "the task added");
      for (int i = 0; i < 2; i++)
        onEdt(() -> {
          java.awt.Rectangle header = table.getTableHeader().getHeaderRect(table.convertColumnIndexToView(2));
          mouse(table.getTableHeader(), header.x + header.width / 2, header.height / 2, 1, false);
          return null;
        });
      java.awt.Rectangle cell = onEdt(() -> table.getCellRect(0, 0, true));
      popupMenu(rightClick(table, cell.x + 5, cell.y + cell.height / 2), "Show/Hide Columns...");
      popupMenu(popup(), "Line");
      press(Ide.getMainWindow(), "Current Workspace");
      popupMenu(popup(), "Current Project");
      menu("File", "Exit");
      Thread.currentThread().join();
    }

    /** The Tasks window as the last start left it; its list limited to the project clicked, a new project of a workspace listing only the typed task. */
    private static void layoutAgain() throws Exception
    {
      JTable table = tasks();
      UserProject.open(new File(Ide.getWorkDirectory()), "Apiary", "Hive.java", "public class Hive\n{\n  // TODO count the bees\n}\n");
      waitFor(() -> table.getRowCount() == 2, "Hive's task and the typed one");
      select("Apiary.jws");
      menu("File", "New", "Empty Project");
      Window create = dialog(WizardsArb.getString(WizardsArb.NEW_PROJECT_TITLE));
      fill(create, "Project Name:", "Meadow");
      press(create, "OK");
      closed(create);
      select("Apiary.jws", "Meadow.jpr");
      waitFor(() -> table.getRowCount() == 1, "the typed task alone");
      assertEquals("[Done, Description, Priority, File, Due Date] 2 DESCENDING Current Project", onEdt(() -> {
        java.util.List<String> columns = new java.util.ArrayList<String>();
        for (int column = 0; column < table.getColumnCount(); column++)
          columns.add(table.getColumnName(column).trim());
        javax.swing.RowSorter.SortKey sort = table.getRowSorter().getSortKeys().get(0);
        String scope = "";
        for (javax.swing.AbstractButton b : all(Ide.getMainWindow(), javax.swing.AbstractButton.class))
          if (b.isShowing() && String.valueOf(b.getText()).startsWith("Current "))
            scope = b.getText();
        return columns + " " + sort.getColumn() + " " + sort.getSortOrder() + " " + scope;
      }));
    }

    /** Servlet Listener on Project1: its welcome page's "Skip this page next time" ticked, Cancel; File > Exit ends the JVM. */
    private static void skipWelcome() throws Exception
    {
      Window listener = listener();
      clickOn(skipBox(listener));
      press(listener, "Cancel");
      closed(listener);
      menu("File", "Exit");
      Thread.currentThread().join();
    }

    /** Servlet Listener on Project1 opens at its details page. */
    private static void welcomeSkipped() throws Exception
    {
      Window listener = listener();
      assertFalse(onEdt(skipBox(listener)::isShowing), "the welcome page shows");
      assertEquals("Listener1", field(listener, "Class:").getText());
      press(listener, "Cancel");
    }

    /** File > New > Servlet Listener with Project1 selected: the wizard. */
    private static Window listener() throws Exception
    {
      select("Application1.jws", "Project1.jpr");
      menu("File", "New", "Servlet Listener");
      return dialog("Create Listener");
    }

    /** The wizard's "Skip this page next time" box. */
    private static javax.swing.JCheckBox skipBox(Window wizard) throws Exception
    {
      return onEdt(() -> {
        for (javax.swing.JCheckBox box : all(wizard, javax.swing.JCheckBox.class))
          if ("Skip this page next time".equals(box.getText()))
            return box;
        return null;
      });
    }

    /** The table of the Tasks window, brought forward. */
    private static JTable tasks() throws Exception
    {
      tab("Tasks");
      return onEdt(() -> {
        for (javax.swing.JTabbedPane tabs : all(Ide.getMainWindow(), javax.swing.JTabbedPane.class))
          if (tabs.indexOfTab("Tasks") >= 0)
            return all((java.awt.Container) tabs.getComponentAt(tabs.indexOfTab("Tasks")), JTable.class).get(0);
        return null;
      });
    }

    /** File > Open of Shop.java (into Project1); the code editor's text pane once it shows. */
    private static BasicEditorPane openShop() throws Exception
    {
      menu("File", "Open...");
      Window open = dialog("Open");
      fill(open, "File Name:", new File(Ide.getWorkDirectory(), "src/shop/Shop.java").getPath());
      press(open, "Open");
      closed(open);
      return shownPane();
    }

    /** The text pane of the code editor the main window shows once it shows one (Shop.java's). */
    private static BasicEditorPane shownPane() throws Exception
    {
      waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor, "the code editor of Shop.java");
      return onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    }

    /** The labels of the rows of the dialog's tree of pages. */
    private static java.util.List<String> pages(Window dialog) throws Exception
    {
      return onEdt(() -> {
        javax.swing.JTree tree = all(dialog, javax.swing.JTree.class).get(0);
        java.util.List<String> rows = new java.util.ArrayList<String>();
        for (int row = 0; row < tree.getRowCount(); row++)
          rows.add(label(tree, tree.getPathForRow(row).getLastPathComponent()));
        return rows;
      });
    }

    /** Waits for the Tasks window to list a task of that description. */
    private static void task(String description) throws Exception
    {
      tab("Tasks");
      waitFor(() -> {
        for (JTable table : all(Ide.getMainWindow(), JTable.class))
          for (int row = 0; table.isShowing() && row < table.getRowCount(); row++)
            for (int column = 0; column < table.getColumnCount(); column++)
              if (description.equals(String.valueOf(table.getValueAt(row, column))))
                return true;
        return false;
      }, "the task " + description + " in the Tasks window");
    }
  }
}
