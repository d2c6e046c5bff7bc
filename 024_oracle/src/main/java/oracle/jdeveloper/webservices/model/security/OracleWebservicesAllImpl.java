/*
 * Wraps an oracle-webservices-all element with two unqualified children. Slot 0 holds web-site as
 * a WebSite object, and slot 1 holds context-root as plain text. The text child passes through
 * JaxbDatatypeConverter in both directions. populateNodeArray binds both children from a parsed
 * element before JaxbNode's own pass. The slot indexes match the order of the schema array.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class OracleWebservicesAllImpl extends JaxbNode implements OracleWebservicesAll {
public        OracleWebservicesAllImpl(XMLDocument ownerDoc) {
        super("oracle-webservices-all", "", ownerDoc);
}

public OracleWebservicesAllImpl(String localName, String uri, XMLDocument ownerDoc) {
        super(localName, uri, ownerDoc);
}

public OracleWebservicesAllImpl(XMLElement elem) {
        super(elem);
}

public void setWebSite(WebSite w) {

    super.setElement("web-site", "", (JaxbNode) w, 0);
}

public WebSite getWebSite() {
    WebSiteImpl obj = new WebSiteImpl(getOwnerDocument());
    // A new WebSiteImpl on the owner document is created on each call and passed to getElement
    // with slot 0.
    return (WebSite) super.getElement("web-site", "", (JaxbNode) obj, 0);
}

public void setContextRoot(String c) {

    // Turns the value into its lexical form, which setJaxbElement stores as the text of the slot 1
    // element.
    String lexval = JaxbDatatypeConverter.printString(c);
    super.setJaxbElement("context-root", "", lexval, 1);
}

public String getContextRoot() {

    // Reads the lexical text of slot 1 and converts it back with parseString.
    String lexval = super.getJaxbElement("context-root", "", 1);
    return JaxbDatatypeConverter.parseString(lexval);
}


    /**
     * Skips children without a local name. Binds unqualified web-site and context-root children to
     * slots 0 and 1, and ignores anything else.
     */
    public void populateNodeArray(XMLNode root) {
        XMLNode node = (XMLNode) root.getFirstChild();
        int index = 0;

        while (node != null) {
            String name = node.getLocalName();
            String ns = node.getNamespaceURI();

            if (name == null) {
                node = (XMLNode) node.getNextSibling();
                index++;

                continue;
            }

            if (ns == null) {
                ns = "";
            }

            if ((name != null) && name.equals("web-site") && ns.equals("")) {
                super.setNodeArrayValue(0, node);
            }

            if ((name != null) && name.equals("context-root") && ns.equals("")) {
                super.setNodeArrayValue(1, node);
            }

            node = (XMLNode) node.getNextSibling();
            index++;
        }

        super.populateNodeArray(root);
    }

    /**
     * Order here must stay in step with slot indexes 0 and 1.
     */
    static final Object[] _OracleWebservicesAll = { "web-site", "context-root" };
protected Object[] getSchemaObject() {
        return _OracleWebservicesAll;
    }
}
