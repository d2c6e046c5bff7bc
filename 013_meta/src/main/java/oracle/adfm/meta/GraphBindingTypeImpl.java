/*
 * Wraps an XML element of the ADF uimodel namespace as a typed graph binding, exposing five
 * unqualified string attributes and one ColumnLabels child through the base class's attribute and
 * element stores. Each getter reads the raw attribute text and converts it with
 * JaxbDatatypeConverter, and each setter converts a value and writes it back. When existing XML is
 * loaded, populateNodeArray walks the element's children and records a ColumnLabels child in slot
 * 2, the same slot the ColumnLabels accessors use. ColumnLabels in turn holds a list of Item
 * children, each carrying one Value attribute.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class GraphBindingTypeImpl extends oracle.adfm.meta.AttributeValuesTypeImpl implements oracle.adfm.meta.GraphBindingType
{
    /**
     * The owner-only constructor names the element GraphBindingType in the uimodel namespace. The
     * three-argument form lets subclasses such as GraphImpl supply their own element name, and the
     * element form wraps an already parsed node.
     */
    public GraphBindingTypeImpl(XMLDocument owner)
    {
        super("GraphBindingType", "http://xmlns.oracle.com/adfm/uimodel", owner);
    }

    public GraphBindingTypeImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public GraphBindingTypeImpl(XMLElement element)
    {
        super(element);
    }

    public void setGraphPropertiesFileName(String value)
    {
        // The attribute is written with an empty namespace, so it is unqualified on the element;
        // the name is case-sensitive and must match the one the getter reads.
        super.setJaxbAttr("GraphPropertiesFileName", "", JaxbDatatypeConverter.printString(value));
    }

    public String getGraphPropertiesFileName()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("GraphPropertiesFileName",""));
    }

    public void setChildAccessorName(String value)
    {
        super.setJaxbAttr("ChildAccessorName", "", JaxbDatatypeConverter.printString(value));
    }

    public String getChildAccessorName()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("ChildAccessorName",""));
    }

    public void setSeriesType(String value)
    {
        super.setJaxbAttr("SeriesType", "", JaxbDatatypeConverter.printString(value));
    }

    public String getSeriesType()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("SeriesType",""));
    }

    public void setGroupLabel(String value)
    {
        super.setJaxbAttr("GroupLabel", "", JaxbDatatypeConverter.printString(value));
    }

    public String getGroupLabel()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("GroupLabel",""));
    }

    public void setSeriesLabel(String value)
    {
        super.setJaxbAttr("SeriesLabel", "", JaxbDatatypeConverter.printString(value));
    }

    public String getSeriesLabel()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("SeriesLabel",""));
    }

    public void setColumnLabels(oracle.adfm.meta.GraphBindingType.ColumnLabelsType value)
    {
        // Slot 2 is the position of ColumnLabels in _GraphBindingType (BaseValidationBean 0,
        // AttrNames 1, ColumnLabels 2), and populateNodeArray files parsed ColumnLabels children
        // under the same index.
        super.setElement("ColumnLabels", "http://xmlns.oracle.com/adfm/uimodel", (JaxbNode)value, 2);
    }

    public oracle.adfm.meta.GraphBindingType.ColumnLabelsType getColumnLabels()
    {
        // A new, empty ColumnLabelsTypeImpl in this element's owner document is built on every
        // call and handed to getElement along with slot 2.
        return ((oracle.adfm.meta.GraphBindingType.ColumnLabelsType)super.getElement("ColumnLabels", "http://xmlns.oracle.com/adfm/uimodel", (JaxbNode)(new oracle.adfm.meta.GraphBindingTypeImpl.ColumnLabelsTypeImpl(this.getOwnerDocument())), 2));
    }

    public Object createJaxbNode(XMLNode node)
    {
        String localname = node.getLocalName();
        String namespace = node.getNamespaceURI();

        if (namespace == null)
            namespace = "";

        return null;
    }

    /**
     * Scans only direct children, in document order, then passes the same node to the superclass's
     * populateNodeArray.
     */
    public void populateNodeArray(XMLNode node)
    {
        XMLNode _target;
        _target = (XMLNode)node.getFirstChild();
        for (int _pos = 0; _target != null; _target = (XMLNode)_target.getNextSibling(), _pos++)
        {
            String localname = _target.getLocalName();
            String namespace = _target.getNamespaceURI();

            // Nodes without a local name, such as text nodes, are skipped.
            if (localname == null)
                continue;

            // A missing namespace becomes the empty string so the equals check below cannot throw
            // on null; such a child never matches, since ColumnLabels must be in the uimodel
            // namespace.
            if (namespace == null)
                namespace = "";

            if ((localname != null) && (localname.equals("ColumnLabels")) && (namespace.equals("http://xmlns.oracle.com/adfm/uimodel")))
            {
            	super.setNodeArrayValue(2, _target);
            	continue;
            }

        }
    	super.populateNodeArray(node);
    }

    /**
     * Child names in slot order; their positions are the indexes passed to setElement and
     * setNodeArrayValue, so inserting an entry earlier in the array would move ColumnLabels away
     * from index 2.
     */
    final static Object[] _GraphBindingType = new Object[] {  "BaseValidationBean", "AttrNames", "ColumnLabels" };
    protected Object[] getSchemaObject() { return _GraphBindingType; }

    /**
     * Typed view of the ColumnLabels element, whose parsed content is a repeatable Item child.
     */
    public static class ColumnLabelsTypeImpl extends oracle.xml.jaxb.JaxbNode implements oracle.adfm.meta.GraphBindingType.ColumnLabelsType
    {
        public ColumnLabelsTypeImpl(XMLDocument owner)
        {
            super("ColumnLabels", "http://xmlns.oracle.com/adfm/uimodel", owner);
        }

        public ColumnLabelsTypeImpl(String localname, String namespace, XMLDocument owner)
        {
            super(localname, namespace, owner);
        }

        public ColumnLabelsTypeImpl(XMLElement element)
        {
            super(element);
        }

        /**
         * Returns the Item children as a list kept by the base class under index 0, the position
         * of _Item in _ColumnLabelsType.
         */
        public java.util.List getItem()
        {
            return super.getList("Item", "http://xmlns.oracle.com/adfm/uimodel", this, 0);
        }

        public Object createJaxbNode(XMLNode node)
        {
            String localname = node.getLocalName();
            String namespace = node.getNamespaceURI();

            if (namespace == null)
                namespace = "";

            // Only an Item element in the uimodel namespace is turned into an ItemTypeImpl
            // wrapping that node; every other node yields null.
            if (localname.equals("Item") && (namespace.equals("http://xmlns.oracle.com/adfm/uimodel")))
                    return new ItemTypeImpl((XMLElement)node);

            return null;
        }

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

                if (namespace == null)
                    namespace = "";

                if ((localname != null) && (localname.equals("Item")) && (namespace.equals("http://xmlns.oracle.com/adfm/uimodel")))
                {
                	// Item can repeat, so each match goes to setNodeVectorValue under list index
                	// 0, the index getItem reads, rather than into a single slot.
                	super.setNodeVectorValue("Item", "http://xmlns.oracle.com/adfm/uimodel", this, 0, _target);
                	continue;
                }

            }
        	super.populateNodeArray(node);
        }

        final static Object[] _Item = new Object[] {  };
        /**
         * The nested _Item entry stands for the Item list; Item has no child elements of its own,
         * so its array is empty.
         */
        final static Object[] _ColumnLabelsType = new Object[] {  _Item };
        protected Object[] getSchemaObject() { return _ColumnLabelsType; }

        /**
         * Typed view of one Item element; its only data is the unqualified Value attribute.
         */
        public static class ItemTypeImpl extends oracle.xml.jaxb.JaxbNode implements oracle.adfm.meta.GraphBindingType.ColumnLabelsType.ItemType
        {
            public ItemTypeImpl(XMLDocument owner)
            {
                super("Item", "http://xmlns.oracle.com/adfm/uimodel", owner);
            }

            public ItemTypeImpl(String localname, String namespace, XMLDocument owner)
            {
                super(localname, namespace, owner);
            }

            public ItemTypeImpl(XMLElement element)
            {
                super(element);
            }

            public void setValue(String value)
            {
                super.setJaxbAttr("Value", "", JaxbDatatypeConverter.printString(value));
            }

            public String getValue()
            {
                return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("Value",""));
            }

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

                    if (namespace == null)
                        namespace = "";

                }
            	super.populateNodeArray(node);
            }

            final static Object[] _ItemType = new Object[] {  };
            protected Object[] getSchemaObject() { return _ItemType; }

        }
    }


}
