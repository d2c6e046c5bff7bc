/*
 * Wraps a JavaBeanDataControl element of the ADF datacontrol namespace, adding one unqualified
 * string attribute, ProjectConfigurer, to what DataControlTypeImpl provides. Its populateNodeArray
 * walks the children without storing any, then passes the node to the superclass.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class JavaBeanDataControlTypeImpl extends oracle.adfm.meta.DataControlTypeImpl implements oracle.adfm.meta.JavaBeanDataControlType
{
    public JavaBeanDataControlTypeImpl(XMLDocument owner)
    {
        // Unlike the other type classes here, the owner-only constructor uses the element name
        // JavaBeanDataControl, the same name JavaBeanDataControlImpl passes.
        super("JavaBeanDataControl", "http://xmlns.oracle.com/adfm/datacontrol", owner);
    }

    public JavaBeanDataControlTypeImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public JavaBeanDataControlTypeImpl(XMLElement element)
    {
        super(element);
    }

    public void setProjectConfigurer(String value)
    {
        // Written unqualified; getProjectConfigurer reads the same name and returns the text
        // through parseString.
        super.setJaxbAttr("ProjectConfigurer", "", JaxbDatatypeConverter.printString(value));
    }

    public String getProjectConfigurer()
    {
        return JaxbDatatypeConverter.parseString((String)super.getJaxbAttr("ProjectConfigurer",""));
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

    /**
     * ParametersOrCreatableTypes is the one child entry listed for this type, at index 0.
     */
    final static Object[] _JavaBeanDataControlType = new Object[] {  "ParametersOrCreatableTypes" };
    protected Object[] getSchemaObject() { return _JavaBeanDataControlType; }

}
