/*
 * Wraps a tree binding element that has a boolean DiscrValue attribute, a string DefName attribute
 * and a repeating nodeDefinition child. During parsing, populateNodeArray walks the direct
 * children and sends each nodeDefinition in the expected namespace to setNodeVectorValue under
 * slot 2. getNodeDefinition asks getList for that same slot. createJaxbNode turns each such child
 * into a NodeDefinitionTypeImpl. Slot 2 lines up with the position of _NodeDefinition in the array
 * that getSchemaObject returns.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: TreeBindingType
 */
public class TreeBindingTypeImpl extends AttributeValuesTypeImpl implements TreeBindingType {
	public  TreeBindingTypeImpl(XMLDocument document) {super("TreeBindingType","http://xmlns.oracle.com/adfm/uimodel",document); }
	public TreeBindingTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public TreeBindingTypeImpl(XMLElement element) {
		super(element);
	}

	public void setDiscrValue(
	
  boolean value) {
			super.setJaxbAttr("DiscrValue", "", JaxbDatatypeConverter.printBoolean(value));
	}
	
	public boolean isDiscrValue() {
		return  JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("DiscrValue", ""));
	}
		  
	public void setDefName(
	
  String value) {
			super.setJaxbAttr("DefName", "", JaxbDatatypeConverter.printString(value));
	}
	
	public String getDefName() {
		return JaxbDatatypeConverter.parseString(super.getJaxbAttr("DefName", ""));
	}
		

		public java.util.List getNodeDefinition() {
			return super.getList("nodeDefinition", "http://xmlns.oracle.com/adfm/uimodel", this,2);
		}
		
		/**
		 * Returns a NodeDefinitionTypeImpl only for a nodeDefinition element in the expected
		 * namespace. A null namespace is replaced by an empty string before the comparison, so an
		 * unqualified nodeDefinition does not match, and every other element yields null.
		 */
		public Object createJaxbNode(XMLNode node) {
			String localname = node.getLocalName();
			String namespace = node.getNamespaceURI();
			if (namespace == null)
				namespace = "";
			  	  if (localname.equals("nodeDefinition") && namespace.equals("http://xmlns.oracle.com/adfm/uimodel"))
				return new NodeDefinitionTypeImpl((XMLElement) node);
			
			return null;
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
      
		    // localname cannot be null at this point because of the skip above. Matching children
		    // reach setNodeVectorValue in document order with slot 2, the slot that
		    // getNodeDefinition requests.
		    if (localname != null && localname.equals("nodeDefinition") && namespace.equals("http://xmlns.oracle.com/adfm/uimodel"))
		    	{
			super.setNodeVectorValue("nodeDefinition", "http://xmlns.oracle.com/adfm/uimodel",this, 2,  domnode);
		    	} 
		
      domnode = (XMLNode)domnode.getNextSibling();
      idx ++;
    }
    super.populateNodeArray(node);
  }
	
	static final Object[] _NodeDefinition =  {
	};
	/**
	 * Index 0 is BaseValidationBean, index 1 is AttrNames and index 2 is _NodeDefinition, which is
	 * why the nodeDefinition calls pass 2. Moving an entry changes which element the literal 2
	 * refers to.
	 */
	static final Object[] _TreeBindingType =  {
		 
		 
		 
		"BaseValidationBean",
		 
		 
		"AttrNames",
		 
		 
		 
		 
		_NodeDefinition
	};
	protected Object[] getSchemaObject()
	{
	    return _TreeBindingType;
	}
}
