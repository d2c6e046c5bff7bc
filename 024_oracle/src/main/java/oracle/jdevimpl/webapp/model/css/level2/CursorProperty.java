/*
 * Parses cursor values either as a single keyword through the base parser or as a comma-separated
 * run of URIs ending in one keyword. URIs become primitive values of the type given at
 * construction, and the keyword is appended last to the same list, which alone is tagged with this
 * property.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * cursor : [ [<uri> ,]* keyword ] | inherit. A lone keyword is the value itself; with URIs the
 * value is the list of URIs followed by the keyword.
 */
public class CursorProperty extends SimpleProperty
{
  public CursorProperty(String name, boolean inherited, OCSSValue initValue, short uriType,
                        KeywordValue[] keywords)
  {
    super(name, inherited, initValue, null, keywords);
    this.uriType = uriType;
  }

  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException
  {
    if (lexUnit.getLexicalUnitType() != LexicalUnit.SAC_URI)
    {
      // A start that is not a URI must be the only unit: 'pointer' passes and 'pointer auto'
      // throws; 'inherit' also takes this path.
      if (lexUnit.getNextLexicalUnit() != null)
        throw new CSSException("Unexpected token after property: " + getName());
      return super.parseValue(lexUnit);
    }
    OCSSValueList rv = new OCSSValueList();
    while (lexUnit != null && lexUnit.getLexicalUnitType() == LexicalUnit.SAC_URI)
    {
      rv.add(new OCSSPrimitiveValue(lexUnit.getStringValue(), uriType));
      lexUnit = lexUnit.getNextLexicalUnit();
      // Every URI must be followed by a comma, so 'url(a) pointer' fails here, and the last unit
      // can never be a URI.
      if (lexUnit == null || lexUnit.getLexicalUnitType() != LexicalUnit.SAC_OPERATOR_COMMA)
        throw new CSSException("Invalid value for property: " + getName());
      lexUnit = lexUnit.getNextLexicalUnit();
    }
    // Exactly one unit must follow the last comma. 'url(a), url(b), pointer' gives [a, b,
    // pointer], while 'url(a),' leaves nothing after the comma and throws.
    if (lexUnit == null || lexUnit.getNextLexicalUnit() != null)
      throw new CSSException("Invalid value for property: " + getName());
    rv.add(super.parseValue(lexUnit));
    rv.setProperty(this);
    return rv;
  }

  private final short uriType;
}
