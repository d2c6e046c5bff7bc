/*
 * Keeps the items of one menu section in insertion order and accepts only MenuItemInfo objects;
 * anything else, null included, throws IllegalArgumentException.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

/**
 *  A menu section.
 *
 *
 */
public final class MenuSectionInfo
  extends AbstractIdentifiable
{
  public void addMenuItem(Object o)
  {
    if (!(o instanceof MenuItemInfo))
    {
      throw new IllegalArgumentException();
    }

    _items.add(o);
  }


  public List getMenuItems()
  {
    // Adding through this view throws UnsupportedOperationException.
    return Collections.unmodifiableList(_items);
  }


  void initialize()
  {
    _items = new ArrayList(10);
  }


  public MenuSectionInfo()
  {
    initialize();
  }


  private List _items;
}
