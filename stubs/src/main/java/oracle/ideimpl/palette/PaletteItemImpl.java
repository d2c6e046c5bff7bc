// Stand-in for the IDE host's palette item: a named entry of a palette page; its long label names the class of the component it adds (a dynamic item's label is chosen by the user).
package oracle.ideimpl.palette;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.ide.palette.PaletteItem;

public class PaletteItemImpl implements PaletteItem, Element
{
  private final String name;
  private String longLabel;

  public PaletteItemImpl(String name, String longLabel)
  {
    this.name = name;
    this.longLabel = longLabel;
  }

  // the item's data (a user item's file URL), as the page's item
  private String info;

  public PaletteItemImpl(String name, String longLabel, String info)
  {
    this(name, longLabel);
    this.info = info;
  }

  public PaletteItemImpl getItem()
  {
    return this;
  }

  public String getInfo()
  {
    return info;
  }

  public String getShortLabel()
  {
    return name;
  }

  public String getLongLabel()
  {
    return longLabel;
  }

  public void setLongLabel(String longLabel)
  {
    this.longLabel = longLabel;
  }

  /** The class the item adds: its long label. */
  public String getClassName()
  {
    return longLabel;
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return longLabel;
  }

  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator getChildren()
  {
    return Collections.emptyIterator();
  }
}
