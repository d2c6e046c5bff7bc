package oracle.jdevimpl.webapp.model.css.dom;

/**
 * The style side of a web-page document: the style sheets that apply to it.
 */
public interface ODocumentCSS
{
  /** The manager of the document's styles; null for a document that keeps none. */
  public oracle.jdevimpl.webapp.model.css.DocumentStylesManager getStylesManager();
}
