/*
 * Parses a font family value by running the in-list parser and turning its result into either a
 * single value or a CSSException; no value type or keyword list is passed to the superclass.
 */
package oracle.jdevimpl.webapp.model.css.level1;

import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.parser.css.Level1ParsingUtil;
import oracle.jdevimpl.webapp.parser.css.ParsedList;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

public class FontFamilyProperty extends SimpleProperty {

  public FontFamilyProperty(String name, boolean inhereted, OCSSValue initValue) {
    super(name, inhereted, initValue, null, null);
  }

  @Override
  public OCSSValue parseValue(LexicalUnit lexUnit) throws CSSException {
    // Checks run in this order: a stored parse error comes first, then any token left after the
    // value, then a missing value, so trailing input is rejected.
    ParsedList rv = parseInListValue(lexUnit);
    if (rv.cssException != null)
      throw rv.cssException;
    if (rv.nextLexUnit != null)
      throw new CSSException("Unexpected token after property: " + getName());
    if (rv.value == null)
      throw new CSSException("Invalid value for property: " + getName());
    return rv.value;
  }
  
  @Override
  public ParsedList parseInListValue(LexicalUnit lexUnit) {
    return Level1ParsingUtil.parseFontFamilyInList(lexUnit);
  }
}
