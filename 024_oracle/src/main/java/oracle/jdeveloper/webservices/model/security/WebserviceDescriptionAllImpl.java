/*
 * Binds the webservice-description-all XML element to typed accessors: four boolean flags and one
 * wsdl-file child, all unqualified elements. Setters turn a boolean into its lexical form with
 * JaxbDatatypeConverter and store it through the inherited JaxbNode element helpers, and getters
 * read that text back and parse it. Each child has a fixed slot index from 0 to 4. The accessors,
 * populateNodeArray and the order of names in _WebserviceDescriptionAll all use that same index,
 * so adding or reordering a child means changing all three together. populateNodeArray fills the
 * slots from the children of an existing element.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class WebserviceDescriptionAllImpl extends JaxbNode implements
                                                          WebserviceDescriptionAll {
    /**
     * Uses the default element name webservice-description-all with an empty namespace.
     */
    public WebserviceDescriptionAllImpl(XMLDocument ownerDoc) {
        super("webservice-description-all", "", ownerDoc);
    }

    public WebserviceDescriptionAllImpl(String name, String ns,
                                        XMLDocument ownerDoc) {
        super(name, ns, ownerDoc);
    }

    /**
     * Wraps an existing parsed element; populateNodeArray fills the slots from its children.
     */
    public WebserviceDescriptionAllImpl(XMLElement node) {
        super(node);
    }

    /**
         * Set the value of the expose-wsdl element.
         * @param exposeWsdl boolean
         */
    public void setExposeWsdl(boolean exposeWsdl) {
        // Slot 0 must match the index that isExposeWsdl and populateNodeArray use for expose-wsdl.
        String lexval = JaxbDatatypeConverter.printBoolean(exposeWsdl);
        super.setJaxbElement("expose-wsdl", "", lexval, 0);
    }

    /**
         * Get the value of the expose-wsdl element.
         * @return boolean
         */
    public boolean isExposeWsdl() {
        // Reads slot 0, the same slot setExposeWsdl writes, and converts the lexical text with
        // parseBoolean.
        String lexval = super.getJaxbElement("expose-wsdl", "", 0);
        boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
        value = (value == false) ? false : value;
        return value;
    }

    /**
         * Set the value of the expose-testpage element.
         * @param exposeTestpage boolean
         */
    public void setExposeTestpage(boolean exposeTestpage) {
        String lexval = JaxbDatatypeConverter.printBoolean(exposeTestpage);
        super.setJaxbElement("expose-testpage", "", lexval, 1);
    }

    /**
         * Get the value of the expose-testpage element.
         * @return boolean
         */
    public boolean isExposeTestpage() {
        String lexval = super.getJaxbElement("expose-testpage", "", 1);
        boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
        value = (value == false) ? false : value;
        return value;
    }

    /**
         * Set the value of the resolve-relative-imports element.
         * @param resolveRelativeImports boolean
         */
    public void setResolveRelativeImports(boolean resolveRelativeImports) {
        String lexval =
            JaxbDatatypeConverter.printBoolean(resolveRelativeImports);
        super.setJaxbElement("resolve-relative-imports", "", lexval, 2);
    }

    /**
         * Get the value of the resolve-relative-imports element.
         * @return boolean
         */
    public boolean isResolveRelativeImports() {
        String lexval = super.getJaxbElement("resolve-relative-imports", "", 2);
        boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
        value = (value == false) ? false : value;
        return value;
    }

    /**
         * Set the value of the download-external-imports element.
         * @param downloadExternalImports boolean
         */
    public void setDownloadExternalImports(boolean downloadExternalImports) {
        String lexval =
            JaxbDatatypeConverter.printBoolean(downloadExternalImports);
        super.setJaxbElement("download-external-imports", "", lexval, 3);
    }

    /**
         * Get the value of the download-external-imports element.
         * @return boolean
         */
    public boolean isDownloadExternalImports() {
        String lexval = super.getJaxbElement("download-external-imports", "", 3);
        boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
        value = (value == false) ? false : value;
        return value;
    }

    /**
         * Set the value of the wsdl-file element.
         * @param wsdlFile oracle.jdeveloper.webservices.model.security.WsdlFile
         */
    public void setWsdlFile(oracle.jdeveloper.webservices.model.security.WsdlFile wsdlFile) {
        // The cast needs a JaxbNode-based WsdlFile such as WsdlFileImpl; any other implementation
        // throws ClassCastException.
        super.setElement("wsdl-file", "", (JaxbNode)wsdlFile, 4);
    }

    /**
         * Get the value of the wsdl-file element.
         * @return oracle.jdeveloper.webservices.model.security.WsdlFile
         */
    public WsdlFile getWsdlFile() {
        // A fresh WsdlFileImpl in this node's owner document goes to getElement as the object for
        // slot 4, and the returned node is cast back to WsdlFile.
        WsdlFileImpl obj = new WsdlFileImpl(getOwnerDocument());
        return (WsdlFile)super.getElement("wsdl-file", "",
                                          (JaxbNode)obj, 4);
    }

    /**
         * Populate the node array for faster element access.
         * @param node XML node.
         */
    public void populateNodeArray(XMLNode node) {
        // Walks only the direct children, matching each by local name and namespace and recording
        // it in its slot.
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Nodes without a local name are skipped; DOM returns null here for non-element nodes
            // such as text.
            if (name == null) {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }
            // A missing namespace counts as empty, so only unqualified children match the names
            // below; a namespaced expose-wsdl is ignored.
            if (namespace == null)
                namespace = "";
            if (name != null && name.equals("expose-wsdl") &&
                namespace.equals("")) {
                // If the same name appears twice, each match goes to this slot in document order,
                // so the later sibling is set after the earlier one.
                super.setNodeArrayValue(0, n);
            }
            if (name != null && name.equals("expose-testpage") &&
                namespace.equals("")) {
                super.setNodeArrayValue(1, n);
            }
            if (name != null && name.equals("resolve-relative-imports") &&
                namespace.equals("")) {
                super.setNodeArrayValue(2, n);
            }
            if (name != null && name.equals("download-external-imports") &&
                namespace.equals("")) {
                super.setNodeArrayValue(3, n);
            }
            if (name != null && name.equals("wsdl-file") &&
                namespace.equals("")) {
                super.setNodeArrayValue(4, n);
            }
            n = (XMLNode)n.getNextSibling();
            i++;
        }
        // Hands the element on to JaxbNode once the five slots are set.
        super.populateNodeArray(node);
    }

    /**
     * The order matches the slot indices, from expose-wsdl at 0 to wsdl-file at 4.
     */
    static final Object[] _WebserviceDescriptionAll =
    { "expose-wsdl", "expose-testpage", "resolve-relative-imports",
      "download-external-imports", "wsdl-file" };

    protected Object[] getSchemaObject() {
        return _WebserviceDescriptionAll;
    }

}
