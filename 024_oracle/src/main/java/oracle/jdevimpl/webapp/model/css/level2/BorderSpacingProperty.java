/*
 * Parses border-spacing into a two-entry value list, reusing the base simple-property parser for
 * each length, with 0px as the initial value.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * One or two lengths (horizontal, then vertical; one length is used for both).
 */
public class BorderSpacingProperty extends SimpleProperty
{
  public BorderSpacingProperty(String name, boolean inherited)
  {
    super(name, inherited, new OCSSPrimitiveValue(0.0F, CSSPrimitiveValue.CSS_PX), T_LENGTH, null);
  }

  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException
  {
    // 'inherit' goes straight to the base parser, before any second unit is read.
    if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_INHERIT)
      return super.parseValue(lexUnit);
    OCSSValue horizontal = super.parseValue(lexUnit);
    LexicalUnit next = lexUnit.getNextLexicalUnit();
    // With one length, both entries are the same object: '2px' gives [2px, 2px] and '2px 4px'
    // gives [2px, 4px]; copying the list copies each entry separately.
    OCSSValue vertical = next == null ? horizontal : super.parseValue(next);
    // A third unit, as in '1px 2px 3px', is rejected with a CSSException.
    if (next != null && next.getNextLexicalUnit() != null)
      throw new CSSException("Unexpected token after property: " + getName());
    OCSSValueList rv = new OCSSValueList();
    rv.add(horizontal);
    rv.add(vertical);
    rv.setProperty(this);
    return rv;
  }
}
