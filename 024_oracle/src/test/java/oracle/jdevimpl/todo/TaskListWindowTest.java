package oracle.jdevimpl.todo;

import java.io.File;

import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class TaskListWindowTest
{
  /** The Tasks window lists the tagged comments of a project's files once File > Open has opened it, no scope picked first. */
  @Test
  void listsTheTasksOfAnOpenedProject(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Tasked", "src/com/acme/Shop.java",
      "package com.acme;\n\npublic class Shop\n{\n  // TODO check the input\n  int total;\n}\n");
    WindowUser.tab("Tasks");
    WindowUser.waitFor(() -> {
      for (JTable table : WindowUser.all(Ide.getMainWindow(), JTable.class))
        for (int row = 0; table.isShowing() && row < table.getRowCount(); row++)
          for (int column = 0; column < table.getColumnCount(); column++)
            if ("check the input".equals(String.valueOf(table.getValueAt(row, column))))
              return true;
      return false;
    }, "the task in the Tasks window");
  }

  /** A task typed into a file and saved is listed once the user is back in the navigator, the task below it at its new line. */
  @Test
  void listsASavedFilesTasksAtTheirLines(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Retasked", "Till.java", "public class Till\n{\n  // TODO count the coins\n}\n");
    WindowUser.tab("Tasks");
    task("count the coins", 3);
    BasicEditorPane pane = project.edit("Till.java");
    WindowUser.clickOn(pane);
    UserProject.caret(pane, "public", 0);
    WindowUser.type(pane, "// TODO open the till");
    WindowUser.onEdt(() -> { WindowUser.key(pane, java.awt.event.KeyEvent.VK_ENTER, 0); return null; });
    WindowUser.menu("File", "Save");
    WindowUser.select(project.row("Till.java"));
    WindowUser.tab("Tasks");
    task("open the till", 1);
    task("count the coins", 4);
  }

  /** Waits until the Tasks window shows a row with text and line. */
  private static void task(String text, int line) throws Exception
  {
    WindowUser.waitFor(() -> {
      for (JTable table : WindowUser.all(Ide.getMainWindow(), JTable.class))
        for (int row = 0; table.isShowing() && row < table.getRowCount(); row++)
        {
          java.util.List<Object> cells = new java.util.ArrayList<Object>();
          for (int column = 0; column < table.getColumnCount(); column++)
            cells.add(table.getValueAt(row, column));
          if (cells.contains(text) && cells.contains(line))
            return true;
        }
      return false;
    }, "the task " + text + " at line " + line);
  }
}
