// Stand-in for the modeler framework's drop handler: says which dropped objects it takes and turns them into diagram element references.
package oracle.bm.diagrammer.dropHandler;

import java.util.List;

import oracle.bm.diagrammer.DiagramView;

public abstract class BaseDropHandler
{
  /** Whether the dropped objects must belong to the diagram's project. */
  public boolean requiresSameProject()
  {
    return true;
  }

  public abstract boolean interested(DiagramView dv, Object obj);

  /** The element references to add to the diagram for the dropped objects. */
  public abstract List processObjects(DiagramView dv, Object[] objects) throws Exception;
}
