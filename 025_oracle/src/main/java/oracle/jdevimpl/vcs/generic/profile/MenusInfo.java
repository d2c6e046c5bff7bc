/*
 * Indexes menus by their ID so getMenu can find one, returning null for an unknown id.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.HashMap;
import java.util.Map;

/**
 *  Menu container.
 *
 *
 */
public final class MenusInfo
{
  public void addVcsMenu(Object o)
  {
    if (!(o instanceof MenuInfo))
    {
      throw new IllegalArgumentException();
    }

    // A second menu with the same ID replaces the first.
    _menus.put(((MenuInfo)o).getID(), o);
  }


  public MenuInfo getMenu(String menuId)
  {
    return (MenuInfo)_menus.get(menuId);
  }


  /**
   *  Initializes this container.
   */
  void initialize()
  {
    _menus = new HashMap(10);
  }


  /**
   *  Creates a menu container.
   */
  public MenusInfo()
  {
    initialize();
  }


  private Map _menus;
}
