// Stand-in for the XML editor's drag support: starts dragging the selected nodes of a GUI's view (as their XML text).
package oracle.bali.xml.gui.swing.dnd;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.InvalidDnDOperationException;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.util.PointToModelFinder;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;

public class ModelDragHandler
  implements DragGestureListener
{
  private final XmlGui _gui;

  /** Drags from gui's view; finder and listener (where the gesture points, who hears of the drag) are optional. */
  public ModelDragHandler(XmlGui gui, PointToModelFinder finder, java.awt.dnd.DragSourceListener listener)
  {
    _gui = gui;
  }

  public void dragGestureRecognized(DragGestureEvent dge)
  {
    if (!shouldStartDrag(dge))
      return;
    StringBuilder text = new StringBuilder();
    Selection selection = _gui.getView().getSelection();
    for (Node node : selection.getSelectedNodesArray())
    {
      DOMImplementationLS ls = (DOMImplementationLS) node.getOwnerDocument().getImplementation().getFeature("LS", "3.0");
      org.w3c.dom.ls.LSSerializer serializer = ls.createLSSerializer();
      serializer.getDomConfig().setParameter("xml-declaration", Boolean.FALSE);
      text.append(serializer.writeToString(node));
    }
    try
    {
      dge.startDrag(null, new StringSelection(text.toString()));
    }
    catch (InvalidDnDOperationException e)
    {
      // another drag is under way
    }
  }

  /** Whether the gesture starts a drag: when the view has selected nodes. */
  protected boolean shouldStartDrag(DragGestureEvent dge)
  {
    XmlView view = _gui == null ? null : _gui.getView();
    return view != null && view.getSelection().getSelectedNodesCount() > 0;
  }
}
