/*
 * Wraps a deployment element with two optional no-namespace children. One is tie-class-name, a
 * text value at JaxbNode slot 0; the other is service-qname, a nested ServiceQname node at slot 1.
 * populateNodeArray binds parsed children to those slots, and the schema array lists them in the
 * same order.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class DeploymentImpl extends JaxbNode implements  Deployment {
    public DeploymentImpl(XMLDocument ownerDoc) {
        super("deployment", "", ownerDoc);
    }
    public DeploymentImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public DeploymentImpl(XMLElement node) {
        super(node);
    }

    public void setTieClassName(String t) {
      // The class name is turned into its lexical form and written as the text of the slot 0 child
      // element, not as an attribute.
      String lexval = JaxbDatatypeConverter.printString(t);
      super.setJaxbElement("tie-class-name", "", lexval, 0);
    }

    public String getTieClassName() {
      // Reads the text of the slot 0 element and converts it back with parseString.
      String lexval = super.getJaxbElement("tie-class-name", "", 0);
      return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setServiceQname(ServiceQname s) {
      super.setElement("service-qname", "", (JaxbNode)s, 1);
    }

    public ServiceQname getServiceQname() {
      // A new ServiceQnameImpl tied to the owner document is created on each call and passed to
      // getElement for slot 1.
      ServiceQnameImpl obj = new ServiceQnameImpl(getOwnerDocument());
      return (ServiceQname)super.getElement("service-qname", "", (JaxbNode)obj, 1);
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
            
            if(name != null && name.equals("tie-class-name") && namespace.equals(""))
              super.setNodeArrayValue(0,n);
            if(name != null && name.equals("service-qname") && namespace.equals(""))
              super.setNodeArrayValue(1,n);
            n = (XMLNode)n.getNextSibling();
            ++i;
        }
        super.populateNodeArray(node);
    }

    final static Object [] _Deployment = 
        new Object [] { 
            "tie-class-name", 
            "service-qname", 
        };
    protected Object [] getSchemaObject() {
      return _Deployment;
    }

}
