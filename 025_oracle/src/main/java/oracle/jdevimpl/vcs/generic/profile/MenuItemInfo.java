/*
 * Holds the action id of a single menu item, stored and returned as given.
 */
package oracle.jdevimpl.vcs.generic.profile;

/**
 *  A menu item.
 *
 *
 */
public final class MenuItemInfo
{
  public void setActionId(String actionId)
  {
    _actionId = actionId;
  }


  public String getActionId()
  {
    return _actionId;
  }


  private String _actionId;
}
