/*
 * Binds the lower-case list element of the uimodel namespace to every list binding accessor in
 * ListBindingTypeImpl, adding no members of its own.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ListImpl extends ListBindingTypeImpl implements List {
   public ListImpl(XMLDocument document) {
      super("list", "http://xmlns.oracle.com/adfm/uimodel", document);
   }

   public ListImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public ListImpl(XMLElement element) {
      super(element);
   }
}
