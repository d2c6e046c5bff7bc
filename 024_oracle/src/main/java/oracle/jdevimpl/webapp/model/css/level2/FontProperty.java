/*
 * Parses the font shorthand along one of three paths. 'inherit' returns the shared constant. A
 * lone system-font keyword returns that keyword. Anything else goes to the level-1 font parser,
 * whose result is tagged with this property.
 */
package oracle.jdevimpl.webapp.model.css.level2;

import oracle.jdevimpl.webapp.model.css.CSSConstants;
import oracle.jdevimpl.webapp.model.css.PropertyImpl;
import oracle.jdevimpl.webapp.model.css.ShorthandProperty;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.parser.css.Level1ParsingUtil;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * font : [ [ font-style || font-variant || font-weight ]? font-size [ / line-height ]? font-family ]
 * | caption | icon | menu | message-box | small-caption | status-bar | inherit
 */
public class FontProperty extends ShorthandProperty
{
  public FontProperty(String name, boolean inherited, KeywordValue[] systemFonts,
                      PropertyImpl[] properties)
  {
    // The system-font keywords are handed to the base as this property's keyword list.
    super(name, inherited, properties, systemFonts);
  }

  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException
  {
    // The shared constant is returned untagged, as is a matched system-font keyword below.
    if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_INHERIT)
      return CSSConstants.V_INHERIT;
    if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_IDENT &&
        lexUnit.getNextLexicalUnit() == null)
    {
      // Keywords are compared by identity, so the lookup must return the very instance the list
      // holds. A lone name not in the list, a null list, or any value with a second unit falls
      // through to the full parser.
      KeywordValue k = KeywordValue.getKeywordFromName(lexUnit.getStringValue());
      KeywordValue[] systemFonts = getValidKeywords();
      for (int i = 0; systemFonts != null && i < systemFonts.length; i++)
        if (k == systemFonts[i])
          return k;
    }
    OCSSValue v = Level1ParsingUtil.parseFont(lexUnit);
    v.setProperty(this);
    return v;
  }
}
