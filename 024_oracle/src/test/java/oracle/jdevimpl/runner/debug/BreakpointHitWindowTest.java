package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** What a breakpoint edited in the Breakpoints window (Edit...) does at its hits: its condition, its log line, its group. */
@ExtendWith(UserProject.class)
class BreakpointHitWindowTest
{
  /** The class of the test's project, open in this editor pane. */
  private static String name;
  private static BasicEditorPane pane;

  /** A condition round == 2 on line 13 stops the program in round 2 only. */
  @Test
  void theProgramStopsWhereTheConditionHolds(@TempDir File dir) throws Exception
  {
    JTable table = orchard(dir, "Conditioned", "int picked");
    Window edit = edit(table, 13, "Conditions");
    type(field(edit, "Condition:"), "round == 2");
    press(edit, "OK");
    closed(edit);
    DebuggingProcess process = debug();
    try
    {
      logTab(process.getLogPage().getTabName(), "round 2 crate 10");
      menu("Debug", "Resume");
      assertEquals(0, process.waitForExit(60000));
      assertTrue(logTab(process.getLogPage().getTabName()).contains("round 3 picked 15"));
    }
    finally
    {
      removeAll(table, process);
    }
  }

  /** Log Breakpoint Occurrence, Halt Execution unticked: a line on the run's log page at each of the three hits, the program running on. */
  @Test
  void aLoggingBreakpointWritesALineAtEachHit(@TempDir File dir) throws Exception
  {
    JTable table = orchard(dir, "Logged", "int picked");
    Window edit = edit(table, 13, "Actions");
    press(edit, "Halt Execution");
    press(edit, "Log Breakpoint Occurrence");
    press(edit, "OK");
    closed(edit);
    menu("Debug", "Debug " + name + ".java");
    try
    {
      String log = logTab("Logged.java", "round 3 picked 15");
      String line = "Breakpoint orchard.Logged.java:13 reached in thread main\n";
      assertEquals(3, log.split(line, -1).length - 1, log);
      assertTrue(log.indexOf(line) < log.indexOf("round 1 picked"), log);
    }
    finally
    {
      removeAll(table, null);
    }
  }

  /** Line 13's hit enables the group of line 14's disabled breakpoint, which then stops the program in round 1. */
  @Test
  void aHitEnablesItsGroup(@TempDir File dir) throws Exception
  {
    JTable table = orchard(dir, "Grouped", "note(label");
    Window group = edit(table, 14, "Definition");
    type(field(group, "Group Name:"), "orchardgrp");
    press(group, "OK");
    closed(group);
    waitFor(() -> BreakpointsWindowTest.shows(table, "Group=orchardgrp"), "the group's row");
    popupMenu(rightClick(table, 20, BreakpointsWindowTest.rowY(table, "Description=orchard.Grouped.java:14")), "Disable");
    waitFor(() -> BreakpointsWindowTest.shows(table, "Description=orchard.Grouped.java:14", "Status=disabled"), "line 14 disabled");
    UserProject.caret(pane, "int picked", 0);
    menu("Debug", "Toggle Breakpoint");
    Window edit = edit(table, 13, "Actions");
    press(edit, "Halt Execution");
    press(edit, "Enable a Group of Breakpoints");
    type(onEdt(() -> all(edit, JComboBox.class).stream().filter(c -> c.isShowing() && c.isEnabled()).findFirst().get()
                       .getEditor().getEditorComponent()), "orchardgrp");
    press(edit, "OK");
    closed(edit);
    DebuggingProcess process = debug();
    try
    {
      String log = logTab(process.getLogPage().getTabName(), "round 1 crate 5");
      assertFalse(log.contains("round 1 picked"), log);
      waitFor(() -> BreakpointsWindowTest.shows(table, "Description=orchard.Grouped.java:14", "Status=verified"), "line 14 enabled");
    }
    finally
    {
      removeAll(table, process);
    }
  }

  /** Watches with operators (the Watches window's Add Watch...) show what they compute at the stop, with its type. */
  @Test
  void aWatchWithOperatorsShowsItsValue(@TempDir File dir) throws Exception
  {
    JTable table = orchard(dir, "Reckoned", "int picked");
    DebuggingProcess process = debug();
    try
    {
      menu("View", "Debugger", "Watches");
      tab("Watches");
      JTable watches = BreakpointsWindowTest.table("Watches");
      JScrollPane below = onEdt(() -> (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, watches));
      for (String expression : new String[] {"(crate + 1) * 2", "label + \"!\""})
      {
        popupMenu(rightClick(below, 40, onEdt(below::getHeight) - 10), "Add Watch...");
        Window add = dialog("Add Watch");
        type(field(add, "Expression:"), expression);
        press(add, "OK");
        closed(add);
      }
      waitFor(() -> BreakpointsWindowTest.shows(watches, "Name=(crate + 1) * 2", "Value=12", "Type=int")
                    && BreakpointsWindowTest.shows(watches, "Name=label + \"!\"", "Value=\"round 1!\"", "Type=java.lang.String"),
              "the watches' values");
      popupMenu(rightClick(below, 40, onEdt(below::getHeight) - 10), "Remove All Watches");
    }
    finally
    {
      removeAll(table, process);
    }
  }

