/*
 * Creates a FixedProxyViewDocument, so view documents built here get the fixer-based repair. The
 * given ODocument is cast to GenericDocument, so any other document type throws
 * ClassCastException.
 */
package oracle.jdevimpl.webapp.model.content.dom.view.proxy;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocumentFactory;

/**
 * Simple factory for creating view documents around Onode instances.
 */

public class FixedProxyViewDocumentFactory implements OViewDocumentFactory {
	
	public OViewDocument createViewDocument(ODocument doc, Context cntxt,TextNode node) {
		FixedProxyViewDocument view = new FixedProxyViewDocument((GenericDocument)doc,cntxt,node);
		return view;
	}
}
