/*
 * Binds the ListValidationBean element of the validation namespace and takes all accessors from
 * ListValidationBeanTypeImpl. Its constructors only fix, or pass through, the element name and
 * namespace.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ListValidationBeanImpl extends ListValidationBeanTypeImpl implements ListValidationBean {
   public ListValidationBeanImpl(XMLDocument document) {
      super("ListValidationBean", "http://xmlns.oracle.com/adfm/validation", document);
   }

   public ListValidationBeanImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public ListValidationBeanImpl(XMLElement element) {
      super(element);
   }
}
