// Stand-in for the IDE's XML editing library: an XML context shown in GUIs (editors, inspectors, wizards), the base of the IDE's XML editing contexts.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Document;

public class GuiXmlContext extends XmlContext
{
  public GuiXmlContext(Document document)
  {
    super(document);
  }

  public GuiXmlContext(XmlModel model)
  {
    super(model);
  }

  protected GuiXmlContext(XmlModel model, boolean deferSetup)
  {
    super(model, deferSetup);
  }
}
