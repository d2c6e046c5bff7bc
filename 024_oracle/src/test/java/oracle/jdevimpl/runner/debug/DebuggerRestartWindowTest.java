package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.runner.debug.BreakpointsWindowTest.rowY;
import static oracle.jdevimpl.runner.debug.BreakpointsWindowTest.shows;
import static oracle.jdevimpl.runner.debug.BreakpointsWindowTest.table;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Across File > Exit and a new start on one system directory: the breakpoints left in the Breakpoints window (not the
 * one removed from it) and a watch added while the program stopped are there again. Each start is the IDE start in a
 * JVM of its own doing one step of the class Step.
 */
class DebuggerRestartWindowTest
{
  @TempDir
  File dir;

  @Test
  void breakpointsAndAWatchLastIntoTheNextStart() throws Exception
  {
    start("first");
    assertTrue(Files.readString(new File(dir, "system/ide.properties").toPath()).contains("Debugger.Breakpoint.count=2"));
    start("again");
  }

  /** Starts the IDE on the work directory in a JVM of its own, which does step and ends. */
  private void start(String step) throws Exception
  {
    UserProject.startIn(dir, Step.class, step);
  }

  /** The steps, each worked in the main window of a start of its own. */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        oracle.ide.WindowUser.start();
        if (args[0].equals("first"))
          first();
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

    /**
     * Breakpoints toggled at three lines of a program whose main loops over parts of three fields, the loop's one
     * removed in the Breakpoints window; the program debugged stops at the next, where the Data window's Watch on
     * total adds a watch; run to its end, then File > Exit.
     */
    private static void first() throws Exception
    {
      UserProject project = kept();
      BasicEditorPane pane = project.edit("Kept.java");
      for (String line : new String[] { "total +=", "System.out.println(\"total", "System.out.println(\"done" })
      {
        UserProject.caret(pane, line, 0);
        menu("Debug", "Toggle Breakpoint");
      }
      menu("View", "Debugger", "Breakpoints");
      tab("Breakpoints");
      JTable breakpoints = table("Breakpoints");
      waitFor(() -> shows(breakpoints, "Description=keep.Kept.java:10"), "the loop's breakpoint");
      popupMenu(rightClick(breakpoints, 20, rowY(breakpoints, "Description=keep.Kept.java:10")), "Remove");
      waitFor(() -> !shows(breakpoints, "Description=keep.Kept.java:10"), "the loop's breakpoint to leave");

      menu("Debug", "Debug Kept.java");
      waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                    && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
      menu("View", "Debugger", "Data");
      tab("Data");
      JTable data = table("Data");
      waitFor(() -> rows(data).contains("total"), "the local total in the Data window");
      String log = JDebugger.getInstance().getActiveDebuggingProcess().getLogPage().getTabName();
      Rectangle cell = onEdt(() -> data.getCellRect(rows(data).indexOf("total"), 0, true));
      popupMenu(rightClick(data, cell.x + cell.width / 2, cell.y + cell.height / 2), "Watch");
      menu("View", "Debugger", "Watches");
      tab("Watches");
      JTable watches = table("Watches");
      waitFor(() -> rows(watches).contains("total"), "the watch of total");
      menu("Debug", "Resume");
      logTab(log, "total 140");
      menu("Debug", "Resume");
      logTab(log, "done");
      menu("File", "Exit");
    }

    /**
     * The Breakpoints window lists the two breakpoints kept, not the one removed; the program debugged again stops
     * first after its loop, where the Watches window shows the watch of total with its value.
     */
    private static void again() throws Exception
    {
      menu("View", "Debugger", "Breakpoints");
      tab("Breakpoints");
      JTable breakpoints = table("Breakpoints");
      waitFor(() -> shows(breakpoints, "Description=keep.Kept.java:11") && shows(breakpoints, "Description=keep.Kept.java:12"),
              "the breakpoints kept");
      assertEquals(2, onEdt(breakpoints::getRowCount));

      kept().edit("Kept.java");
      menu("Debug", "Debug Kept.java");
      waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                    && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
      String log = JDebugger.getInstance().getActiveDebuggingProcess().getLogPage().getTabName();
      menu("View", "Debugger", "Watches");
      tab("Watches");
      JTable watches = table("Watches");
      waitFor(() -> rows(watches).equals(List.of("total")) && "140".equals(String.valueOf(watches.getValueAt(0, 1))),
              "the watch of total, 140 after the loop: " + rows(watches));
      menu("Debug", "Resume");
      logTab(log, "total 140");
      menu("Debug", "Resume");
      logTab(log, "done");
    }

    /** The project Kept (its program's main loops over parts of three fields) opened in the IDE. */
    private static UserProject kept() throws Exception
    {
      return UserProject.open(new File(Ide.getWorkDirectory()), "Kept", "src/keep/Kept.java",
        "package keep;\n\npublic class Kept\n{\n  public static void main(String[] args)\n  {\n"
        + "    Part[] parts = { new Part(\"bolt\", 4, 10), new Part(\"nut\", 6, 5), new Part(\"gear\", 1, 70) };\n"
        + "    int total = 0;\n    for (Part part : parts)\n      total += part.count * part.cents;\n"
        + "    System.out.println(\"total \" + total);\n    System.out.println(\"done\");\n  }\n}\n\n"
        + "class Part\n{\n  String name;\n  int count;\n  int cents;\n\n  Part(String name, int count, int cents)\n  {\n"
        + "    this.name = name;\n    this.count = count;\n    this.cents = cents;\n  }\n}\n");
    }

    /** The names the rows of a data window (Data, Watches) show. */
    private static List<String> rows(JTable table)
    {
      try
      {
        return onEdt(() -> {
          List<String> rows = new ArrayList<String>();
          for (int r = 0; r < table.getRowCount(); r++)
            rows.add(String.valueOf(table.getValueAt(r, 0)));
          return rows;
        });
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
  }
}
