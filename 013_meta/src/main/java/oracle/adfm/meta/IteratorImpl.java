/*
 * Element class for iterator in the uimodel namespace; it adds only constructors, so every
 * attribute and the sortCriteria child come from IteratorTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class IteratorImpl extends oracle.adfm.meta.IteratorTypeImpl implements oracle.adfm.meta.Iterator
{
    public IteratorImpl(XMLDocument owner)
    {
        super("iterator", "http://xmlns.oracle.com/adfm/uimodel", owner);
    }

    public IteratorImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public IteratorImpl(XMLElement element)
    {
        super(element);
    }

}
