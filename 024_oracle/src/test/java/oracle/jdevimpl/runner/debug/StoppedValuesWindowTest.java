package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The values of a program stopped in a method its loop calls (one debugging session for the class): its watches,
 * a variable's value modified and the value tooltip in the editor.
 */
@ExtendWith(UserProject.class)
class StoppedValuesWindowTest
{
  @TempDir
  static File dir;
  private static UserProject project;
  private static DebuggingProcess process;

  /**
   * Watches' Add Watch... (the context menu of the empty window) opens its dialog on its field; the expression typed
   * there is watched, the window showing its value.
   */
  @Test
  void aWatchAddedShowsItsValue() throws Exception
  {
    stopped();
    menu("View", "Debugger", "Watches");
    tab("Watches");
    JTable watches = BreakpointsWindowTest.table("Watches");
    JScrollPane below = onEdt(() -> (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, watches));
    popupMenu(rightClick(below, 40, onEdt(below::getHeight) - 10), "Add Watch...");
    Window add = dialog("Add Watch");
    type(field(add, "Expression:"), "word");
    press(add, "OK");
    closed(add);
    waitFor(() -> BreakpointsWindowTest.shows(watches, "Name=word", "Value=\"round\""), "the watch and its value");
  }

  /** A variable's Modify Value... (the Data window's context menu) sets the value typed, which the program prints. */
  @Test
  void aValueModifiedIsTheOneTheProgramPrints() throws Exception
  {
    DebuggingProcess stopped = stopped();
    menu("View", "Debugger", "Data");
    tab("Data");
    JTable data = BreakpointsWindowTest.table("Data");
    waitFor(() -> BreakpointsWindowTest.shows(data, "Name=count"), "count in the Data window");
    popupMenu(rightClick(data, 20, BreakpointsWindowTest.rowY(data, "Name=count")), "Modify Value...");
    Window modify = dialog("Modify Value");
    String texts = onEdt(() -> texts(modify));
    assertTrue(texts.contains("int count | Current Value: | 10 | New Value: | Treat the New Value as an Object Address"), texts);
    type(field(modify, "New Value:"), "4242");
    press(modify, "OK");
    closed(modify);
    waitFor(() -> BreakpointsWindowTest.shows(data, "Name=count", "Value=4242"), "the new value");
    menu("Debug", "Resume");
    logTab(stopped.getLogPage().getTabName(), "round 4242");
  }

  /** The mouse resting on a variable in the editor shows its value in a tooltip. */
  @Test
  void theToolTipOverAVariableShowsItsValue() throws Exception
  {
    stopped();
    BasicEditorPane pane = project.edit("Rounds.java");
    Rectangle word = onEdt(() -> pane.modelToView2D(pane.getText().indexOf("word +") + 1).getBounds());
    assertEquals("word = \"round\"", hover(pane, word.x, word.y + word.height / 2));
  }

  /** Rounds.java debugged (on the first call), stopped in tell at its println; each round tells "round" and ten times its number. */
  private static DebuggingProcess stopped() throws Exception
  {
    if (process == null)
    {
      project = UserProject.open(dir, "Rounds", "src/Rounds.java",
        "public class Rounds\n{\n  public static void main(String[] args)\n  {\n    for (int round = 1; round <= 40; round++)\n"
        + "      tell(\"round\", round * 10);\n  }\n\n  static void tell(String word, int count)\n  {\n"
        + "    System.out.println(word + \" \" + count);\n  }\n}\n");
      UserProject.caret(project.edit("Rounds.java"), "System.out", 0);
      menu("Debug", "Toggle Breakpoint");
      menu("Debug", "Debug Rounds.java");
      waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                    && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
      process = JDebugger.getInstance().getActiveDebuggingProcess();
    }
    waitFor(process::isStopped, "the program to stop in tell");
    return process;
  }

  /** The breakpoint toggled off, the program runs to its end. */
  @AfterAll
  static void runToTheEnd() throws Exception
  {
    if (process == null)
      return;
    UserProject.caret(project.edit("Rounds.java"), "System.out", 0);
    menu("Debug", "Toggle Breakpoint");
    menu("Debug", "Resume");
    assertEquals(0, process.waitForExit(60000));
  }
}
