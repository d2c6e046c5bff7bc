package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;

import org.w3c.css.sac.CSSException;

/**
 * A CSS property as the metadata of a CSS level describes it: its name, its initial value and
 * how its values are parsed and printed.
 */
public interface Property
{
  public String getName();

  public OCSSValue getInitialValue();

  public boolean isInheriteable();

  /**
   * True for a property that sets several others ("border", "margin", "font" ...).
   */
  public boolean isShorthand();

  /**
   * Parses a value written for this property.
   */
  public OCSSValue parseValue(String propertyValue) throws CSSException;

  /**
   * The CSS text of a value of this property.
   */
  public String toString(OCSSValue value);

  /**
   * The id of the group the editors show the property in (a group of its CSS level).
   */
  public int getGroup();

  /**
   * An expert property is left out of the inspector's simple view.
   */
  public boolean isExpert();

  /**
   * A proprietary property is not offered by the editors.
   */
  public boolean isProprietary();

  /**
   * The text the editors describe the property with.
   */
  public String getDescription();
}
