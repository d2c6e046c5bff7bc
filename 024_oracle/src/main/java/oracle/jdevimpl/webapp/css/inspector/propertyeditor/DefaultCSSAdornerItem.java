package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import java.beans.PropertyVetoException;

import javax.swing.Icon;

import oracle.jdevimpl.webapp.model.css.Property;

/**
 * A value item of a CSS property shown with an icon: its text is the value it stands for (a
 * keyword, "inherit").
 */
public class DefaultCSSAdornerItem
  implements CSSAdornerItem
{
  private final Icon icon;
  private final String text;
  private final Object value;
  private final Property property;

  public DefaultCSSAdornerItem(Icon icon, String text, Object value, Property property)
  {
    this.icon = icon;
    this.text = text;
    this.value = value;
    this.property = property;
  }

  public Property getProperty()
  {
    return property;
  }

  /**
   * The value the item stands for (a keyword value), as it was given.
   */
  public Object getValue()
  {
    return value;
  }

  public Icon getIcon()
  {
    return icon;
  }

  public String getDisplayText()
  {
    return text;
  }

  public String selectValue()
    throws PropertyVetoException
  {
    return text;
  }

  public int compareTo(Object o)
  {
    return String.CASE_INSENSITIVE_ORDER.compare(getDisplayText(), ((CSSAdornerItem)o).getDisplayText());
  }

  public String toString()
  {
    return getDisplayText();
  }
}
