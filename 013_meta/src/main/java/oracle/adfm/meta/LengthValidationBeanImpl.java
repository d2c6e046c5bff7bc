/*
 * Binds the LengthValidationBean element of the validation namespace. Every accessor comes from
 * LengthValidationBeanTypeImpl, and the document constructor only fixes the element name and
 * namespace.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class LengthValidationBeanImpl extends LengthValidationBeanTypeImpl implements LengthValidationBean {
   public LengthValidationBeanImpl(XMLDocument document) {
      super("LengthValidationBean", "http://xmlns.oracle.com/adfm/validation", document);
   }

   public LengthValidationBeanImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public LengthValidationBeanImpl(XMLElement element) {
      super(element);
   }
}
