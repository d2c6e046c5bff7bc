/*
 * Binds an element that holds a repeating list of tbs-element children. Each child is read into a
 * nested TbsElementTypeImpl, which keeps its namespace and local part as two attributes.
 * populateNodeArray gathers the tbs-element children into slot 0, the single entry of
 * _SignElementsConfigType. createJaxbNode builds the wrapper for each child when getTbsElement's
 * list is read. The nested type has no child slots, because everything it holds is in attributes.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SignElementsConfigTypeImpl extends JaxbNode implements SignElementsConfigType {
   public SignElementsConfigTypeImpl(XMLDocument ownerDoc) {
      super("sign-elements-config-type", "", ownerDoc);
   }

   public SignElementsConfigTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public SignElementsConfigTypeImpl(XMLElement node) {
      super(node);
   }

   public List getTbsElement() {
      return super.getList("tbs-element", "", this, 0);
   }

   /**
    * Rather than wrapping the source child directly, this creates a new TbsElementTypeImpl in this
    * node's document and populates it from that child; any name other than tbs-element with no
    * namespace yields null.
    */
   public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if(namespace == null) {
         namespace = "";
      }

      if(name.equals("tbs-element") && namespace.equals("")) {
         SignElementsConfigTypeImpl.TbsElementTypeImpl obj = new SignElementsConfigTypeImpl.TbsElementTypeImpl(this.getOwnerDocument());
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

         // Because the literal comes first, a child without a local name, such as text, simply
         // fails the test.
         if("tbs-element".equals(name) && namespace.equals("")) {
            super.setNodeVectorValue(0, n);
         }

         n = (XMLNode)n.getNextSibling();
      }

      super.populateNodeArray(node);
   }

   static final Object[] _TbsElement = new Object[0];
   /**
    * A single empty array, so slot 0 is the only slot and it holds a repeating child.
    */
   static final Object[] _SignElementsConfigType = new Object[]{_TbsElement};

   protected Object[] getSchemaObject() {
      return _SignElementsConfigType;
   }

   public static class TbsElementTypeImpl extends JaxbNode implements SignElementsConfigType.TbsElementType {
      public TbsElementTypeImpl(XMLDocument ownerDoc) {
         super("tbs-element", "", ownerDoc);
      }

      public TbsElementTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
         super(name, namespace, ownerDoc);
      }

      public TbsElementTypeImpl(XMLElement node) {
         super(node);
      }

      /**
       * Both values are attributes stored as plain strings with no namespace, so they need no slot
       * index.
       */
      public void setNameSpace(String nameSpace) {
         super.setJaxbAttrStringValue("name-space", "", nameSpace);
      }

      public String getNameSpace() {
         return super.getJaxbAttrStringValue("name-space", "");
      }

      public void setLocalPart(String localPart) {
         super.setJaxbAttrStringValue("local-part", "", localPart);
      }

      public String getLocalPart() {
         return super.getJaxbAttrStringValue("local-part", "");
      }

      public void populateNodeArray(XMLNode node) {
         XMLNode n = (XMLNode)node.getFirstChild();

         while(n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            if(namespace == null) {
               namespace = "";
            }

            n = (XMLNode)n.getNextSibling();
         }

         super.populateNodeArray(node);
      }

      /**
       * Empty because a tbs-element holds only attributes.
       */
      static final Object[] _TbsElementType = new Object[0];

      protected Object[] getSchemaObject() {
         return _TbsElementType;
      }
   }
}
