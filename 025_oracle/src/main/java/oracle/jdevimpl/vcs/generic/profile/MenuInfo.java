/*
 * Keeps the sections of one menu in the order they were added, and rejects anything that is not a
 * MenuSectionInfo.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

/**
 *  A menu.
 *
 *
 */
public final class MenuInfo
  extends AbstractIdentifiable
{
  public void addSection(Object o)
  {
    if (!(o instanceof MenuSectionInfo))
    {
      throw new IllegalArgumentException();
    }

    _sections.add(o);
  }


  public List getMenuSections()
  {
    // Callers get a read-only view that still reflects sections added later.
    return Collections.unmodifiableList(_sections);
  }


  void initialize()
  {
    _sections = new ArrayList(10);
  }


  public MenuInfo()
  {
    initialize();
  }


  private List _sections;
}
