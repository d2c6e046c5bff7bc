package oracle.jdevimpl.todo;

import oracle.javatools.util.Copyable;

/**
 * A source tag (such as TODO or FIXME) that marks a task in a comment, with the id of the priority
 * the tasks it marks get.
 */
public final class ToDoTag implements Copyable
{
  public ToDoTag()
  {
  }

  public ToDoTag(String tag, int priorityId)
  {
    _tag = tag;
    _priorityId = priorityId;
  }

  public String getTag()
  {
    return _tag;
  }

  public void setTag(String tag)
  {
    _tag = tag;
  }

  public int getPriorityId()
  {
    return _priorityId;
  }

  public void setPriorityId(int priorityId)
  {
    _priorityId = priorityId;
  }

  public Object copyTo(Object target)
  {
    ToDoTag copy = (target == null) ? new ToDoTag() : (ToDoTag) target;
    copy._tag = _tag;
    copy._priorityId = _priorityId;
    return copy;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof ToDoTag))
      return false;
    ToDoTag other = (ToDoTag) obj;
    return _priorityId == other._priorityId &&
           (_tag == null ? other._tag == null : _tag.equals(other._tag));
  }

  public int hashCode()
  {
    return (_tag == null ? 0 : _tag.hashCode()) * 31 + _priorityId;
  }

  public String toString()
  {
    return _tag;
  }

  private String _tag;
  private int _priorityId;
}
