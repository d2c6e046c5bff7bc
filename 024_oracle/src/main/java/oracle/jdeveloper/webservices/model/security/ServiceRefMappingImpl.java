/*
 * Binds a service-ref-mapping XML element, with its name attribute and its no-namespace child
 * elements, to typed getters and setters. The single-valued children (service-impl-class,
 * wsdl-file, wsdl-location, service-qname) use slots 0 to 3, and the repeating children
 * (stub-property, call-property, port-info) use slots 4 to 6. That is the same order as the
 * entries of _ServiceRefMapping, which getSchemaObject returns. populateNodeArray fills those
 * slots from an existing element's children before the inherited pass runs, and createJaxbNode
 * builds the wrapper for each repeating child when a list is read. Every accessor must pass the
 * slot number that matches its element name's position in that array.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ServiceRefMappingImpl extends JaxbNode implements ServiceRefMapping {
   public ServiceRefMappingImpl(XMLDocument ownerDoc) {
      super("service-ref-mapping", "", ownerDoc);
   }

   public ServiceRefMappingImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   /**
    * Wraps an existing element instead of creating a new one, so reads go through that element's
    * current attributes and children.
    */
   public ServiceRefMappingImpl(XMLElement node) {
      super(node);
   }

   /**
    * The name is an attribute, not a child element, so it takes no slot index; the value is
    * converted to its lexical form before it is stored.
    */
   public void setName(String name) {
      String lexval = JaxbDatatypeConverter.printString(name);
      super.setJaxbAttr("name", "", lexval);
   }

   public String getName() {
      String lexval = super.getJaxbAttr("name", "");
      return JaxbDatatypeConverter.parseString(lexval);
   }

   public void setServiceImplClass(String serviceImplClass) {
      String lexval = JaxbDatatypeConverter.printString(serviceImplClass);
      super.setJaxbElement("service-impl-class", "", lexval, 0);
   }

   /**
    * Reads the slot-0 child's text and parses it back from its lexical form.
    */
   public String getServiceImplClass() {
      String lexval = super.getJaxbElement("service-impl-class", "", 0);
      return JaxbDatatypeConverter.parseString(lexval);
   }

   public void setWsdlFile(WsdlFile wsdlFile) {
      super.setElement("wsdl-file", "", (JaxbNode)wsdlFile, 1);
   }

   /**
    * A fresh WsdlFileImpl in this node's document is passed to getElement as the wrapper type for
    * slot 1; wsdl-location (slot 2) and service-qname (slot 3) follow the same pattern.
    */
   public WsdlFile getWsdlFile() {
      WsdlFileImpl obj = new WsdlFileImpl(this.getOwnerDocument());
      return (WsdlFile)super.getElement("wsdl-file", "", (JaxbNode)obj, 1);
   }

   public void setWsdlLocation(WsdlLocation wsdlLocation) {
      super.setElement("wsdl-location", "", (JaxbNode)wsdlLocation, 2);
   }

   public WsdlLocation getWsdlLocation() {
      WsdlLocationImpl obj = new WsdlLocationImpl(this.getOwnerDocument());
      return (WsdlLocation)super.getElement("wsdl-location", "", (JaxbNode)obj, 2);
   }

   public void setServiceQname(FullyQualifiedNameType serviceQname) {
      super.setElement("service-qname", "", (JaxbNode)serviceQname, 3);
   }

   public FullyQualifiedNameType getServiceQname() {
      FullyQualifiedNameTypeImpl obj = new FullyQualifiedNameTypeImpl(this.getOwnerDocument());
      return (FullyQualifiedNameType)super.getElement("service-qname", "", (JaxbNode)obj, 3);
   }

   /**
    * The three list getters pass this node, so createJaxbNode below builds each list element;
    * stub-property and call-property both become PropertyTypeImpl objects.
    */
   public List getStubProperty() {
      return super.getList("stub-property", "", this, 4);
   }

   public List getCallProperty() {
      return super.getList("call-property", "", this, 5);
   }

   public List getPortInfo() {
      return super.getList("port-info", "", this, 6);
   }

   /**
    * Picks a repeating child's wrapper by local name and namespace, treating a null namespace as
    * empty; the child element itself is wrapped, and any other name yields null.
    */
   public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if(namespace == null) {
         namespace = "";
      }

      if(name.equals("stub-property") && namespace.equals("")) {
         PropertyTypeImpl obj = new PropertyTypeImpl((XMLElement)node);
         return obj;
      } else if(name.equals("call-property") && namespace.equals("")) {
         PropertyTypeImpl obj = new PropertyTypeImpl((XMLElement)node);
         return obj;
      } else if(name.equals("port-info") && namespace.equals("")) {
         PortInfoTypeImpl obj = new PortInfoTypeImpl((XMLElement)node);
         return obj;
      } else {
         return null;
      }
   }

   public void populateNodeArray(XMLNode node) {
      // Walks the direct children once, in document order; single-valued names go to
      // setNodeArrayValue with slots 0 to 3, and repeating names go to setNodeVectorValue with
      // slots 4 to 6.
      for(XMLNode n = (XMLNode)node.getFirstChild(); n != null; n = (XMLNode)n.getNextSibling()) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         // Nodes without a local name (e.g. text) are skipped
         if(name == null) {
            continue;
         }

         if(namespace == null) {
            namespace = "";
         }

         if(name != null && name.equals("service-impl-class") && namespace.equals("")) {
            super.setNodeArrayValue(0, n);
         }

         if(name != null && name.equals("wsdl-file") && namespace.equals("")) {
            super.setNodeArrayValue(1, n);
         }

         if(name != null && name.equals("wsdl-location") && namespace.equals("")) {
            super.setNodeArrayValue(2, n);
         }

         if(name != null && name.equals("service-qname") && namespace.equals("")) {
            super.setNodeArrayValue(3, n);
         }

         if(name != null && name.equals("stub-property") && namespace.equals("")) {
            super.setNodeVectorValue(4, n);
         }

         if(name != null && name.equals("call-property") && namespace.equals("")) {
            super.setNodeVectorValue(5, n);
         }

         if(name != null && name.equals("port-info") && namespace.equals("")) {
            super.setNodeVectorValue(6, n);
         }
      }

      // The inherited pass runs only after this class has recorded its own children.
      super.populateNodeArray(node);
   }

   static final Object[] _StubProperty = new Object[0];
   static final Object[] _CallProperty = new Object[0];
   static final Object[] _PortInfo = new Object[0];
   /**
    * Strings stand for single-valued children and the empty arrays for repeating ones; each
    * entry's position is the slot number that the accessors above use.
    */
   static final Object[] _ServiceRefMapping = new Object[]{"service-impl-class", "wsdl-file", "wsdl-location", "service-qname", _StubProperty, _CallProperty, _PortInfo};

   protected Object[] getSchemaObject() {
      return _ServiceRefMapping;
   }
}
