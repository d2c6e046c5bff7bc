package oracle.jdevimpl.uieditor.uicanvas;

/**
 * A node of the UI designer's model: stands for one component of the designed user interface.
 * (Only the member the help system's dynamic links read; the UI designer area adds the rest.)
 */
public abstract class ModelNode
{
  /** The component this node stands for in the running (live) user interface. */
  public abstract Object getLiveComponent();
}
