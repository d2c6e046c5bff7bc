/*
 * Holds one property declaration: a property, its parsed value and an important flag. setAsText
 * turns text into a value with the property's own parser, and getValueAsString renders it back
 * through the property when that property is a shorthand. Two declarations are equal when they
 * share the same property object and have equal values. Importance plays no part in equality, and
 * the hash uses the property alone, which keeps it consistent with equals.
 */
package oracle.jdevimpl.webapp.model.css.dom;

import oracle.jdevimpl.webapp.model.css.Property;

import org.w3c.css.sac.CSSException;

public class PropertyDecl
{
  public PropertyDecl(Property p, OCSSValue v, boolean important)
  {
    property = p;
    value = v;
    this.important = important;
  }

  public PropertyDecl(Property p, OCSSValue v)
  { this(p, v, false); }

  public String getPropertyName()
  {
    return property.getName();
  }

  public Property getProperty()
  {
    return property;
  }

  public OCSSValue getValue()
  {
    return value;
  }

  public String getValueAsString()
  {
    return property.isShorthand() ? property.toString(value) : value.toString();
  }

  /**
   * value and important are assigned only after parseValue returns, so on a CSSException the
   * declaration keeps its previous value and flag.
   */
  public OCSSValue setAsText(String v, boolean important)
    throws CSSException
  {
    value = property.parseValue(v);
    this.important = important;
    return value;
  }

  public OCSSValue setAsText(String v)
    throws CSSException
  {
    return setAsText(v, false);
  }

  public boolean isImportant()
  {
    return important;
  }
  
  public int getType()
  {
    return value.getCssValueType();
  }

  public boolean equals(Object o)
  {
    try {
      if (o == null)
        return false;
      PropertyDecl d = (PropertyDecl)o;
      return (property == d.property &&
              value.equals(d.value));
    } catch (ClassCastException cce) {
      return false;
    }
  }

  public int hashCode()
  {
    return property.hashCode();
  }

  /**
   * Produces the form name:value, with " !important" appended only when the flag is set.
   */
  public String toString()
  {
    String s = getValueAsString();
    return (new StringBuffer())
      .append(getPropertyName())
      .append(":")
      .append(s)
      .append(important ? " !important": "")
      .toString();
  }

  /**
   * The copy shares the same property object but holds the value returned by value.copy().
   */
  public PropertyDecl copy()
  {
    return new PropertyDecl(property, value.copy(), important);
  }

  private final Property property;
  protected OCSSValue value;
  protected boolean important;
}
