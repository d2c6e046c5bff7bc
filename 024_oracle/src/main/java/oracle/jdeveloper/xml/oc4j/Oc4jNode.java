package oracle.jdeveloper.xml.oc4j;

import oracle.jdevimpl.xml.DescriptorNode;

/**
 * Base of the nodes of the application server's own descriptors (orion-*.xml, jazn-data.xml,
 * data-sources.xml): a descriptor node read and written through its binding.
 */
public abstract class Oc4jNode extends DescriptorNode
{
  // what a server descriptor node tells of its document (the orion-ejb-jar.xml node overrides them)
  /** The location of the schema the descriptor is read against, or null. */
  public String getSchemaLocation()
  {
    return null;
  }

  /** The name of the descriptor's root element, or null. */
  public String getRootNode()
  {
    return null;
  }

  /** The version (DTD or schema) the descriptor's file declares, or null. */
  public String getDescriptorVersion()
  {
    return null;
  }
}
