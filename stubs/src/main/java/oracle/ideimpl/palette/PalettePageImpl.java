// Stand-in for the IDE host's palette page: a named page holding its items, its editor class and the file types it shows for.
package oracle.ideimpl.palette;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.palette.PalettePage;

public class PalettePageImpl implements PalettePage
{
  private final String name;
  private final List items = new ArrayList();
  private String pageEditor;
  private String showForTypes;
  private String technologyScope;

  public PalettePageImpl(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public List getItems()
  {
    return items;
  }

  public void setPageEditor(String pageEditor)
  {
    this.pageEditor = pageEditor;
  }

  public void setShowForTypes(String showForTypes)
  {
    this.showForTypes = showForTypes;
  }

  public void setTechnologyScope(String technologyScope)
  {
    this.technologyScope = technologyScope;
  }

  /** Adds an item: its type, its data (a URL), whether it is user made, its label, name and page type; icon and tooltip may be null. */
  public void addPaletteItem(String type, String data, boolean userItem, String label, String name,
                             String pageType, String icon, String tooltip)
  {
    items.add(new String[] { type, data, label, name, pageType });
  }
}
