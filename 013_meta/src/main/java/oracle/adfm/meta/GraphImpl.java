/*
 * Element class for graph in the uimodel namespace; it adds only constructors, inheriting every
 * attribute and the ColumnLabels child from GraphBindingTypeImpl.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class GraphImpl extends oracle.adfm.meta.GraphBindingTypeImpl implements oracle.adfm.meta.Graph
{
    public GraphImpl(XMLDocument owner)
    {
        super("graph", "http://xmlns.oracle.com/adfm/uimodel", owner);
    }

    public GraphImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public GraphImpl(XMLElement element)
    {
        super(element);
    }

}
