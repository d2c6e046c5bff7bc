package oracle.jdevimpl;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

/** Finding the parts of a page or dialog the tests work as a user would. */
public final class Components
{
  private Components()
  {
  }

  /** The first component of type under c, depth first; null when none. */
  public static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      if (child instanceof Container)
      {
        T found = find((Container) child, type);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** The first button under c showing text; null when none. */
  public static AbstractButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      if (child instanceof Container)
      {
        AbstractButton found = button((Container) child, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
