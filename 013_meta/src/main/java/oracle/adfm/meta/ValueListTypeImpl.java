/*
 * Wraps a value list element on top of AttrNamesTypeImpl and adds no attributes or child lists.
 * populateNodeArray steps over the direct children, skipping nodes with no local name, then hands
 * the same node to the superclass, so all child handling is inherited. getSchemaObject returns
 * _ValueListType, a one-entry array naming Item.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: ValueListType
 */
public class ValueListTypeImpl extends AttrNamesTypeImpl implements ValueListType {
	public  ValueListTypeImpl(XMLDocument document) {super("ValueList","http://xmlns.oracle.com/adfm/uimodel",document); }
	public ValueListTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public ValueListTypeImpl(XMLElement element) {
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
	
	static final Object[] _ValueListType =  {
		 
		"Item"
		 
	};
	protected Object[] getSchemaObject()
	{
	    return _ValueListType;
	}
}
