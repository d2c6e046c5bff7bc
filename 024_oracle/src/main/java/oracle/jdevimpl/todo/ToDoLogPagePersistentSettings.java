package oracle.jdevimpl.todo;

import oracle.javatools.controls.nicetable.NiceTablePersistentSettings;

/**
 * What the task window keeps between sessions: the command of its scope (current workspace,
 * project or file) and the layout of its table.
 */
public final class ToDoLogPagePersistentSettings
{
  public ToDoLogPagePersistentSettings()
  {
  }

  public String getScopeAction()
  {
    return _scopeAction;
  }

  public void setScopeAction(String scopeAction)
  {
    _scopeAction = scopeAction;
  }

  public NiceTablePersistentSettings getNiceTableSettings()
  {
    return _niceTableSettings;
  }

  public void setNiceTableSettings(NiceTablePersistentSettings niceTableSettings)
  {
    _niceTableSettings = niceTableSettings;
  }

  private String _scopeAction;
  private NiceTablePersistentSettings _niceTableSettings;
}
