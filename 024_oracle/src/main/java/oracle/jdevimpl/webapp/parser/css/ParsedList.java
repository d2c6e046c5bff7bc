package oracle.jdevimpl.webapp.parser.css;

import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

/**
 * What parsing one property's value out of a longer list of lexical units gives: the value, the
 * first unit not used by it, or the error when the units did not fit the property.
 */
public class ParsedList
{
  public OCSSValue value;
  public LexicalUnit nextLexUnit;
  public CSSException cssException;
}
