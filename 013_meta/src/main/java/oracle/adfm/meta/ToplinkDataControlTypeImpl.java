/*
 * Adds a ProjectConfigurer string attribute to the data control wrapper it inherits from
 * DataControlTypeImpl. The setter and the getter both convert through JaxbDatatypeConverter and
 * use the same attribute name and namespace argument, so the getter reads back what the setter
 * wrote. populateNodeArray steps over the direct children and then defers to the superclass.
 * getSchemaObject returns a one-entry static array.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: ToplinkDataControlType
 */
public class ToplinkDataControlTypeImpl extends DataControlTypeImpl implements ToplinkDataControlType {
	/**
	 * Passes the same element name as ToplinkDataControlImpl's document constructor, so both
	 * classes hand one name and namespace to the superclass.
	 */
	public  ToplinkDataControlTypeImpl(XMLDocument document) {super("ToplinkDataControl","http://xmlns.oracle.com/adfm/datacontrol",document); }
	public ToplinkDataControlTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public ToplinkDataControlTypeImpl(XMLElement element) {
		super(element);
	}

	public void setProjectConfigurer(String value) {
			super.setJaxbAttr("ProjectConfigurer", "", JaxbDatatypeConverter.printString(value));
	}
	
	public String getProjectConfigurer() {
		return JaxbDatatypeConverter.parseString(super.getJaxbAttr("ProjectConfigurer", ""));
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
	
	static final Object[] _ToplinkDataControlType =  {
		 
		"ParametersOrCreatableTypes"
	};
	protected Object[] getSchemaObject()
	{
	    return _ToplinkDataControlType;
	}
}
