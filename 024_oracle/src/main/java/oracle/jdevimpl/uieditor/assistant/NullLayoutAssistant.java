package oracle.jdevimpl.uieditor.assistant;

/**
 * The assistant of a container without a layout manager (setLayout(null)): its components sit
 * at their bounds, so they are resized freely, as the basic assistant does. UIEditorAddin
 * registers it for the layout named "null".
 */
public class NullLayoutAssistant extends BasicLayoutAssistant
{
  /** A component added keeps its bounds: nothing places it. */
  public void prepareAddComponent(oracle.jdeveloper.cmt.CmtModelNode node, oracle.jdeveloper.cmt.CmtModelNode toNode,
                                  java.awt.Point location, java.awt.Point offset, java.awt.Dimension size)
  {
  }
}
