/*
 * Gives HTML documents a styles manager; the only addition is a constructor that accepts nothing
 * but an HTML document.
 */
package oracle.jdevimpl.webapp.model.css.html;

import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.model.css.DocumentStylesManager;

/**
 * The styles manager of an HTML document.
 */
public class HtmlDocumentStylesManager
  extends DocumentStylesManager
{
  public HtmlDocumentStylesManager(OHtmlDocument document)
  {
    super(document);
  }
}
