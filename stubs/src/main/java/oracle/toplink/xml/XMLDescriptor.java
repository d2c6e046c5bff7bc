// Stand-in for the mapping runtime's XML descriptor (oracle.toplink.xml.XMLDescriptor).
package oracle.toplink.xml;

import oracle.toplink.publicinterface.Descriptor;

/**
 * A descriptor whose objects are stored as XML documents; the root element
 * is named after the (root descriptor's) table.
 */
public class XMLDescriptor extends Descriptor
{
	public XMLDescriptor()
	{
		super();
	}
}
