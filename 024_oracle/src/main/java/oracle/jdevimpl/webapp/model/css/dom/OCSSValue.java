package oracle.jdevimpl.webapp.model.css.dom;

import oracle.jdevimpl.webapp.model.css.Property;

import org.w3c.dom.css.CSSValue;

/**
 * Base of the CSS values of the style model: a value knows the property it was parsed for and
 * prints itself as CSS text.
 */
public abstract class OCSSValue
  implements CSSValue
{
  protected OCSSValue()
  {
  }

  public Property getProperty()
  {
    return property;
  }

  public void setProperty(Property p)
  {
    property = p;
  }

  public String getCssText()
  {
    return toString();
  }

  public void setCssText(String cssText)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * A value of its own, to be changed without touching this one.
   */
  public abstract OCSSValue copy();

  private Property property;
}
