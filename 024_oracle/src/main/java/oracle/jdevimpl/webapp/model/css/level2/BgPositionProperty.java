/*
 * Adds CSS2 'inherit' handling in front of the level-1 background-position parser.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * CSS2 form of the level-1 background-position property, with 'inherit' added.
 */
public class BgPositionProperty
  extends oracle.jdevimpl.webapp.model.css.level1.BgPositionProperty {

  public BgPositionProperty(String name, boolean inherit) {
    super(name, inherit);
  }

  @Override
  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException {
    // 'inherit' yields the shared CSS2.V_INHERIT constant unchanged, without setProperty, and
    // units after it are not examined; every other first unit goes to the level-1 parser.
    switch (lexUnit.getLexicalUnitType()) {
      case LexicalUnit.SAC_INHERIT: return CSS2.V_INHERIT;
    }
    return super.parseValue(lexUnit);
  }
}
