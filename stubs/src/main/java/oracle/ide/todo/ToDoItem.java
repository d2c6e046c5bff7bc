// Stand-in for the IDE host's task-list item: a task, found in a source file (with its place) or entered by the user.
package oracle.ide.todo;

import java.net.URL;
import java.util.Date;

public interface ToDoItem
{
  /** The file the task is in, or null for a task the user entered. */
  URL getURL();

  /** The line of the task in its file (from 1). */
  int getLine();

  /** The column of the task in its line (from 1). */
  int getColumn();

  String getText();

  boolean isDone();

  /** The due date, or null. */
  Date getDate();

  int getPriorityId();

  boolean canGoTo();

  /** Shows the task's place in its file. */
  void goTo();
}
