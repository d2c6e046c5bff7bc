// Stand-in for the XML editor's drop support: the drop target listener of a GUI's component; the stand-in takes no drop (drops on a GUI are the XML editor's, not shown here).
package oracle.bali.xml.gui.swing.dnd;

import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.swing.util.PointToModelFinder;

public class ModelDropHandler
  extends DropTargetAdapter
{
  /** Drops on gui's view at the positions finder gives. */
  public ModelDropHandler(XmlGui gui, PointToModelFinder finder)
  {
  }

  public void drop(DropTargetDropEvent dtde)
  {
    dtde.rejectDrop();
  }
}
