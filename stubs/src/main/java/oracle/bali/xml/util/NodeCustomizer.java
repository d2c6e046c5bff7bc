// Stand-in for the IDE's XML editing library: edits an element the user inserted or chose (a wizard or dialog over its attributes and content).
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface NodeCustomizer
{
  /** Whether node (of key) can be edited by this customizer. */
  boolean isNodeCustomizable(XmlContext xmlContext, Node node, XmlKey xmlKey);

  /** Edits node; false when the user cancelled. */
  boolean customizeNode(XmlContext xmlContext, Node node, XmlKey xmlKey);
}
