// Stand-in for the IDE's XML editor: the controller of a visual XML editor's usage (the actions of the editor's context menu).
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.model.XmlUsage;

public class XmlEditorController extends XmlController
{
  public XmlEditorController(XmlUsage usage)
  {
    super(usage, null);
  }
}
