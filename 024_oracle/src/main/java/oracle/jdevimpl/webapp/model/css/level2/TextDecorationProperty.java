/*
 * Extends the level 1 text decoration property with one addition: the inherit keyword yields
 * CSS2.V_INHERIT, and all other input goes to the level 1 parser unchanged.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

public class TextDecorationProperty 
  extends oracle.jdevimpl.webapp.model.css.level1.TextDecorationProperty {

  public TextDecorationProperty(String n, boolean inhereted, OCSSValue initValue, 
                         KeywordValue[] values) {
    super(n, inhereted, initValue, values);
  }

  @Override
  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException {
    // Only the inherit unit is intercepted before delegating to super.
    switch (lexUnit.getLexicalUnitType()) {
      case LexicalUnit.SAC_INHERIT: return CSS2.V_INHERIT;
    }
    return super.parseValue(lexUnit);
  }
}
