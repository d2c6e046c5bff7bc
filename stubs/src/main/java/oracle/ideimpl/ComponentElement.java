// Part of the IDE host stand-in: a model element for a component selected in an open node's editor.
package oracle.ideimpl;

import java.awt.Component;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;

public class ComponentElement implements Element
{
  private final Component component;

  public ComponentElement(Component component)
  {
    this.component = component;
  }

  /** The component. */
  public Object getData()
  {
    return component;
  }

  public String getShortLabel()
  {
    String name = component.getName();
    return name != null ? name : component.getClass().getSimpleName();
  }

  public String getLongLabel()
  {
    return component.getClass().getName();
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return getLongLabel();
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
