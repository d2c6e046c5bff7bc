/*
 * Binds the ListAttrNames element of the uimodel namespace and takes all accessors from
 * ListAttrNamesTypeImpl. The constructors only pass an element name and namespace, or an existing
 * element, through.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ListAttrNamesImpl extends ListAttrNamesTypeImpl implements ListAttrNames {
   public ListAttrNamesImpl(XMLDocument document) {
      super("ListAttrNames", "http://xmlns.oracle.com/adfm/uimodel", document);
   }

   public ListAttrNamesImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public ListAttrNamesImpl(XMLElement element) {
      super(element);
   }
}
