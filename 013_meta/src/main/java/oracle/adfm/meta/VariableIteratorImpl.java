/*
 * Concrete variableIterator element wrapper that only adds constructors. The document constructor
 * fixes the element name and namespace it passes upward, and both child lists come from
 * VariableIteratorTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: VariableIterator
 */
public class VariableIteratorImpl extends VariableIteratorTypeImpl implements VariableIterator {
	public  VariableIteratorImpl(XMLDocument document) {super("variableIterator","http://xmlns.oracle.com/adfm/uimodel",document); }
	public VariableIteratorImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public VariableIteratorImpl(XMLElement element) {
		super(element);
	}


}
