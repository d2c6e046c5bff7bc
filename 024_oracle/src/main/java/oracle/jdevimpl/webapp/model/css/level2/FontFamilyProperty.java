/*
 * Adds CSS2 'inherit' handling in front of the level-1 font-family parser.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * CSS2 form of the level-1 font-family property, with 'inherit' added.
 */
public class FontFamilyProperty
  extends oracle.jdevimpl.webapp.model.css.level1.FontFamilyProperty {

  public FontFamilyProperty(String name, boolean inhereted, OCSSValue initValue) {
    super(name, inhereted, initValue);
  }

  @Override
  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException {
    // 'inherit' returns the shared CSS2.V_INHERIT without tagging it with this property; any other
    // first unit is parsed by the level-1 class.
    switch (lexUnit.getLexicalUnitType()) {
      case LexicalUnit.SAC_INHERIT: return CSS2.V_INHERIT;
    }
    return super.parseValue(lexUnit);
  }
}
