package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.parser.css.ParsedList;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * A shorthand for the four sides of a box (members top, right, bottom, left): one value sets all
 * sides, two set top/bottom and right/left, three set top, right/left and bottom.
 */
public class FourValueShorthandProperty
  extends ShorthandProperty
{
  public FourValueShorthandProperty(String name, boolean inherited, PropertyImpl[] properties,
                                    KeywordValue[] keywords)
  {
    super(name, inherited, properties, keywords);
  }

  public OCSSValue parseValue(LexicalUnit lexUnit)
    throws CSSException
  {
    if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_INHERIT)
      return CSSConstants.V_INHERIT;
    PropertyImpl[] sides = getProperties();
    OCSSValue[] values = new OCSSValue[4];
    int n = 0;
    while (lexUnit != null)
    {
      if (n == 4)
        throw new CSSException("Unexpected token after property: " + getName());
      ParsedList list = sides[n].parseInListValue(lexUnit);
      if (list.cssException != null)
        throw list.cssException;
      values[n++] = list.value;
      lexUnit = list.nextLexUnit;
    }
    if (n == 0)
      throw new CSSException("Invalid value for property: " + getName());
    if (n < 2) values[1] = values[0];
    if (n < 3) values[2] = values[0];
    if (n < 4) values[3] = values[1];
    OCSSValueList rv = new OCSSValueList();
    for (int i = 0; i < 4; i++)
      rv.add(values[i]);
    rv.setProperty(this);
    return rv;
  }
}
