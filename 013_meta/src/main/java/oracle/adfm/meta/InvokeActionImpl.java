/*
 * Element class for invokeAction in the uimodel namespace, adding only constructors to
 * ActionRefTypeImpl; the owner-only constructor fixes that element name, while the other two pass
 * theirs straight through.
 */
package oracle.adfm.meta;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class InvokeActionImpl extends oracle.adfm.meta.ActionRefTypeImpl implements oracle.adfm.meta.InvokeAction
{
    public InvokeActionImpl(XMLDocument owner)
    {
        super("invokeAction", "http://xmlns.oracle.com/adfm/uimodel", owner);
    }

    public InvokeActionImpl(String localname, String namespace, XMLDocument owner)
    {
        super(localname, namespace, owner);
    }

    public InvokeActionImpl(XMLElement element)
    {
        super(element);
    }

}
