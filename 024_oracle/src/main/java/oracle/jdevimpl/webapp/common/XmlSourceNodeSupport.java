/*
 * Creates documents for generic XML source nodes, returning a new, empty XDocument for each given
 * text node.
 */
package oracle.jdevimpl.webapp.common;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.TextNode;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocument;

/**
    support for generic xml file
*/
class XmlSourceNodeSupport  implements NodeSupport
{
    public GenericDocument createDocument(TextNode meInit) {
        // Checked only when assertions are enabled; otherwise any TextNode is accepted.
        assert meInit instanceof XMLSourceNode;
        XDocument xmldoc = new XDocument();
        
        return xmldoc;
	}
}
