/*
 * Binds a signature configuration element with four kinds of children: a signature method, a
 * nested tbs-elements block, an add-timestamp block and a repeating list of property children. The
 * single children use slots 0 to 2 and the property list uses slot 3, matching the order of
 * _SignatureConfigType. populateNodeArray fills these slots from an existing element's children.
 * createJaxbNode builds a PropertyConfigTypeImpl for each property entry as the list is read.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SignatureConfigTypeImpl extends JaxbNode implements SignatureConfigType {
   public SignatureConfigTypeImpl(XMLDocument ownerDoc) {
      super("signature-config-type", "", ownerDoc);
   }

   public SignatureConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public SignatureConfigTypeImpl(XMLElement node) {
      super(node);
   }

   public void setSignatureMethod(String signatureMethod) {
      super.setJaxbElementStringValue("signature-method", "", signatureMethod, 0);
   }

   /**
    * When no signature-method child is present, the getter falls back to RSA-SHA1, the same string
    * as SignatureMethodEnum._RSA_SHA_1, so a configuration without the element reads as that
    * method. The setter does not check its value against the enum.
    */
   public String getSignatureMethod() {
      String value = super.getJaxbElementStringValue("signature-method", "", 0);
      return value == null?"RSA-SHA1":value;
   }

   public void setTbsElements(SignElementsConfigType tbsElements) {
      super.setElement("tbs-elements", "", (JaxbNode)tbsElements, 1);
   }

   /**
    * A fresh SignElementsConfigTypeImpl in this document is passed to getElement as the wrapper
    * type for slot 1; add-timestamp does the same with TimestampConfigTypeImpl and slot 2.
    */
   public SignElementsConfigType getTbsElements() {
      SignElementsConfigTypeImpl obj = new SignElementsConfigTypeImpl(this.getOwnerDocument());
      return (SignElementsConfigType)super.getElement("tbs-elements", "", (JaxbNode)obj, 1);
   }

   public void setAddTimestamp(TimestampConfigType addTimestamp) {
      super.setElement("add-timestamp", "", (JaxbNode)addTimestamp, 2);
   }

   public TimestampConfigType getAddTimestamp() {
      TimestampConfigTypeImpl obj = new TimestampConfigTypeImpl(this.getOwnerDocument());
      return (TimestampConfigType)super.getElement("add-timestamp", "", (JaxbNode)obj, 2);
   }

   public List getProperty() {
      return super.getList("property", "", this, 3);
   }

   public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if(namespace == null) {
         namespace = "";
      }

      // Each property child is read into a new node created in this document and populated from
      // the source child; any other name returns null.
      if(name.equals("property") && namespace.equals("")) {
         PropertyConfigTypeImpl obj = new PropertyConfigTypeImpl(this.getOwnerDocument());
         obj.populateNodeArray(node);
         return obj;
      } else {
         return null;
      }
   }

   public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();

      while(n != null) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         if(namespace == null) {
            namespace = "";
         }

         if("signature-method".equals(name) && namespace.equals("")) {
            super.setNodeArrayValue(0, n);
         }

         if("tbs-elements".equals(name) && namespace.equals("")) {
            super.setNodeArrayValue(1, n);
         }

         if("add-timestamp".equals(name) && namespace.equals("")) {
            super.setNodeArrayValue(2, n);
         }

         // Property is the only repeating child, so it goes to slot 3's vector instead of being
         // set as a single value.
         if("property".equals(name) && namespace.equals("")) {
            super.setNodeVectorValue(3, n);
         }

         n = (XMLNode)n.getNextSibling();
      }

      super.populateNodeArray(node);
   }

   static final Object[] _Property = new Object[0];
   static final Object[] _SignatureConfigType = new Object[]{"signature-method", "tbs-elements", "add-timestamp", _Property};

   protected Object[] getSchemaObject() {
      return _SignatureConfigType;
   }
}
