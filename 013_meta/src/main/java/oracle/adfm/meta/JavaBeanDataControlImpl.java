/*
 * Concrete JavaBeanDataControl element class for the datacontrol namespace; it inherits the
 * ProjectConfigurer attribute and child handling from JavaBeanDataControlTypeImpl and adds only
 * constructors.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class JavaBeanDataControlImpl extends oracle.adfm.meta.JavaBeanDataControlTypeImpl implements oracle.adfm.meta.JavaBeanDataControl
{
    public JavaBeanDataControlImpl(XMLDocument owner)
    {
        super("JavaBeanDataControl", "http://xmlns.oracle.com/adfm/datacontrol", owner);
    }

    public JavaBeanDataControlImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public JavaBeanDataControlImpl(XMLElement element)
    {
        super(element);
    }

}
