/*
 * Binds an element holding a repeating list of signature-method children, whose list entries are
 * plain strings. populateNodeArray collects those children into slot 0, and createJaxbNode turns
 * each one into a String built from the child's text when getSignatureMethod's list is read.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SignatureMethodsConfigTypeImpl extends JaxbNode implements SignatureMethodsConfigType {
   public SignatureMethodsConfigTypeImpl(XMLDocument ownerDoc) {
      super("signature-methods-config-type", "", ownerDoc);
   }

   public SignatureMethodsConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public SignatureMethodsConfigTypeImpl(XMLElement node) {
      super(node);
   }

   public List getSignatureMethod() {
      return super.getList("signature-method", "", this, 0);
   }

   public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if(namespace == null) {
         namespace = "";
      }

      // A matching child becomes a java.lang.String simple value taken from its text; for example,
      // text RSA-SHA1 gives the string RSA-SHA1. Other names or namespaces give null, and the text
      // is not checked against SignatureMethodEnum.
      return name.equals("signature-method") && namespace.equals("")?super.createSimpleType("java.lang.String", node.getText()):null;
   }

   public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();

      while(n != null) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         if(namespace == null) {
            namespace = "";
         }

         // Each matching child is passed to slot 0 in document order, so a repeated method gets
         // its own call.
         if("signature-method".equals(name) && namespace.equals("")) {
            super.setNodeVectorValue(0, n);
         }

         n = (XMLNode)n.getNextSibling();
      }

      super.populateNodeArray(node);
   }

   static final Object[] _SignatureMethod = new Object[0];
   static final Object[] _SignatureMethodsConfigType = new Object[]{_SignatureMethod};

   protected Object[] getSchemaObject() {
      return _SignatureMethodsConfigType;
   }
}
