/*
 * Describes a CSS property whose initial value is a pair of zero percentages and which accepts
 * lengths, percentages and the keywords top, center, bottom, left and right. It hands the parsing
 * of both standalone and in-list values to Level1ParsingUtil.
 */
package oracle.jdevimpl.webapp.model.css.level1;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.parser.css.Level1ParsingUtil;
import oracle.jdevimpl.webapp.parser.css.ParsedList;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.dom.css.CSSPrimitiveValue;

public class BgPositionProperty extends SimpleProperty {

  /**
   * Every instance shares this list as its initial value; the static block below fills it once,
   * when the class loads.
   */
  private static final OCSSValueList INIT_VALUE = new OCSSValueList();

  static {
    final OCSSPrimitiveValue zeroPercent = new OCSSPrimitiveValue(0.0f,
                                                            CSSPrimitiveValue.CSS_PERCENTAGE);
    // The same 0% object is added twice, so the list holds two entries that refer to one value.
    INIT_VALUE.add(zeroPercent);
    INIT_VALUE.add(zeroPercent);
  }

  public BgPositionProperty(String name, boolean inherit) {
    super(name, inherit, INIT_VALUE, T_LENGTH_PERC,
          new KeywordValue[] { CSS1.V_TOP, CSS1.V_CENTER, CSS1.V_BOTTOM,
          CSS1.V_LEFT, CSS1.V_RIGHT });
  }

  @Override
  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException {
    return Level1ParsingUtil.parseBgPosition(lexUnit);
  }

  @Override
  public ParsedList parseInListValue(LexicalUnit lexUnit) {
    return Level1ParsingUtil.parseBgPositionInList(lexUnit);
  }
}
