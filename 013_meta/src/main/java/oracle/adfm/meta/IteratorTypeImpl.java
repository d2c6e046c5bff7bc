/*
 * Implements the iterator binding definition as a wrapper over a uimodel XML element. Ten
 * unqualified attributes are read and written as text through the base class's attribute store,
 * eight as strings and two, ObjectType and CacheResults, as booleans. Its one own child element,
 * sortCriteria, lives in slot 0 of the base class's element store, matching its position in
 * _IteratorType. populateNodeArray fills that slot from parsed XML before delegating to the
 * superclass.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class IteratorTypeImpl extends oracle.adfm.meta.ExecutableTypeImpl implements oracle.adfm.meta.IteratorType
{
    public IteratorTypeImpl(XMLDocument owner)
    {
        // Used when a fresh element is created; IteratorImpl instead passes the element name
        // iterator through the three-argument constructor.
        super("IteratorType", "http://xmlns.oracle.com/adfm/uimodel", owner);
    }

    public IteratorTypeImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public IteratorTypeImpl(XMLElement element)
    {
        super(element);
    }

    public void setRangeSize(String value)
    {
        super.setJaxbAttr("RangeSize", "", JaxbDatatypeConverter.printString(value));
    }

    public String getRangeSize()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("RangeSize",""));
    }

    public void setRSIName(String value)
    {
        super.setJaxbAttr("RSIName", "", JaxbDatatypeConverter.printString(value));
    }

    public String getRSIName()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("RSIName",""));
    }

    public void setObjectType(boolean value)
    {
        // Stored as the text produced by printBoolean; isObjectType parses the same attribute back
        // with parseBoolean.
        super.setJaxbAttr("ObjectType", "", JaxbDatatypeConverter.printBoolean(value));
    }

    public boolean isObjectType()
    {
        return JaxbDatatypeConverter.parseBoolean((String)super.getJaxbAttr("ObjectType",""));
    }

    public void setDataControl(String value)
    {
        super.setJaxbAttr("DataControl", "", JaxbDatatypeConverter.printString(value));
    }

    public String getDataControl()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("DataControl",""));
    }

    public void setBeanClass(String value)
    {
        // The attribute name starts lower case (beanClass), unlike most attributes here;
        // getBeanClass uses the same spelling, so both must change together if it is renamed.
        super.setJaxbAttr("beanClass", "", JaxbDatatypeConverter.printString(value));
    }

    public String getBeanClass()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("beanClass",""));
    }

    public void setBinds(String value)
    {
        super.setJaxbAttr("Binds", "", JaxbDatatypeConverter.printString(value));
    }

    public String getBinds()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("Binds",""));
    }

    public void setViewdefName(String value)
    {
        // Also spelled with a lower-case first letter, viewdefName, and matched exactly by
        // getViewdefName.
        super.setJaxbAttr("viewdefName", "", JaxbDatatypeConverter.printString(value));
    }

    public String getViewdefName()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("viewdefName",""));
    }

    public void setBindingClass(String value)
    {
        super.setJaxbAttr("BindingClass", "", JaxbDatatypeConverter.printString(value));
    }

    public String getBindingClass()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("BindingClass",""));
    }

    public void setDefClass(String value)
    {
        super.setJaxbAttr("DefClass", "", JaxbDatatypeConverter.printString(value));
    }

    public String getDefClass()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("DefClass",""));
    }

    public void setCacheResults(boolean value)
    {
        super.setJaxbAttr("CacheResults", "", JaxbDatatypeConverter.printBoolean(value));
    }

    public boolean isCacheResults()
    {
        return JaxbDatatypeConverter.parseBoolean((String)super.getJaxbAttr("CacheResults",""));
    }

    public void setSortCriteria(oracle.adfm.meta.SortCriteriaCollectionType value)
    {
        // Index 0 is the position of sortCriteria in _IteratorType and the slot populateNodeArray
        // fills from parsed children.
        super.setElement("sortCriteria", "http://xmlns.oracle.com/adfm/uimodel", (JaxbNode)value, 0);
    }

    public oracle.adfm.meta.SortCriteriaCollectionType getSortCriteria()
    {
        // Builds a new empty SortCriteriaCollectionTypeImpl in the same owner document on every
        // call and passes it to getElement with slot 0.
        return ((oracle.adfm.meta.SortCriteriaCollectionType)super.getElement("sortCriteria", "http://xmlns.oracle.com/adfm/uimodel", (JaxbNode)(new oracle.adfm.meta.SortCriteriaCollectionTypeImpl(this.getOwnerDocument())), 0));
    }

    /**
     * Looks only at direct children; any child other than a uimodel sortCriteria element is not
     * stored here, and the same node is then passed to the superclass's populateNodeArray.
     */
    public void populateNodeArray(XMLNode node)
    {
        XMLNode _target;
        _target = (XMLNode)node.getFirstChild();
        for (int _pos = 0; _target != null; _target = (XMLNode)_target.getNextSibling(), _pos++)
        {
            String localname = _target.getLocalName();
            String namespace = _target.getNamespaceURI();

            if (localname == null)
                continue;

            // Normalizing a null namespace to the empty string keeps the equals check below from
            // throwing; such a child cannot match.
            if (namespace == null)
                namespace = "";

            if ((localname != null) && (localname.equals("sortCriteria")) && (namespace.equals("http://xmlns.oracle.com/adfm/uimodel")))
            {
            	super.setNodeArrayValue(0, _target);
            	continue;
            }

        }
    	super.populateNodeArray(node);
    }

    /**
     * Lists this type's own child elements in slot order; an added second entry would take index
     * 1.
     */
    final static Object[] _IteratorType = new Object[] {  "sortCriteria" };
    protected Object[] getSchemaObject() { return _IteratorType; }

}