  /** The Stack window shown at the first stop, the Data window opened at the second shows that stop's variables. */
  @Test
  void theDataWindowOpenedAtALaterStopShowsItsVariables(@TempDir File dir) throws Exception
  {
    JTable table = orchard(dir, "Revisited", "int picked");
    DebuggingProcess process = debug();
    try
    {
      menu("View", "Debugger", "Stack");
      tab("Stack");
      JTable stack = BreakpointsWindowTest.table("Stack");
      waitFor(() -> BreakpointsWindowTest.shows(stack, "Method=main"), "the stopped frame");
      menu("Debug", "Resume");
      logTab(process.getLogPage().getTabName(), "round 2 crate 10");
      waitFor(process::isStopped, "the second stop");
      menu("View", "Debugger", "Data");
      tab("Data");
      JTable data = BreakpointsWindowTest.table("Data");
      waitFor(() -> BreakpointsWindowTest.shows(data, "Name=crate", "Value=10"), "crate 10 in the Data window");
    }
    finally
    {
      removeAll(table, process);
    }
  }

  /**
   * The project name, its class orchard.name (its main picks a crate from a tree in each of three rounds) open in the
   * editor with a breakpoint toggled at the line holding at; the Breakpoints window's table.
   */
  private static JTable orchard(File dir, String name, String at) throws Exception
  {
    UserProject project = UserProject.open(dir, name, "src/orchard/" + name + ".java",
      "package orchard;\n\npublic class " + name + "\n{\n  public static void main(String[] args)\n  {\n    Tree tree = new Tree(\"russet\", 40);\n"
      + "    for (int round = 1; round <= 3; round++)\n    {\n      int crate = round * 5;\n      String label = \"round \" + round;\n"
      + "      System.out.println(label + \" crate \" + crate);\n      int picked = tree.pick(crate);\n      note(label, picked);\n    }\n  }\n\n"
      + "  static void note(String label, int picked)\n  {\n    System.out.println(label + \" picked \" + picked);\n  }\n}\n\n"
      + "class Tree\n{\n  String kind;\n  int apples;\n\n  Tree(String kind, int apples)\n  {\n    this.kind = kind;\n    this.apples = apples;\n  }\n\n"
      + "  int pick(int crate)\n  {\n    apples = apples - crate;\n    return crate;\n  }\n}\n");
    BreakpointHitWindowTest.name = name;
    pane = project.edit(name + ".java");
    UserProject.caret(pane, at, 0);
    menu("Debug", "Toggle Breakpoint");
    menu("View", "Debugger", "Breakpoints");
    tab("Breakpoints");
    JTable table = BreakpointsWindowTest.table("Breakpoints");
    waitFor(() -> table.getRowCount() > 0, "the breakpoint's row");
    return table;
  }

  /** The Edit Breakpoint dialog of the breakpoint at line of the class (its row's Edit...), on its tab titled tab. */
  private static Window edit(JTable table, int line, String tab) throws Exception
  {
    String description = "Description=orchard." + name + ".java:" + line;
    waitFor(() -> BreakpointsWindowTest.shows(table, description), "the row of line " + line);
    popupMenu(rightClick(table, 20, BreakpointsWindowTest.rowY(table, description)), "Edit...");
    Window edit = dialog("Edit Breakpoint");
    onEdt(() -> {
      JTabbedPane tabs = all(edit, JTabbedPane.class).get(0);
      Rectangle r = tabs.getBoundsAt(tabs.indexOfTab(tab));
      mouse(tabs, r.x + r.width / 2, r.y + r.height / 2, 1, false);
      return null;
    });
    idle();
    return edit;
  }

  /** Debug > Debug on the class, once the program has stopped. */
  private static DebuggingProcess debug() throws Exception
  {
    menu("Debug", "Debug " + name + ".java");
    waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                  && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
    return JDebugger.getInstance().getActiveDebuggingProcess();
  }

  /** Breakpoints' Remove All; a program still stopped is resumed to its end. */
  private static void removeAll(JTable table, DebuggingProcess process) throws Exception
  {
    tab("Breakpoints");
    popupMenu(rightClick(table, 20, 8), "Remove All");
    if (process != null && process.isStopped())
      menu("Debug", "Resume");
    if (process != null)
      process.waitForExit(60000);
  }
}
