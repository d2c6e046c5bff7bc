/*
 * Concrete ValidationBean element wrapper that only adds constructors on top of
 * CustomValidationBeanTypeImpl. The document constructor supplies a fixed element name and
 * namespace, and all behaviour is inherited.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: ValidationBean
 */
public class ValidationBeanImpl extends CustomValidationBeanTypeImpl implements ValidationBean {
	public  ValidationBeanImpl(XMLDocument document) {super("ValidationBean","http://xmlns.oracle.com/adfm/validation",document); }
	public ValidationBeanImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public ValidationBeanImpl(XMLElement element) {
		super(element);
	}


}
