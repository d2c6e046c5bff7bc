// Stand-in for the IDE's XML editing model: what a property editor of the inspector edits (the node, its owner, its metadata key, the editing context).
package oracle.bali.xml.model.metadata;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface PropertyEditorContext
{
  XmlContext getXmlContext();

  /** The metadata key of the property edited. */
  XmlKey getKey();

  /** The node edited (an attribute, or an element holding the value). */
  Node getNode();

  /** The element the property belongs to. */
  Node getOwnerNode();
}
