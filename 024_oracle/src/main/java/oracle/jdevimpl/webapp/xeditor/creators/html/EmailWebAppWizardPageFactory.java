/*
 * Builds a page that edits an element's href through an InsertEmailPanel. The href moves between
 * element and panel on activate and deactivate. At finish, handleFinished adds the panel's text to
 * the element as a new text node. getRequestedPages returns ALL_PAGES_REQUESTED.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.InsertEmailPanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EmailWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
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
    // The node is cast to Element without a check, so it must be an element node.
    return new EmailWebAppWizardPage(xmlContext, new InsertEmailPanel(), (Element)node);
  }

  /*
   * @see WebAppWizardPageFactory#getRequestedPages()
   */
  @Override
  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.ALL_PAGES_REQUESTED;
  }

  private static final class EmailWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {
    /**
     * This is the panel wrapped by the ContainingPanel; both the href and the body text are read
     * from it.
     */
    private InsertEmailPanel _mInsertEmailPanel = null;

    public EmailWebAppWizardPage(XmlContext xmlContext, InsertEmailPanel insertLinkPanel, Element element)
    {
      super(xmlContext, new ContainingPanel(insertLinkPanel), element, "Web Link");

      _mInsertEmailPanel = insertLinkPanel;
    }

    /*
     * @see WizardPage#activate()
     */
    public void activate()
    {
      // The body text is reset to empty on every activation, so text typed earlier is cleared if
      // the page is shown again.
      _mInsertEmailPanel.setEmail(getAttributeValue("href"));
      String body = "";

      _mInsertEmailPanel.setText(body);
    }

    /*
     * @see WizardPage#deactivate()
     */
    public void deactivate()
    {
      setAttributeValue("href", _mInsertEmailPanel.getEmail());
      
    }
      
  /**
   * Runs at finish and appends the panel's text as the element's last child, after any existing
   * children. An empty panel text still produces an empty text node.
   */
  public void handleFinished(WizardEvent wizardEvent)
  {
    String body = _mInsertEmailPanel.getText();
    Document doc = getDocument();
    Node textNode = doc.createTextNode(body);
    getElement().appendChild(textNode);      
  }

  }
}
