/*
 * Element class for JavaBean in the beanmodel namespace, adding only constructors to
 * JavaBeanTypeImpl; the owner-only form fixes the element name, the others pass a name or node
 * through.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class JavaBeanImpl extends oracle.adfm.meta.JavaBeanTypeImpl implements oracle.adfm.meta.JavaBean
{
    public JavaBeanImpl(XMLDocument owner)
    {
        super("JavaBean", "http://xmlns.oracle.com/adfm/beanmodel", owner);
    }

    public JavaBeanImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public JavaBeanImpl(XMLElement element)
    {
        super(element);
    }

}
