/*
 * Wraps one table-type XML element on top of AttributeValuesTypeImpl and adds no attributes or
 * child lists of its own. It can create a new element in a document under a fixed name and
 * namespace, use a name and namespace the caller gives, or wrap an existing element.
 * populateNodeArray steps over the element's direct children, skipping nodes with no local name,
 * then passes the same node to the superclass. getSchemaObject returns the static _TableType
 * array.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: TableType
 */
public class TableTypeImpl extends AttributeValuesTypeImpl implements TableType {
	public  TableTypeImpl(XMLDocument document) {super("TableType","http://xmlns.oracle.com/adfm/uimodel",document); }
	public TableTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public TableTypeImpl(XMLElement element) {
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
	
	/**
	 * Holds only BaseValidationBean and AttrNames, because this class declares no repeating child
	 * of its own that would need a slot array.
	 */
	static final Object[] _TableType =  {
		"BaseValidationBean",
		 
		 
		"AttrNames"
		 
	};
	protected Object[] getSchemaObject()
	{
	    return _TableType;
	}
}
