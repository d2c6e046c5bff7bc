package oracle.jdevimpl.uieditor.orphancanvas;

import oracle.jdeveloper.cmt.CmtComponentSource;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdevimpl.uieditor.uicanvas.NodeMemento;

/**
 * The model of a subcomponent no other model shows (a non-visual bean of the class): one leaf
 * node; without a memento it is the empty model of its kind.
 */
public class OrphanModel implements CmtModel
{
  /** The name the orphan models are filed under. */
  public static final String MODEL_NAME = "Other";

  private final CmtComponentSource source;
  private final OrphanNode root;

  public OrphanModel(CmtComponents manager, CmtComponentSource source, NodeMemento memento)
  {
    this.source = source;
    this.root = (memento != null && memento.subcomponent != null) ? new OrphanNode(this, memento) : null;
  }

  public CmtComponentSource getComponentSource()
  {
    return source;
  }

  public String getName()
  {
    return MODEL_NAME;
  }

  public CmtModelNode getRoot()
  {
    return root;
  }

  /** Orphan nodes are leaves: nothing is added under them. */
  public CmtModelNode add(CmtModelNode parent, CmtSubcomponent sub)
  {
    return null;
  }
}
