// Stand-in for the XML inspector framework's Swing GUI: makes the property inspector widgets of an XML view.
package oracle.bali.xml.gui.swing.inspector;

import java.awt.Component;

import oracle.bali.inspector.PropertyInspector;
import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.model.XmlView;

public class SwingInspectorGui
  extends BaseInspectorGui
{
  public SwingInspectorGui(XmlView view)
  {
    super(view);
  }

  public PropertyInspector createPropertyInspector()
  {
    return new PropertyInspector();
  }

  /** The inspector lets go of its model. */
  public void disposePropertyInspector(PropertyInspector inspector)
  {
    inspector.setUnderlyingPropertyModel(null);
  }

  /** The component that shows the inspector (its table and tool bar). */
  public Component getInspectorContainer(PropertyInspector inspector)
  {
    return inspector;
  }
}
