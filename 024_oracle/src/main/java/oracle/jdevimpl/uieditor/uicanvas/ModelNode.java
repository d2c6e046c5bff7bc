package oracle.jdevimpl.uieditor.uicanvas;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;

/**
 * A node of the UI designer's model: stands for one component of the designed user interface;
 * its children are the components added to it.
 */
public class ModelNode extends DefaultMutableTreeNode implements CmtModelNode
{
  private final CmtModel model;
  private final CmtSubcomponent subcomponent;
  /** The subcomponent the container's layout is set to (setLayout(aField)), or null. */
  private CmtSubcomponent layout;
  /** The state of the container's layout property, or null. */
  CmtPropertyState realLayoutState;

  public ModelNode(CmtModel model, CmtSubcomponent subcomponent)
  {
    this.model = model;
    this.subcomponent = subcomponent;
    this.realLayoutState = (subcomponent != null) ? subcomponent.getPropertyState("layout") : null;
  }

  /** The node of a memento's tree, for the model. */
  public static ModelNode build(CmtModel model, NodeMemento memento)
  {
    return new ModelNode(model, memento);
  }

  /** A node for the memento and, below it, one for each of the memento's children that stands for a subcomponent. */
  ModelNode(CmtModel model, NodeMemento memento)
  {
    this(model, memento.subcomponent);
    this.layout = memento.layout;
    for (Iterator i = Collections.list(memento.children()).iterator(); i.hasNext(); )
    {
      NodeMemento child = (NodeMemento) i.next();
      if (child.subcomponent != null)
        add(new ModelNode(model, child));
    }
  }

  /** The component this node stands for in the running (live) user interface. */
  public Object getLiveComponent()
  {
    return (subcomponent != null) ? subcomponent.getLiveInstance() : null;
  }

  /** The subcomponent the container's layout is set to, or null when it is set to a new value or not at all. */
  public CmtSubcomponent getLayout()
  {
    return layout;
  }

  public CmtSubcomponent getSubcomponent()
  {
    return subcomponent;
  }

  public String getName()
  {
    return (subcomponent != null) ? subcomponent.getName() : null;
  }

  public Iterator getChildren()
  {
    return Collections.list(children()).iterator();
  }

  public CmtModel getCmtModel()
  {
    return model;
  }

  /** A node may hold children when its component is a container (as its bean info tells). */
  public boolean getAllowsChildren()
  {
    return subcomponent != null && subcomponent.getComponent() != null && subcomponent.getComponent().isContainer();
  }

  public String toString()
  {
    return getName();
  }
}
