package oracle.jdevimpl.uieditor.uicanvas;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;

/**
 * A node of the UI designer's model: stands for one component of the designed user interface;
 * its children are the components added to it.
 */
public class ModelNode extends DefaultMutableTreeNode implements CmtModelNode
{
  private final CmtModel model;
  private final CmtSubcomponent subcomponent;

  public ModelNode(CmtModel model, CmtSubcomponent subcomponent)
  {
    this.model = model;
    this.subcomponent = subcomponent;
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

  /** A node may hold children when its live component is a container. */
  public boolean getAllowsChildren()
  {
    return getLiveComponent() instanceof java.awt.Container;
  }

  public String toString()
  {
    return getName();
  }
}
