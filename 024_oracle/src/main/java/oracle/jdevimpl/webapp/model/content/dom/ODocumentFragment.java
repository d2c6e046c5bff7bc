package oracle.jdevimpl.webapp.model.content.dom;

/**
 * A document fragment of the web DOM: a parentless node holding a run of content (e.g. markup
 * parsed for a paste) until it is inserted into its document.
 */
public interface ODocumentFragment extends ONode
{
}
