/*
 * Creates the base DesignTimeViewDocument for a source document, not the fixed subclass that adds
 * the fixer and styling passes. The cast requires a GenericDocument, or ClassCastException is
 * thrown.
 */
package oracle.jdevimpl.webapp.design.view;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocumentFactory;

public class DesignTimeViewDocumentFactory implements OViewDocumentFactory
{
  public OViewDocument createViewDocument(ODocument document, Context context, TextNode textNode)
  {
    DesignTimeViewDocument designTimeViewDocument = new DesignTimeViewDocument((GenericDocument) document, context, textNode);
    return designTimeViewDocument;
  }
}
