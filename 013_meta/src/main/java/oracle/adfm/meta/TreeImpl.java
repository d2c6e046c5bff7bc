/*
 * Concrete tree element wrapper that only adds constructors. Its document constructor passes the
 * lowercase element name tree, and every accessor comes from TreeBindingTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Implementation Class for Type: Tree
 */
public class TreeImpl extends TreeBindingTypeImpl implements Tree {
	public  TreeImpl(XMLDocument document) {super("tree","http://xmlns.oracle.com/adfm/uimodel",document); }
	public TreeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public TreeImpl(XMLElement element) {
		super(element);
	}


}
