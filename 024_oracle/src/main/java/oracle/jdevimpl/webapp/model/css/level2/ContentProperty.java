/*
 * Parses the content property, passing everything but 'inherit' to the level-2 parsing helper and
 * tagging the helper's value with this property.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.parser.css.Level2ParsingUtil;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * content : [ <string> | <uri> | <counter> | attr(X) | open-quote | close-quote | no-open-quote |
 * no-close-quote ]+ | inherit
 */
public class ContentProperty extends SimpleProperty
{
  public ContentProperty(String name, OCSSValue initValue, boolean inherited)
  {
    // Neither a value type nor keywords are given, so the helper alone decides which units are
    // valid.
    super(name, inherited, initValue, null, null);
  }

  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException
  {
    if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_INHERIT)
      return super.parseValue(lexUnit);
    OCSSValue v = Level2ParsingUtil.parseContent(lexUnit);
    v.setProperty(this);
    return v;
  }
}
