// Stand-in for the XML editor framework's point-to-model finder: the DOM node and position under a point of an editor's view (drag and drop from the view).
package oracle.bali.xml.gui.swing.util;

import java.awt.Component;

import oracle.bali.xml.dom.position.DomPosition;

import org.w3c.dom.Node;

public interface PointToModelFinder
{
  /** The node at (x, y) of the component, or null. */
  Node getNodeAt(Component context, int x, int y);

  /** The position nearest (x, y) of the component (near nearNode when one is given), or null. */
  DomPosition getClosestPosition(Component context, Node nearNode, int x, int y);
}
