/*
 * Defines text-decoration as a simple property whose parsing is handed to the level-1 parsing
 * helper instead of the base keyword lookup; the helper's result is tagged with this property
 * before it is returned.
 */
package oracle.jdevimpl.webapp.model.css.level1;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.parser.css.Level1ParsingUtil;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * text-decoration : none | [ underline || overline || line-through || blink ]
 */
public class TextDecorationProperty extends SimpleProperty
{
  public TextDecorationProperty(String name, boolean inhereted, OCSSValue initValue,
                                KeywordValue[] values)
  {
    // No value type is given, so only the keywords passed in describe the accepted values.
    super(name, inhereted, initValue, null, values);
  }

  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException
  {
    OCSSValue v = Level1ParsingUtil.parseTextDecoration(lexUnit);
    v.setProperty(this);
    return v;
  }
}
