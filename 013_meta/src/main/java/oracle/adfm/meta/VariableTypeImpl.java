/*
 * Wraps a variable element on top of AttributeTypeImpl and adds no attributes or child lists of
 * its own. The three constructors create a new element in a document under a fixed name, use a
 * name and namespace the caller supplies, or wrap an existing element. populateNodeArray steps
 * over the direct children and then defers to the superclass. getSchemaObject returns
 * _VariableType, which lists BaseValidationBean and Properties.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: VariableType
 */
public class VariableTypeImpl extends AttributeTypeImpl implements VariableType {
	public  VariableTypeImpl(XMLDocument document) {super("VariableType","http://xmlns.oracle.com/adfm/uimodel",document); }
	public VariableTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public VariableTypeImpl(XMLElement element) {
		super(element);
	}


	public void populateNodeArray(XMLNode node)
  {


    XMLNode domnode = (XMLNode)node.getFirstChild();
    int idx = 0;
    while (domnode != null)
    {
      String localname = domnode.getLocalName();
      String namespace = domnode.getNamespaceURI();
      if (localname == 
  null) 
      { domnode = (XMLNode)domnode.getNextSibling();
        idx ++;
        continue;
      }
      if (namespace == 
  null) namespace = "";
      
      domnode = (XMLNode)domnode.getNextSibling();
      idx ++;
    }
    super.populateNodeArray(node);
  }
	
	static final Object[] _VariableType =  {
		"BaseValidationBean",
		 
		 
		 
		 
		"Properties"
		 
		 
		 
		 
	};
	protected Object[] getSchemaObject()
	{
	    return _VariableType;
	}
}
