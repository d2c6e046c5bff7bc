/*
 * Binds an element with one optional confirmation-method child, stored in slot 0 as listed in
 * _SubjectConfirmationMethodConfigType; populateNodeArray records that child from an existing
 * element before the inherited pass runs.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SubjectConfirmationMethodConfigTypeImpl extends JaxbNode implements SubjectConfirmationMethodConfigType {
   public SubjectConfirmationMethodConfigTypeImpl(XMLDocument ownerDoc) {
      super("subject-confirmation-method-config-type", "", ownerDoc);
   }

   public SubjectConfirmationMethodConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public SubjectConfirmationMethodConfigTypeImpl(XMLElement node) {
      super(node);
   }

   public void setConfirmationMethod(String confirmationMethod) {
      super.setJaxbElementStringValue("confirmation-method", "", confirmationMethod, 0);
   }

   /**
    * With no confirmation-method child, the getter returns SENDER-VOUCHES, matching
    * SubjectConfirmationMethodEnum._SENDER_VOUCHES; a stored value is returned as is, without
    * being checked against the enum.
    */
   public String getConfirmationMethod() {
      String value = super.getJaxbElementStringValue("confirmation-method", "", 0);
      return value == null?"SENDER-VOUCHES":value;
   }

   public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();

      while(n != null) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         if(namespace == null) {
            namespace = "";
         }

         // This child is single-valued, so it is set rather than appended; other children are
         // ignored.
         if("confirmation-method".equals(name) && namespace.equals("")) {
            super.setNodeArrayValue(0, n);
         }

         n = (XMLNode)n.getNextSibling();
      }

      super.populateNodeArray(node);
   }

   static final Object[] _SubjectConfirmationMethodConfigType = new Object[]{"confirmation-method"};

   protected Object[] getSchemaObject() {
      return _SubjectConfirmationMethodConfigType;
   }
}
