/*
 * Holds the task list settings (tag, priority and filter lists, a date pattern and a counter for
 * priority ids) and copies and compares them as one unit. copyTo fills a target, or a fresh
 * instance, by clearing and deep-copying each list in place, then fires the target's change event
 * so its listeners see the new values. equals compares the date pattern and the three lists but
 * not the id counter.
 */
package oracle.jdevimpl.todo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.resource.ToDoArb;

/**
 *  The class that is used to centralize the options that are to be used by
 *  the ToDo Task List Extension.
 */
public final class ToDoOptions
  extends ChangeEventSource
  implements Copyable
{
  /**
   * The OptionsContainer uses hierarchical string paths to make this class accessible
   */
  public static final String KEY_SETTINGS = "ToDoOptions";

  private List _tagList;
  private List _priorityList;
  private int _priorityIdGenerator;
  private String _dateFormatString;
  private List _filterList;

  {
    _tagList = new ArrayList();
    _priorityList = new ArrayList();
    // getUniquePriorityId pre-increments this counter, so with a start of 100 the first id handed
    // out is 101.
    _priorityIdGenerator = 100;
    _filterList = new ArrayList();
  }

  public ToDoOptions()
  {
    // set the default state of a ToDoOptions object
    DateFormat initDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    // Only a SimpleDateFormat exposes a pattern string; any other format leaves the field null, so
    // the resource default below is used instead.
    if(initDateFormat instanceof SimpleDateFormat){
      _dateFormatString = ((SimpleDateFormat)initDateFormat).toPattern();
    }
    if(_dateFormatString == null){
      SimpleDateFormat  sDateFormat = new SimpleDateFormat(
        ToDoArb.getString(ToDoArb.DEFAULT_DATE_FORMAT));
      _dateFormatString = sDateFormat.toPattern();
    }
  }

  public List getTagList() {
    return _tagList;
  }

  /**
   * These setters keep the caller's list itself, not a copy; copyToImpl clears a target's lists in
   * place, so a copy target must never hold null lists.
   */
  public void setTagList(List list) {
    _tagList = list;
  }

  public List getPriorityList() {
    return _priorityList;
  }

  public void setPriorityList(List list) {
    _priorityList = list;
  }

  public List getFilterList() {
    return _filterList;
  }

  public void setFilterList(List list) {
    _filterList = list;
  }

  public int getPriorityIdGenerator() {
    return _priorityIdGenerator;
  }

  public void setPriorityIdGenerator(int id) {
    _priorityIdGenerator = id;
  }

  /**
   * Increments first and stores the result; for example, a counter of 100 returns 101 and the next
   * call returns 102.
   */
  public int getUniquePriorityId() {
    return ++_priorityIdGenerator;
  }

  public String getDateFormatString() {
    return _dateFormatString;
  }

  public void setDateFormatString(String dateFormatString) {
    _dateFormatString = dateFormatString;
  }

  public boolean equals(Object obj)
  {
    // The instanceof test also rejects null before any cast.
    if ( !(obj instanceof ToDoOptions) )
      return false;
    if ( this == obj )
      return true;
    ToDoOptions compareObj = (ToDoOptions)obj;
    if ( hasStringChanged( getDateFormatString(),
           compareObj.getDateFormatString() ) )
      return false;
    if ( !ModelUtil.areEqual(getFilterList(), compareObj.getFilterList()) )
      return false;
    if ( !ModelUtil.areEqual(getPriorityList(), compareObj.getPriorityList()) )
      return false;
    if ( !ModelUtil.areEqual(getTagList(), compareObj.getTagList()) )
      return false;
    return true;
  }

  public Object copyTo(Object target)
  {
    // A null target gets a fresh instance; a target of any other type fails the cast with
    // ClassCastException.
    ToDoOptions copy = (target == null) ? new ToDoOptions() : (ToDoOptions)target;
    copyToImpl(copy);
    return copy;
  }

  // deep-copies the lists into the target and notifies its listeners
  protected final void copyToImpl(ToDoOptions copy)
  {
    // Clearing first makes the target end up with exactly the source's elements rather than old
    // ones plus appended copies, and anyone holding the target's list objects sees the new
    // contents.
    copy._tagList.clear();
    ModelUtil.deepCopy(_tagList, copy._tagList);
    copy._priorityList.clear();
    ModelUtil.deepCopy(_priorityList, copy._priorityList);
    copy._filterList.clear();
    ModelUtil.deepCopy(_filterList, copy._filterList);
    copy._dateFormatString = _dateFormatString;
    copy._priorityIdGenerator = _priorityIdGenerator;
    // Fired only after every field is copied, so listeners never see a half-updated target.
    copy.fireChangeEvent();
  }

  ToDoPriority[] getPriorityDataModel() {
    List list = getPriorityList();
    int listLen = list.size();
    ToDoPriority[] priorities = new ToDoPriority[listLen];
    priorities = (ToDoPriority[])list.toArray(priorities);
    return priorities;
  }

  /**
   * Null-safe comparison: two nulls count as unchanged, exactly one null counts as changed,
   * otherwise equals decides, so "M/d/yy" against null returns true.
   */
  private static boolean hasStringChanged(String oldString, String newString)
  {
    // null check.
    if (oldString == null && newString == null)
      return false;
    if (oldString == null && newString != null ||
        oldString != null && newString == null)
      return true;
    return !oldString.equals(newString);
  }
}
