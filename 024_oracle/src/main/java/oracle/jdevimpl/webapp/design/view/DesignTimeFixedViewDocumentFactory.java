/*
 * Creates the fixed view document, which adds the fixer pass and invisible-JSP styling, for a
 * source document. The cast requires the document to be a GenericDocument; any other ODocument
 * throws ClassCastException.
 */
package oracle.jdevimpl.webapp.design.view;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocumentFactory;

public class DesignTimeFixedViewDocumentFactory implements OViewDocumentFactory
{
  public OViewDocument createViewDocument(ODocument document, Context context, TextNode textNode)
  {
    DesignTimeFixedViewDocument designTimeFixedViewDocument = new DesignTimeFixedViewDocument((GenericDocument) document, context, textNode);
    return designTimeFixedViewDocument;
  }
}
