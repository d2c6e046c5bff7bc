package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.parser.css.ParsedList;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * A property that sets several others at once. Its members may be given in any order, each at
 * most once; a member left out takes its initial value. The value is a list holding one value per
 * member, in the members' order.
 */
public class ShorthandProperty
  extends PropertyImpl
{
  public ShorthandProperty(String name, boolean inherited, PropertyImpl[] properties)
  {
    this(name, inherited, properties, null);
  }

  public ShorthandProperty(String name, boolean inherited, PropertyImpl[] properties,
                           KeywordValue[] keywords)
  {
    super(name, null, inherited);
    this.properties = properties;
    this.keywords = keywords;
  }

  public boolean isShorthand()
  {
    return true;
  }

  /**
   * The properties this one sets.
   */
  public PropertyImpl[] getProperties()
  {
    return properties;
  }

  /**
   * The properties a shorthand property sets.
   */
  public static Property[] getLonghandsFor(Property shorthand)
  {
    return ((ShorthandProperty)shorthand).getProperties();
  }

  /**
   * The position of a property among the ones this one sets, or -1.
   */
  public int getIndexFor(Property property)
  {
    for (int i = 0; i < properties.length; i++)
      if (properties[i] == property)
        return i;
    return -1;
  }

  public KeywordValue[] getValidKeywords()
  {
    return keywords;
  }

  public OCSSValue parseValue(LexicalUnit lexUnit)
    throws CSSException
  {
    if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_INHERIT)
      return CSSConstants.V_INHERIT;
    OCSSValue[] values = new OCSSValue[properties.length];
    while (lexUnit != null)
    {
      boolean found = false;
      for (int i = 0; i < properties.length && !found; i++)
      {
        if (values[i] != null)
          continue;
        ParsedList list = properties[i].parseInListValue(lexUnit);
        if (list.cssException == null && list.value != null)
        {
          values[i] = list.value;
          lexUnit = list.nextLexUnit;
          found = true;
        }
      }
      if (!found)
        throw new CSSException("Invalid value for property: " + getName());
    }
    OCSSValueList rv = new OCSSValueList();
    for (int i = 0; i < properties.length; i++)
      rv.add(values[i] != null ? values[i] : properties[i].getInitialValue());
    rv.setProperty(this);
    return rv;
  }

  public ParsedList parseInListValue(LexicalUnit lexUnit)
  {
    ParsedList rv = new ParsedList();
    try
    {
      rv.value = parseValue(lexUnit);
    }
    catch (CSSException e)
    {
      rv.cssException = e;
      rv.nextLexUnit = lexUnit;
    }
    return rv;
  }

  private final PropertyImpl[] properties;
  private final KeywordValue[] keywords;
}
