/*
 * Concrete variableUsage element wrapper that only adds constructors. Its document constructor
 * passes the same element name as VariableUsageTypeImpl's, and all behaviour is inherited.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: VariableUsage
 */
public class VariableUsageImpl extends VariableUsageTypeImpl implements VariableUsage {
	public  VariableUsageImpl(XMLDocument document) {super("variableUsage","http://xmlns.oracle.com/adfm/uimodel",document); }
	public VariableUsageImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public VariableUsageImpl(XMLElement element) {
		super(element);
	}


}
