// Stand-in for the XML GUI library's Swing context: the XML editing context of an application outside the IDE; a model set on it reads its document from the source DOM model the context makes for it.
package oracle.bali.xml.gui.swing;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.DomModelContext;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.model.XmlModel;

public abstract class SwingXmlContext extends GuiXmlContext
  implements DomModelContext
{
  protected SwingXmlContext()
  {
    super((XmlModel) null, true);
  }

  /** Makes model the context's model, holding the document of the source DOM model made for it. */
  protected void setModel(XmlModel model)
  {
    model.setDocument(createSourceDomModel(model).getDocument());
    model.attachContext(this);
    runSetupHooks();
  }

  /** The DOM model the document of model is read from. */
  protected abstract DomModel createSourceDomModel(XmlModel model);
}
