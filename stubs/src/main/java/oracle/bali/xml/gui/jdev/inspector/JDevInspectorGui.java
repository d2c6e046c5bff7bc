// Stand-in for the IDE's XML property inspector GUI (the inspector framework's GUI hosted in the IDE's inspector window).
package oracle.bali.xml.gui.jdev.inspector;

import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.model.XmlView;

public class JDevInspectorGui
  extends BaseInspectorGui
{
  public JDevInspectorGui(XmlView view)
  {
    super(view);
  }
}
