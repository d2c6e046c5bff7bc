package oracle.jdevimpl.todo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class TaskCommandsWindowTest
{
  /** The Tasks window's Add Task button adds a task typed in its dialog; selected, Remove Task takes it out again. */
  @Test
  void addTaskAndRemoveTaskFromTheToolBar(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Chores", "src/com/acme/Shop.java", "package com.acme;\n\npublic class Shop\n{\n}\n");
    Container tasks = tasksWindow();
    WindowUser.click(button(tasks, "Add Task"));
    Window add = WindowUser.dialog("Add Task");
    WindowUser.fill(add, "Task:", "buy milk");
    WindowUser.press(add, "OK");
    WindowUser.closed(add);
    JTable table = WindowUser.onEdt(() -> WindowUser.all(tasks, JTable.class).get(0));
    WindowUser.waitFor(() -> row(table, "buy milk") >= 0, "the task added");

    // the main window's focus coming back from the dialog (its navigator active again) rescans the tasks, which drops
    // a selection made before it: the row's text is clicked, then Remove Task, until the task is gone
    AbstractButton remove = button(tasks, "Remove Task");
    WindowUser.waitFor(() -> {
      int row = row(table, "buy milk");
      if (row < 0)
        return true;
      if (table.getSelectedRow() == row && remove.isEnabled())
        remove.doClick(0);
      else
        for (int c = 0; c < table.getColumnCount(); c++)
          if ("buy milk".equals(String.valueOf(table.getValueAt(row, c))))
          {
            java.awt.Rectangle r = table.getCellRect(row, c, true);
            WindowUser.mouse(table, r.x + 5, r.y + r.height / 2, 1, false);
          }
      return row(table, "buy milk") < 0;
    }, "the task removed");
  }

  /** A right-click on a task's row shows the window's commands; its Remove Task takes out that row's task. */
  @Test
  void removeTaskFromTheRowsContextMenu(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Errands", "src/com/acme/Post.java", "package com.acme;\n\npublic class Post\n{\n}\n");
    Container tasks = tasksWindow();
    WindowUser.click(button(tasks, "Add Task"));
    Window add = WindowUser.dialog("Add Task");
    WindowUser.fill(add, "Task:", "post letter");
    WindowUser.press(add, "OK");
    WindowUser.closed(add);
    JTable table = WindowUser.onEdt(() -> WindowUser.all(tasks, JTable.class).get(0));
    WindowUser.waitFor(() -> row(table, "post letter") >= 0, "the task added");

    java.awt.Rectangle cell = WindowUser.onEdt(() -> table.getCellRect(row(table, "post letter"), 0, true));
    javax.swing.JPopupMenu menu = WindowUser.rightClick(table, cell.x + 5, cell.y + cell.height / 2);
    assertTrue(WindowUser.labels(menu).containsAll(java.util.List.of("Add Task", "Edit Task", "Remove Task", "Filter",
                                                                     "Remove Completed Tasks", "Go to Source")),
               "the window's commands: " + WindowUser.labels(menu));
    WindowUser.popupMenu(menu, "Remove Task");
    WindowUser.waitFor(() -> row(table, "post letter") < 0, "the task removed");
  }

  /** A typed task beside two TODO comments, the rows sorted by a header's click: each row's Done cell draws its own task, a check box for the typed task only. */
  @Test
  void eachRowsDoneCellShowsItsOwnTask(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Quinces", "src/com/acme/Orchard.java",
      "package com.acme;\n\npublic class Orchard\n{\n  // TODO prune the apple trees\n  int trees;\n  // TODO pick the pears\n}\n");
    Container tasks = tasksWindow();
    JTable table = WindowUser.onEdt(() -> WindowUser.all(tasks, JTable.class).get(0));
    WindowUser.waitFor(() -> row(table, "pick the pears") >= 0, "the comments' tasks");
    WindowUser.click(button(tasks, "Add Task"));
    Window add = WindowUser.dialog("Add Task");
    WindowUser.fill(add, "Task:", "water the quince trees");
    WindowUser.press(add, "OK");
    WindowUser.closed(add);
    WindowUser.waitFor(() -> row(table, "water the quince trees") >= 0 && row(table, "pick the pears") >= 0, "the task added");
    // a click on the Priority header sorts the other way: the typed task, the one of high priority, first
    WindowUser.onEdt(() -> {
      java.awt.Rectangle header = table.getTableHeader().getHeaderRect(table.convertColumnIndexToView(3));
      WindowUser.mouse(table.getTableHeader(), header.x + header.width / 2, header.height / 2, 1, false);
      return null;
    });
    WindowUser.waitFor(() -> row(table, "water the quince trees") == 0, "the rows sorted by priority, high first");
    java.util.List<String> values = new java.util.ArrayList<String>(), drawn = new java.util.ArrayList<String>();
    WindowUser.onEdt(() -> {
      int text = table.convertColumnIndexToView(2), done = table.convertColumnIndexToView(0);
      for (int r = 0; r < table.getRowCount(); r++)
      {
        Object value = table.getValueAt(r, done);
        values.add(table.getValueAt(r, text) + ": " + (value == null ? "" : "box " + value));
        java.awt.Component c = table.prepareRenderer(table.getCellRenderer(r, done), r, done);
        java.util.List<javax.swing.JCheckBox> box = WindowUser.all((Container) c, javax.swing.JCheckBox.class);
        drawn.add(table.getValueAt(r, text) + ": " + (box.isEmpty() ? ((javax.swing.JLabel) c).getText() : "box " + box.get(0).isSelected()));
      }
      return null;
    });
    assertEquals(values, drawn);
  }

  /** Brings the Tasks window forward and returns it. */
  private static Container tasksWindow() throws Exception
  {
    WindowUser.tab("Tasks");
    return WindowUser.onEdt(() -> {
      for (JTabbedPane tabs : WindowUser.all(Ide.getMainWindow(), JTabbedPane.class))
        if (tabs.indexOfTab("Tasks") >= 0)
          return (Container) tabs.getComponentAt(tabs.indexOfTab("Tasks"));
      return null;
    });
  }

  private static AbstractButton button(Container c, String tip) throws Exception
  {
    WindowUser.waitFor(() -> find(c, tip) != null, "a button " + tip);
    return find(c, tip);
  }

  private static AbstractButton find(Container c, String tip)
  {
    for (AbstractButton b : WindowUser.all(c, AbstractButton.class))
      if (tip.equals(b.getToolTipText()) || tip.equals(b.getText()))
        return b;
    return null;
  }

  private static int row(JTable table, String text)
  {
    for (int r = 0; r < table.getRowCount(); r++)
      for (int c = 0; c < table.getColumnCount(); c++)
        if (text.equals(String.valueOf(table.getValueAt(r, c))))
          return r;
    return -1;
  }
}
