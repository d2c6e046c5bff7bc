package oracle.jdevimpl.webapp.model.css.sacext;

import java.io.IOException;

import oracle.javatools.parser.css.Tokenizer;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.css.sac.Parser;
import org.w3c.css.sac.SelectorList;

/**
 * SAC parser extended to parse directly from strings, check a target namespace, use an extended
 * condition factory, and expose its tokenizer and the current and previous token positions.
 */
public interface ExtendedParser extends Parser {
  
  /**
   * Set the target namespace, ie. one that the parent stylesheet must
   * be defined for. 
   * Pass <code>null</code> to stop this check.
   * Whenever this checking is enable / disabled, the parser
   * must be reset.
   * @param ns The namespace.
   */
  public void setTargetNamespace(String ns);
  
  /**
   * These take the source text itself instead of the InputSource used by the standard SAC Parser
   * methods. Parse errors are reported as CSSException.
   */
  public void parseStyleDeclaration(String source) throws CSSException, IOException;

  public void parseDeclaration(String source) throws CSSException, IOException;

  public void parseRule(String source) throws CSSException, IOException;
  
  public SelectorList parseSelectors(String selectors) throws CSSException, IOException;
  
  public LexicalUnit parsePropertyValue(String source) throws CSSException, IOException;

  public boolean parsePriority(String source) throws CSSException, IOException;

  /**
   * Takes the extended factory type so that structural and function conditions can be created
   * while parsing.
   */
  public void setExtendedConditionFactory(ExtendedConditionFactory f);  
  
  public void setStartOffset(int l, int c);
  
  public Tokenizer getTokenizer();
  
  /**
   * Returns the actual line number during the modification listener events.
   * @return
   */
  public int getLine();

  /**
   * Returns the actual column number during the modification listener events.
   * @return
   */
  public int getColumn();

  /**
   * Returns the line number of previous token.
   * @return
   */
  public int getPrevLine();

  /**
   * Returns the column number of previous token.
   * @return
   */
  public int getPrevColumn();
}
