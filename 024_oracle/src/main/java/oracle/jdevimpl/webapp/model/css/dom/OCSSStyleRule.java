/*
 * Represents one CSS style rule as a selector paired with a declaration block, exposed through the
 * W3C CSSStyleRule interface. Both text setters throw, so the selector and the declaration are
 * fixed by the constructor. Rules order themselves by adding their weight difference to their
 * selector-specificity difference.
 */
package oracle.jdevimpl.webapp.model.css.dom;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSStyleRule;

public class OCSSStyleRule
  extends OCSSRule
  implements CSSStyleRule, Comparable
{
  public CSSStyleDeclaration getStyle()
  {
    return getOStyle();
  }

  public CSSRule getParentRule()
  {
    return null;
  }
  
  public OCSSStyleRule(OCSSStyleSheet parent, ContentSelector sel,
                       OCSSStyleDeclaration decl)
  {
    super(parent);
    selector = sel;
    this.decl = decl;
  }

  public OCSSStyleDeclaration getOStyle()
  {
    return decl;
  }

  public short  getType()
  {
    return CSSRule.STYLE_RULE;
  }

  public ContentSelector getSelector()
  {
    return selector;
  }

  /**
   * Narrows to the typed overload; an argument that is not an OCSSStyleRule throws
   * ClassCastException.
   */
  public int compareTo(Object o)
  {
    return compareTo((OCSSStyleRule)o);
  }

  /**
   * The two differences are summed rather than compared in turn: weights 2 and 1 with
   * specificities 10 and 20 give 1 + (-10) = -9, so this rule sorts first.
   */
  public int compareTo(OCSSStyleRule r)
  {
    int rv = getWeight() - r.getWeight();
    rv += getSelector().getSpecificity() - r.getSelector().getSpecificity();
    return rv;
  }
  
  /**
   * Puts the selector, the declaration and the closing brace on separate lines, while getCssText
   * keeps them on one line.
   */
  public void dump(PrintWriter w) throws IOException
  {
    w.print(selector.toString());
    w.println(" {");
    w.println(decl.toString());
    w.println("}");
  }

  public String getCssText()
  {
    StringBuffer buf = new StringBuffer(selector.toString());
    buf.append(" {");
    buf.append(decl.toString());
    buf.append("}");
    return buf.toString();
  }

  public String getSelectorText()
  {
    return selector.toString();
  }

  public void setCssText(String cssText)
  {
    throw new UnsupportedOperationException();
  }

  public void setSelectorText(String selectorText)
  {
    throw new UnsupportedOperationException();
  }

  private ContentSelector selector;
  private OCSSStyleDeclaration decl;
  
}
