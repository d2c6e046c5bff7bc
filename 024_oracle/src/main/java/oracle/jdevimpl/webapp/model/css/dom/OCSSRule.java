package oracle.jdevimpl.webapp.model.css.dom;

import java.io.IOException;
import java.io.PrintWriter;

import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleSheet;

/**
 * Base of the rules of a style sheet.
 */
public abstract class OCSSRule
  implements CSSRule
{
  protected OCSSRule(OCSSStyleSheet parent)
  {
    this.parent = parent;
  }

  public CSSStyleSheet getParentStyleSheet()
  {
    return parent;
  }

  public OCSSStyleSheet getOParentStyleSheet()
  {
    return parent;
  }

  /**
   * The place of the rule in its style sheet: of two rules of equal specificity the later one wins.
   */
  public int getWeight()
  {
    return parent == null ? 0 : parent.indexOf(this);
  }

  /**
   * Writes the rule as CSS text.
   */
  public abstract void dump(PrintWriter w) throws IOException;

  public String toString()
  {
    return getCssText();
  }

  private final OCSSStyleSheet parent;
}
