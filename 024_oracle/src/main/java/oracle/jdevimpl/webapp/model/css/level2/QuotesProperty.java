/*
 * Describes a property that accepts strings or the keyword none, answering the inherit keyword
 * itself and passing other input to Level2ParsingUtil.parseQuotes.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.parser.css.Level2ParsingUtil;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

public class QuotesProperty extends SimpleProperty {
  protected QuotesProperty(String name, OCSSValue initValue, boolean inherit) {
    super(name, inherit, initValue, T_STRING, new KeywordValue[] { CSS2.V_NONE } );
  }

  @Override
  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException {
    // Inherit is caught here so the helper parser never sees it; every other unit type falls
    // through.
    switch (lexUnit.getLexicalUnitType()) {
      case LexicalUnit.SAC_INHERIT: return CSS2.V_INHERIT;
    }
    return Level2ParsingUtil.parseQuotes(lexUnit);
  }

}
