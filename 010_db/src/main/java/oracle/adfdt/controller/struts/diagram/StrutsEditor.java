package oracle.adfdt.controller.struts.diagram;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;

/**
 * The Struts page-flow diagram editor. Items dropped on it are handed to its drop handlers, which
 * turn them into element references that are placed on the diagram at the drop point.
 */
public class StrutsEditor
{
  private final Diagram _diagram = new Diagram();
  private final List _dropHandlers = new ArrayList();

  public StrutsEditor()
  {
  }

  public Diagram getCurrentDiagram()
  {
    return _diagram;
  }

  public void addDropHandler(BaseDropHandler handler)
  {
    _dropHandlers.add(handler);
  }

  /**
   * The plain editor takes no drag from outside the diagram.
   */
  public void processDragEnteredEvent(DiagramView dv, DropTargetDragEvent dtde)
  {
    dtde.rejectDrag();
  }

  public void processDropEvent(DiagramView dv, DropTargetDropEvent dtde) throws Exception
  {
    dtde.rejectDrop();
  }

  /**
   * Queues the drop of elements at (x, y) until the drop event is over: each element goes to the
   * first drop handler interested in it, whose element references join elementReferences and the
   * diagram; elements in inProject are left to handlers that need the same project.
   */
  protected void dropNavigatorNodeLater(final DiagramView dv, final List elements, final Set inProject,
                                        final List elementReferences, final int x, final int y)
  {
    SwingUtilities.invokeLater(() -> {
      try
      {
        dropNavigatorNode(dv, elements, inProject, elementReferences, x, y);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    });
  }

  private void dropNavigatorNode(DiagramView dv, List elements, Set inProject, List elementReferences,
                                 int x, int y) throws Exception
  {
    for (int i = 0; i < elements.size(); i++)
    {
      Object element = elements.get(i);
      for (int h = 0; h < _dropHandlers.size(); h++)
      {
        BaseDropHandler handler = (BaseDropHandler) _dropHandlers.get(h);
        if (handler.requiresSameProject() != inProject.contains(element) || !handler.interested(dv, element))
          continue;
        List refs = handler.processObjects(dv, new Object[] { element });
        if (refs != null)
          elementReferences.addAll(refs);
        break;
      }
    }
    for (int i = 0; i < elementReferences.size(); i++)
      dv.getDiagram().addElement(elementReferences.get(i), x, y);
  }

  /**
   * The F1 help topic of a diagram element; the plain editor knows none.
   */
  protected String getHelpTopic(DiagramElement de)
  {
    return null;
  }
}
