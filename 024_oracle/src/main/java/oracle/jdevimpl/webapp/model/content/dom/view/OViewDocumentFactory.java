package oracle.jdevimpl.webapp.model.content.dom.view;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * Simple factory interface for creating view documents around Onode 
 * instances.
 */

public interface OViewDocumentFactory {
	/**
	 * Implementations pick the concrete view document type that wraps doc for the given context
	 * and text node.
	 */
	public OViewDocument createViewDocument(
		ODocument doc,
		Context cntxt,
		TextNode node);
}
