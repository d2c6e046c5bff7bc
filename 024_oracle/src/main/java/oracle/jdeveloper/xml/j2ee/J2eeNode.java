package oracle.jdeveloper.xml.j2ee;

import oracle.jdevimpl.xml.DescriptorNode;

/**
 * A node of a standard J2EE deployment descriptor (web.xml, ejb-jar.xml, application.xml,
 * application-client.xml, ra.xml). The DTDs of the vendor descriptors are found next to this class.
 */
public abstract class J2eeNode extends DescriptorNode
{
}
