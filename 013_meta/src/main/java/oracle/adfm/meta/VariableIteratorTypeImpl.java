/*
 * Wraps a variable iterator element on top of ExecutableTypeImpl and exposes two repeating
 * children, variable and variableUsage. populateNodeArray scans the direct children in document
 * order and sends each match in the expected namespace to setNodeVectorValue: variable under slot
 * 0 and variableUsage under slot 1. It then hands the node to the superclass. getVariable and
 * getVariableUsage ask getList for those same slots, and createJaxbNode builds the wrapper object
 * for each kind of child.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: VariableIteratorType
 */
public class VariableIteratorTypeImpl extends ExecutableTypeImpl implements VariableIteratorType {
	public  VariableIteratorTypeImpl(XMLDocument document) {super("VariableIteratorType","http://xmlns.oracle.com/adfm/uimodel",document); }
	public VariableIteratorTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public VariableIteratorTypeImpl(XMLElement element) {
		super(element);
	}


		public java.util.List getVariable() {
			return super.getList("variable", "http://xmlns.oracle.com/adfm/uimodel", this,0);
		}
		
  
		public java.util.List getVariableUsage() {
			return super.getList("variableUsage", "http://xmlns.oracle.com/adfm/uimodel", this,1);
		}
		
		/**
		 * Maps a variable child to a VariableTypeImpl and a variableUsage child to a
		 * VariableUsageTypeImpl, in each case only in the expected namespace. A null namespace
		 * becomes an empty string before the comparison, so such a child, like any other element,
		 * yields null.
		 */
		public Object createJaxbNode(XMLNode node) {
			String localname = node.getLocalName();
			String namespace = node.getNamespaceURI();
			if (namespace == null)
				namespace = "";
			  	  if (localname.equals("variable") && namespace.equals("http://xmlns.oracle.com/adfm/uimodel"))
				return new VariableTypeImpl((XMLElement) node);
		  	  if (localname.equals("variableUsage") && namespace.equals("http://xmlns.oracle.com/adfm/uimodel"))
				return new VariableUsageTypeImpl((XMLElement) node);
			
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
      
		    if (localname != null && localname.equals("variable") && namespace.equals("http://xmlns.oracle.com/adfm/uimodel"))
		    	{
			super.setNodeVectorValue("variable", "http://xmlns.oracle.com/adfm/uimodel", this, 0, domnode);
		    	} 
		
		    if (localname != null && localname.equals("variableUsage") && namespace.equals("http://xmlns.oracle.com/adfm/uimodel"))
		    	{
			super.setNodeVectorValue("variableUsage", "http://xmlns.oracle.com/adfm/uimodel", this, 1, domnode);
		    	} 
		
      domnode = (XMLNode)domnode.getNextSibling();
      idx ++;
    }
    super.populateNodeArray(node);
  }
	
	static final Object[] _Variable =  {
	};
	static final Object[] _VariableUsage =  {
	};
	/**
	 * _Variable sits at index 0 and _VariableUsage at index 1, matching slot numbers 0 and 1 used
	 * by both accessors and by populateNodeArray.
	 */
	static final Object[] _VariableIteratorType =  {
		_Variable,
		 
		 
		 
		 
		 
		 
		 
		 
		_VariableUsage
	};
	protected Object[] getSchemaObject()
	{
	    return _VariableIteratorType;
	}
}
