/*
 * Concrete ValueList element wrapper that only adds constructors. Its document constructor passes
 * the same element name as ValueListTypeImpl's, and all behaviour comes from that superclass.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: ValueList
 */
public class ValueListImpl extends ValueListTypeImpl implements ValueList {
	public  ValueListImpl(XMLDocument document) {super("ValueList","http://xmlns.oracle.com/adfm/uimodel",document); }
	public ValueListImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public ValueListImpl(XMLElement element) {
		super(element);
	}


}
