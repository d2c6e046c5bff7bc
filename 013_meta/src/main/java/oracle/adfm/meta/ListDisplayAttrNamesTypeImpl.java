/*
 * Binds the ListDisplayAttrNames element as an attribute-name list and reuses the
 * AttrNamesTypeImpl accessors without adding any. Its layout matches ListAttrNamesTypeImpl except
 * for the element name.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ListDisplayAttrNamesTypeImpl extends AttrNamesTypeImpl implements ListDisplayAttrNamesType {
   /**
    * A single entry, Item, is the only child kind in this layout.
    */
   static final Object[] _ListDisplayAttrNamesType = {"Item"};

   public ListDisplayAttrNamesTypeImpl(XMLDocument document) {
      // The default element name is ListDisplayAttrNames, the same one that
      // ListDisplayAttrNamesImpl passes.
      super("ListDisplayAttrNames", "http://xmlns.oracle.com/adfm/uimodel", document);
   }

   public ListDisplayAttrNamesTypeImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public ListDisplayAttrNamesTypeImpl(XMLElement element) {
      super(element);
   }

   /**
    * Steps over every child without recording it and lets AttrNamesTypeImpl handle the node.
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
      return _ListDisplayAttrNamesType;
   }
}
