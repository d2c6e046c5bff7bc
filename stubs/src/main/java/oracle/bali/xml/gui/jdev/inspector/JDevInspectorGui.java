// Stand-in for the IDE's XML property inspector GUI (the inspector framework's GUI hosted in the IDE's inspector window).
package oracle.bali.xml.gui.jdev.inspector;

import oracle.bali.xml.gui.swing.inspector.SwingInspectorGui;
import oracle.bali.xml.model.XmlView;

public class JDevInspectorGui
  extends SwingInspectorGui
{
  public JDevInspectorGui(XmlView view)
  {
    super(view);
  }
}
