/*
 * Wraps an XML element that may contain one security child in the empty namespace. The accessors
 * read and write that child through JaxbNode at slot 0. When parsing, populateNodeArray fills slot
 * 0 from the matching child, then lets the base class finish population. The schema array lists
 * security at index 0, so the name and the slot line up.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ClientGlobalInterceptorContainerTypeImpl extends JaxbNode implements  ClientGlobalInterceptorContainerType {
    public ClientGlobalInterceptorContainerTypeImpl(XMLDocument ownerDoc) {
        super("clientGlobalInterceptorContainerType", "", ownerDoc);
    }
    public ClientGlobalInterceptorContainerTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public ClientGlobalInterceptorContainerTypeImpl(XMLElement node) {
        super(node);
    }

    public void setSecurity(SecurityConfigType s) {
      super.setElement("security", "", (JaxbNode)s, 0);
    }

    public SecurityConfigType getSecurity() {
      // A new SecurityConfigTypeImpl bound to this node's owner document is built on every call
      // and passed to getElement together with slot 0.
      SecurityConfigTypeImpl obj = new SecurityConfigTypeImpl(getOwnerDocument());
      return (SecurityConfigType)super.getElement("security", "", (JaxbNode)obj, 0);
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i =0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if (name == null)
            {n = (XMLNode)n.getNextSibling();++i;continue;}
            if (namespace == null)
                namespace = "";
            
            // Only a child with local name security and no namespace is bound to slot 0; any other
            // child leaves the slot untouched here.
            if(name != null && name.equals("security") && namespace.equals(""))
              super.setNodeArrayValue(0,n);
            n = (XMLNode)n.getNextSibling();
            ++i;
        }
        super.populateNodeArray(node);
    }

    final static Object [] _ClientGlobalInterceptorContainerType = 
        new Object [] { 
            "security", 
        };
    protected Object [] getSchemaObject() {
      return _ClientGlobalInterceptorContainerType;
    }

}
