// Stand-in for the IDE host's default model element (oracle.ide.model.DefaultElement): an element with attribute flags that is its own data and has no children unless a subclass gives them.
package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

public class DefaultElement implements Element
{
  public DefaultElement()
  {
  }

  public String getShortLabel()
  {
    return "";
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return getLongLabel();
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
    return null;
  }

  public Attributes getAttributes()
  {
    if (attributes == null)
      attributes = new Attributes();
    return attributes;
  }

  public String toString()
  {
    return getShortLabel();
  }

  private Attributes attributes;
}
