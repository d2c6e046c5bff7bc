/*
 * Builds the wizard page for a named anchor element. The factory wraps a new AnchorPanel around
 * the node it is given, and the page copies the element's name attribute into that panel when the
 * page is shown and copies it back when the page is left. getRequestedPages returns the
 * ALL_PAGES_REQUESTED constant.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.AnchorPanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AnchorWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  /*
   * @see WebAppWizardPageFactory#createWebAppWizardPage()
   */ 
  @Override
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext,
                                                 XmlKey xmlKey,
                                                 Node node,
                                                 DomPosition cursorPosition,
                                                 boolean isNodeCreation)
  {
    // The node is cast to Element without a check, so callers must pass an element node or this
    // throws ClassCastException.
    return new AnchorWebAppWizardPage(xmlContext, new AnchorPanel(), (Element)node);
  }

  /*
   * @see WebAppWizardPageFactory#getRequestedPages()
   */ 
  @Override
  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.ALL_PAGES_REQUESTED;
  }

  private static final class AnchorWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {
    /**
     * This is the same panel the ContainingPanel wraps, kept here so activate and deactivate can
     * read and write it directly.
     */
    private AnchorPanel _mAnchorPanel = null;

    public AnchorWebAppWizardPage(XmlContext xmlContext, AnchorPanel anchorPanel, Element element)
    {
      super(xmlContext, new ContainingPanel(anchorPanel), element, "Named Anchor");

      _mAnchorPanel = anchorPanel;
    }

    /*
     * @see WizardPage#activate()
     */
    public void activate()
    {
      // Loads the element's current name so that edits start from the existing value.
      _mAnchorPanel.setAnchorName(getAttributeValue("name"));
    }

    /*
     * @see WizardPage#deactivate()
     */
    public void deactivate()
    {
      // Completes the round trip that activate starts on the single name attribute.
      setAttributeValue("name", _mAnchorPanel.getAnchorName());
    }
  }

}
