/*
 * Builds the wizard page for an image input button. The page is backed by an ImageInputPanel
 * created from a child of the JDeveloper XML context. The page uses a fixed title and help id. It
 * marks the element as type image as soon as it is built. The src, name and value attributes are
 * copied into the panel on activate and written back on deactivate.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.ImageInputPanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InputImageWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public WebAppWizardPage createWebAppWizardPage(
    XmlContext    context,
    XmlKey        key,
    Node          node,
    DomPosition   position,
    boolean       isCreating)
  {
    // The context is cast to JDevXmlContext, so this factory requires that context type; the panel
    // receives a derived context rather than the caller's.
    return new InputImageWebAppWizardPage(
      context,
      new ImageInputPanel(JDevXmlContext.createContext((JDevXmlContext)context)),
      (Element)node);


  }

  public String[] getRequestedPages()
  {
    return new String[] { "ADDITIONAL" };
  }

  private static final class InputImageWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {
    public InputImageWebAppWizardPage(
      XmlContext       context,
      ImageInputPanel  imageFieldPanel,
      Element          element)
    {
      super(context, new WebAppWizardPage.ContainingPanel(imageFieldPanel,"f1_htmleditimagebutton_html"),
         element, "Image Button");

      _mImageFieldPanel = imageFieldPanel;

      // The type is set in the constructor, so editing an existing element also forces it to
      // image.
      element.setAttributeNS(null, "type", "image");
    }

    public Component getInitialFocus()
    {
      return _mImageFieldPanel.getInitialFocus();
    }

    /**
     * Reads src, name and value every time the page is shown, so the panel reflects changes made
     * elsewhere; deactivate writes the same three back.
     */
    public void activate()
    {
      _mImageFieldPanel.setImageSrc(getAttributeValue("src"));
      _mImageFieldPanel.setName(getAttributeValue("name"));
      _mImageFieldPanel.setValue(getAttributeValue("value"));
    }

    public void deactivate()
    {
      setAttributeValue("src", _mImageFieldPanel.getImageSrc());
      setAttributeValue("name", _mImageFieldPanel.getName());
      setAttributeValue("value", _mImageFieldPanel.getValue());
    }

    private ImageInputPanel  _mImageFieldPanel;
  }
}
