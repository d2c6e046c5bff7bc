/*
 * Binds an element listing several confirmation-method children, each read as a plain String.
 * populateNodeArray gathers them into slot 0, the only entry of
 * _SubjectConfirmationMethodsConfigType. createJaxbNode turns each one into a string from its text
 * when getConfirmationMethod's list is read.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SubjectConfirmationMethodsConfigTypeImpl extends JaxbNode implements SubjectConfirmationMethodsConfigType {
   public SubjectConfirmationMethodsConfigTypeImpl(XMLDocument ownerDoc) {
      super("subject-confirmation-methods-config-type", "", ownerDoc);
   }

   public SubjectConfirmationMethodsConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public SubjectConfirmationMethodsConfigTypeImpl(XMLElement node) {
      super(node);
   }

   public List getConfirmationMethod() {
      return super.getList("confirmation-method", "", this, 0);
   }

   public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if(namespace == null) {
         namespace = "";
      }

      // Only confirmation-method with no namespace is converted; for example, text HOLDER-OF-KEY
      // becomes that string. The text is not checked against SubjectConfirmationMethodEnum, and
      // other names give null.
      return name.equals("confirmation-method") && namespace.equals("")?super.createSimpleType("java.lang.String", node.getText()):null;
   }

   public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();

      while(n != null) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         if(namespace == null) {
            namespace = "";
         }

         // Unlike the single-valued element in SubjectConfirmationMethodConfigTypeImpl, every
         // match here goes to slot 0's vector, in document order.
         if("confirmation-method".equals(name) && namespace.equals("")) {
            super.setNodeVectorValue(0, n);
         }

         n = (XMLNode)n.getNextSibling();
      }

      super.populateNodeArray(node);
   }

   static final Object[] _ConfirmationMethod = new Object[0];
   static final Object[] _SubjectConfirmationMethodsConfigType = new Object[]{_ConfirmationMethod};

   protected Object[] getSchemaObject() {
      return _SubjectConfirmationMethodsConfigType;
   }
}
