// Stand-in for the IDE's XML library: what makes a new node of a key (a creation wizard).
package oracle.bali.xml.util;

public interface NodeCreator
{
  // the node of key to go at position (prototypeNode, else a new one), or null when none is made
  org.w3c.dom.Node createNode(oracle.bali.xml.model.XmlContext context, oracle.bali.xml.metadata.XmlKey key,
                              oracle.bali.xml.dom.position.DomPosition position, org.w3c.dom.Node prototypeNode);
}
