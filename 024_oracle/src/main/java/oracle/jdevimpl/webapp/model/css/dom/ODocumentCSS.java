package oracle.jdevimpl.webapp.model.css.dom;

/**
 * The style side of a web-page document: the style sheets that apply to it.
 */
public interface ODocumentCSS
{
}
