package oracle.jdevimpl.webapp.parser.css;

import java.io.IOException;
import java.io.StringReader;

import com.steadystate.css.parser.SACParserCSS21;

import oracle.javatools.parser.css.Tokenizer;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedConditionFactory;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CSSParseException;
import org.w3c.css.sac.InputSource;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.css.sac.Locator;
import org.w3c.css.sac.SelectorList;

/**
 * The built-in CSS parser (CSS 2.1 grammar), with the extended parser's entry points that take
 * the source text itself, positions counted from a start offset, and a target namespace.
 */
public class Parser
  extends SACParserCSS21
  implements ExtendedParser
{
  public Parser()
  {
  }

  public void setTargetNamespace(String ns)
  {
    targetNamespace = ns;
  }

  public String getTargetNamespace()
  {
    return targetNamespace;
  }

  public void parseStyleDeclaration(String source) throws CSSException, IOException
  {
    parseStyleDeclaration(new InputSource(new StringReader(skipLeadingSpace(source))));
  }

  public void parseDeclaration(String source) throws CSSException, IOException
  {
    parseStyleDeclaration(new InputSource(new StringReader(skipLeadingSpace(source))));
  }

  /**
   * The grammar's declaration list does not start with white space.
   */
  private static String skipLeadingSpace(String source)
  {
    int i = 0;
    while (i < source.length() && Character.isWhitespace(source.charAt(i)))
      i++;
    return source.substring(i);
  }

  public void parseRule(String source) throws CSSException, IOException
  {
    parseRule(new InputSource(new StringReader(source)));
  }

  public SelectorList parseSelectors(String selectors) throws CSSException, IOException
  {
    return parseSelectors(new InputSource(new StringReader(selectors)));
  }

  public LexicalUnit parsePropertyValue(String source) throws CSSException, IOException
  {
    return parsePropertyValue(new InputSource(new StringReader(source)));
  }

  public boolean parsePriority(String source) throws CSSException, IOException
  {
    return parsePriority(new InputSource(new StringReader(source)));
  }

  /**
   * A declaration the document handler refuses (a property or a value the CSS level does not
   * take) is reported to the error handler as an error at the declaration; parsing goes on.
   */
  protected void handleProperty(String name, LexicalUnit value, boolean important, Locator locator)
  {
    try
    {
      super.handleProperty(name, value, important, locator);
    }
    catch (CSSParseException e)
    {
      getErrorHandler().error(e);
    }
    catch (CSSException e)
    {
      getErrorHandler().error(new CSSParseException(e.getMessage(), locator));
    }
  }

  public void setExtendedConditionFactory(ExtendedConditionFactory f)
  {
    setConditionFactory(f);
  }

  public void setStartOffset(int l, int c)
  {
    startLine = l;
    startColumn = c;
  }

  public Tokenizer getTokenizer()
  {
    return null;
  }

  public int getLine()
  {
    return token == null ? startLine : startLine + token.beginLine - 1;
  }

  public int getColumn()
  {
    return token == null ? startColumn
                         : (token.beginLine == 1 ? startColumn : 0) + token.beginColumn;
  }

  public int getPrevLine()
  {
    return token == null ? startLine : startLine + token.endLine - 1;
  }

  public int getPrevColumn()
  {
    return token == null ? startColumn
                         : (token.endLine == 1 ? startColumn : 0) + token.endColumn;
  }

  private String targetNamespace;
  private int startLine = 1;
  private int startColumn;
}
