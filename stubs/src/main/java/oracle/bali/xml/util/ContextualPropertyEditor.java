// Stand-in for the IDE's XML editing library: a property editor told which attribute of which node of which document it edits.
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface ContextualPropertyEditor
{
  void setContext(XmlContext context, XmlKey key, Node node, Node ownerNode);
}
