package oracle.jdevimpl.todo;

import java.net.URL;
import java.util.Date;

import oracle.ide.todo.ToDoItem;
import oracle.ide.todo.ToDoManager;

/**
 * A task of the task list: either found in a comment of a source file (it then has the file, the
 * place and the tag that marked it, and its text comes from the comment) or entered by the user
 * (no tag; it may have a file and can be marked done and given a due date).
 */
public final class JDevToDoItem implements ToDoItem
{
  /** A task the user entered. */
  @java.beans.ConstructorProperties({ "text", "priorityId" })
  public JDevToDoItem(String text, int priorityId)
  {
    _text = text;
    _priorityId = priorityId;
  }

  /** A task found at line and column (from 1) of the file at url, marked by tag. */
  public JDevToDoItem(URL url, int line, int column, String tag, String text, int priorityId)
  {
    _url = url;
    _line = line;
    _column = column;
    _tag = tag;
    _text = text;
    _priorityId = priorityId;
  }

  public URL getURL()
  {
    return _url;
  }

  public int getLine()
  {
    return _line;
  }

  public int getColumn()
  {
    return _column;
  }

  /** The tag that marked the task in its source, or null for a task the user entered. */
  public String getTag()
  {
    return _tag;
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = text;
  }

  public boolean isDone()
  {
    return _done;
  }

  public void setDone(boolean done)
  {
    _done = done;
  }

  public Date getDate()
  {
    return _date;
  }

  public void setDate(Date date)
  {
    _date = date;
  }

  public int getPriorityId()
  {
    return _priorityId;
  }

  public void setPriorityId(int priorityId)
  {
    _priorityId = priorityId;
  }

  public boolean canGoTo()
  {
    return _url != null;
  }

  public void goTo()
  {
    ((ToDoManagerImpl) ToDoManager.getToDoManager()).gotoToDoItem(this);
  }

  public String toString()
  {
    return (_tag == null ? "" : _tag + " ") + _text;
  }

  private URL _url;
  private int _line;
  private int _column;
  private String _tag;
  private String _text;
  private boolean _done;
  private Date _date;
  private int _priorityId;
}
