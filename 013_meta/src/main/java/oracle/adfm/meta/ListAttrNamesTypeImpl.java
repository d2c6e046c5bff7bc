/*
 * Binds the ListAttrNames element as an attribute-name list. It reuses the accessors of
 * AttrNamesTypeImpl and adds none of its own.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ListAttrNamesTypeImpl extends AttrNamesTypeImpl implements ListAttrNamesType {
   /**
    * Its single entry names Item as the child kind this layout describes.
    */
   static final Object[] _ListAttrNamesType = {"Item"};

   public ListAttrNamesTypeImpl(XMLDocument document) {
      // Unlike LengthValidationBeanTypeImpl, the default element name here is the element name
      // itself, ListAttrNames, the same one that ListAttrNamesImpl passes.
      super("ListAttrNames", "http://xmlns.oracle.com/adfm/uimodel", document);
   }

   public ListAttrNamesTypeImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public ListAttrNamesTypeImpl(XMLElement element) {
      super(element);
   }

   /**
    * Records no children itself; all recording happens in the superclass pass.
    */
   public void populateNodeArray(XMLNode node) {
      XMLNode child = (XMLNode)node.getFirstChild();

      for(int index = 0; child != null; ++index) {
         String localName = child.getLocalName();
         String namespaceURI = child.getNamespaceURI();
         if (localName == null) {
            child = (XMLNode)child.getNextSibling();
         } else {
            if (namespaceURI == null) {
               namespaceURI = "";
            }

            child = (XMLNode)child.getNextSibling();
         }
      }

      super.populateNodeArray(node);
   }

   protected Object[] getSchemaObject() {
      return _ListAttrNamesType;
   }
}
