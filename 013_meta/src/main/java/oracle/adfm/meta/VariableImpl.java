/*
 * Concrete variable element wrapper that only adds constructors. Its document constructor passes
 * the lowercase element name variable, and all behaviour comes from VariableTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: Variable
 */
public class VariableImpl extends VariableTypeImpl implements Variable {
	public  VariableImpl(XMLDocument document) {super("variable","http://xmlns.oracle.com/adfm/uimodel",document); }
	public VariableImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public VariableImpl(XMLElement element) {
		super(element);
	}


}
