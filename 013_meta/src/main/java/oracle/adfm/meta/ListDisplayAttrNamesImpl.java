/*
 * Binds the ListDisplayAttrNames element of the uimodel namespace. All accessors come from
 * ListDisplayAttrNamesTypeImpl, and the constructors only supply the element name and namespace or
 * wrap an existing element.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ListDisplayAttrNamesImpl extends ListDisplayAttrNamesTypeImpl implements ListDisplayAttrNames {
   public ListDisplayAttrNamesImpl(XMLDocument document) {
      super("ListDisplayAttrNames", "http://xmlns.oracle.com/adfm/uimodel", document);
   }

   public ListDisplayAttrNamesImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public ListDisplayAttrNamesImpl(XMLElement element) {
      super(element);
   }
}
