/*
 * Extends the variable wrapper with two attributes, DataControl and Binds. Both are read and
 * written as any-simple-type strings through JaxbDatatypeConverter. Each getter uses the same
 * attribute name and namespace argument as its setter, so it reads back the value that was set. No
 * child lists are added: populateNodeArray steps over the children and defers to VariableTypeImpl,
 * and getSchemaObject returns an array with two names.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Implementation Class for Type: VariableUsageType
 */
public class VariableUsageTypeImpl extends VariableTypeImpl implements VariableUsageType {
	/**
	 * Passes the lowercase name variableUsage, the same local name that VariableUsageImpl passes
	 * and that createJaxbNode in VariableIteratorTypeImpl matches for this element.
	 */
	public  VariableUsageTypeImpl(XMLDocument document) {super("variableUsage","http://xmlns.oracle.com/adfm/uimodel",document); }
	public VariableUsageTypeImpl(String name, String namespace, XMLDocument document) {
		super(name, namespace, document);
	}

	public VariableUsageTypeImpl(XMLElement element) {
		super(element);
	}

	public void setDataControl(
	
  String value) {
			super.setJaxbAttr("DataControl", "", JaxbDatatypeConverter.printAnySimpleType(value));
	}
	
	public String getDataControl() {
		return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("DataControl", ""));
	}
		  
	public void setBinds(
	
  String value) {
			super.setJaxbAttr("Binds", "", JaxbDatatypeConverter.printAnySimpleType(value));
	}
	
	public String getBinds() {
		return JaxbDatatypeConverter.parseAnySimpleType(super.getJaxbAttr("Binds", ""));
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
	
	static final Object[] _VariableUsageType =  {
		 
		 
		 
		"BaseValidationBean",
		 
		 
		"Properties"
		 
		 
		 
		 
	};
	protected Object[] getSchemaObject()
	{
	    return _VariableUsageType;
	}
}
