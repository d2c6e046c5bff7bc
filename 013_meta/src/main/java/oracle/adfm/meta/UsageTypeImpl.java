/*
 * Wraps a usage element directly on JaxbNode, with two string attributes, path and id, and no
 * child elements of its own. Each setter prints its value through JaxbDatatypeConverter and stores
 * it with setJaxbAttr. Each getter reads the same attribute name back and parses it the same way.
 * populateNodeArray steps over the direct children, skipping nodes with no local name, and then
 * defers to JaxbNode.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: UsageType
 */
public class UsageTypeImpl extends JaxbNode implements UsageType {
	public  UsageTypeImpl(XMLDocument document) {super("UsageType","http://xmlns.oracle.com/adfm/application",document); }
	public UsageTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public UsageTypeImpl(XMLElement element) {
		super(element);
	}

	public void setPath(
	
  String value) {
			super.setJaxbAttr("path", "", JaxbDatatypeConverter.printString(value));
	}
	
	public String getPath() {
		return JaxbDatatypeConverter.parseString(super.getJaxbAttr("path", ""));
	}
		  
	public void setId(
	
  String value) {
			super.setJaxbAttr("id", "", JaxbDatatypeConverter.printString(value));
	}
	
	public String getId() {
		return JaxbDatatypeConverter.parseString(super.getJaxbAttr("id", ""));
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
	 * Empty, since no child list of this type uses a slot number.
	 */
	static final Object[] _UsageType =  {
	};
	protected Object[] getSchemaObject()
	{
	    return _UsageType;
	}
}
