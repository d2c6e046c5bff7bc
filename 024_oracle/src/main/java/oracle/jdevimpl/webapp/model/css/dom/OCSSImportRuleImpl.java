package oracle.jdevimpl.webapp.model.css.dom;

import java.io.IOException;
import java.io.PrintWriter;

import org.w3c.dom.css.CSSRule;

/**
 * An @import rule of a style sheet built in memory: it brings in a style sheet already read.
 */
public class OCSSImportRuleImpl
  extends OCSSImportRule
{
  public OCSSImportRuleImpl(OCSSStyleSheet parent, OCSSStyleSheet imported)
  {
    super(parent);
    this.imported = imported;
  }

  public OCSSStyleSheet getOStyleSheet()
  {
    return imported;
  }

  public CSSRule getParentRule()
  {
    return null;
  }

  public void dump(PrintWriter w) throws IOException
  {
    w.println(getCssText());
  }

  /** @import url(href) media; */
  public String getCssText()
  {
    StringBuffer buf = new StringBuffer("@import url(");
    buf.append(imported == null ? "" : imported.getHref());
    buf.append(")");
    if (getMediaText() != null && getMediaText().length() > 0)
      buf.append(" ").append(getMediaText());
    buf.append(";");
    return buf.toString();
  }

  public void setCssText(String cssText)
  {
    throw new UnsupportedOperationException();
  }

  private final OCSSStyleSheet imported;
}
