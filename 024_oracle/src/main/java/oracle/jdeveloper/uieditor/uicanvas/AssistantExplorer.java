package oracle.jdeveloper.uieditor.uicanvas;

import java.awt.Component;
import java.beans.PropertyEditor;

import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.explorer.Explorer;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtPropertyState;

/**
 * The view of a layout assistant in the constraints window: it shows, in the panel its subclass
 * fills (mainPanel), the layout constraints of the component selected in the designer (the
 * "&lt;Bconstraints&gt;" property of its model node) through the subclass's property editor.
 */
public abstract class AssistantExplorer extends Explorer
{
  /** The name of the constraints property of a component inside a container. */
  public static final String CONSTRAINTS = "<Bconstraints>";

  protected final JPanel mainPanel = new JPanel();

  /** The context shown: its element is the selected model node. */
  protected Context context;

  /** The value shown when the component has no constraints. */
  protected abstract Object getValueForNull();

  /** The editor the constraints are shown and edited in. */
  protected abstract PropertyEditor getPropertyEditor();

  public Component getGUI()
  {
    return mainPanel;
  }

  /** Shows the constraints of the context's model node. */
  public void setContext(Context context)
  {
    super.setContext(context);
    this.context = context;
    Object value = null;
    Object element = context != null ? context.getElement() : null;
    if (element instanceof CmtModelNode && ((CmtModelNode) element).getSubcomponent() != null)
    {
      CmtPropertyState constraints = ((CmtModelNode) element).getSubcomponent().getPropertyState(CONSTRAINTS);
      value = constraints != null ? constraints.getValue() : null;
    }
    getPropertyEditor().setValue(value != null ? value : getValueForNull());
  }
}
