package oracle.jdevimpl.webapp.model.css;

import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.parser.css.Level2ParsingUtil;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * Values and properties shared by the CSS levels: 'inherit' and the counter properties.
 */
public interface CSSConstants
{
  /**
   * The 'inherit' value, accepted by every property.
   */
  OCSSValue V_INHERIT = new OCSSValue()
  {
    public short getCssValueType()
    {
      return CSS_INHERIT;
    }

    public OCSSValue copy()
    {
      return this;
    }

    public String toString()
    {
      return "inherit";
    }
  };

  //counter-increment : [ <identifier> <integer>? ]+ | none | inherit
  SimpleProperty COUNTER_INCREMENT = new CounterProperty("counter-increment", 1);

  //counter-reset : [ <identifier> <integer>? ]+ | none | inherit
  SimpleProperty COUNTER_RESET = new CounterProperty("counter-reset", 0);

  /**
   * A list of counter names, each with the integer it is incremented by or reset to.
   */
  class CounterProperty extends SimpleProperty
  {
    CounterProperty(String name, int defaultValue)
    {
      super(name, false, KeywordConstants.V_NONE, null,
            new KeywordValue[] { KeywordConstants.V_NONE });
      this.defaultValue = defaultValue;
    }

    public OCSSValue parseValue(LexicalUnit lexUnit)
      throws CSSException
    {
      if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_INHERIT ||
          (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_IDENT &&
           KeywordValue.getKeywordFromName(lexUnit.getStringValue()) == KeywordConstants.V_NONE))
        return super.parseValue(lexUnit);
      OCSSValue v = Level2ParsingUtil.parseCounterFunction(lexUnit,
        new OCSSPrimitiveValue(defaultValue, OCSSPrimitiveValue.CSS_NUMBER));
      v.setProperty(this);
      return v;
    }

    private final int defaultValue;
  }
}
