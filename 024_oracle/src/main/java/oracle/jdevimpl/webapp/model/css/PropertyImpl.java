package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;
import oracle.jdevimpl.webapp.parser.css.ParsedList;
import oracle.jdevimpl.webapp.parser.css.ParserFactory;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * Base of the CSS properties: the name, initial value and inheritance of a property, the group
 * the editor shows it in, and the parsing of a value from its text through the SAC parser.
 */
public abstract class PropertyImpl
  implements Property
{
  protected PropertyImpl(String name, OCSSValue initialValue, boolean inherited)
  {
    this.name = name;
    this.initialValue = initialValue;
    this.inherited = inherited;
  }

  public String getName()
  {
    return name;
  }

  public OCSSValue getInitialValue()
  {
    return initialValue;
  }

  public boolean isInheriteable()
  {
    return inherited;
  }

  public boolean isShorthand()
  {
    return false;
  }

  /**
   * Parses the text into lexical units, then the units into a value of this property.
   */
  public OCSSValue parseValue(String propertyValue)
    throws CSSException
  {
    LexicalUnit lexUnit;
    try
    {
      ExtendedParser parser = ParserFactory.getFactory().makeExtendedParser();
      lexUnit = parser.parsePropertyValue(propertyValue);
    }
    catch (CSSException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new CSSException(e);
    }
    if (lexUnit == null)
      throw new CSSException(propertyValue);
    return parseValue(lexUnit);
  }

  public abstract OCSSValue parseValue(LexicalUnit lexUnit)
    throws CSSException;

  /**
   * Parses this property's value from the start of a list of units; the rest is left in the
   * result for the next property.
   */
  public abstract ParsedList parseInListValue(LexicalUnit lexUnit);

  public String toString(OCSSValue value)
  {
    return value == null ? "" : value.toString();
  }

  /**
   * The group, expert and proprietary flags and description the editors show the property with.
   */
  public void setExtraInfo(int group, boolean expert, boolean proprietary, String description)
  {
    this.group = group;
    this.expert = expert;
    this.proprietary = proprietary;
    this.description = description;
  }

  public int getGroup()
  {
    return group;
  }

  public boolean isExpert()
  {
    return expert;
  }

  public boolean isProprietary()
  {
    return proprietary;
  }

  public String getDescription()
  {
    return description;
  }

  public String toString()
  {
    return name;
  }

  private final String name;
  private final OCSSValue initialValue;
  private final boolean inherited;
  private int group;
  private boolean expert;
  private boolean proprietary;
  private String description;
}
