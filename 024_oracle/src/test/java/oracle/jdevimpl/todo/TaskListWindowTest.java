package oracle.jdevimpl.todo;

import java.io.File;

import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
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
}
