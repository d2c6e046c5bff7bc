package oracle.jdeveloper.xml.oc4j;

import oracle.jdevimpl.xml.DescriptorNode;

/**
 * Base of the nodes of the application server's own descriptors (orion-*.xml, jazn-data.xml,
 * data-sources.xml): a descriptor node read and written through its binding.
 */
public abstract class Oc4jNode extends DescriptorNode
{
}
