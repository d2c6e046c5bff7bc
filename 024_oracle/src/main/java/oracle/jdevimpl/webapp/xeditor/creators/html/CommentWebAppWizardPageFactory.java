/*
 * Builds the page that edits the text inside a comment element through a TextAreaPanel. activate
 * shows the element's leading text node, if there is one. deactivate writes the area back by
 * updating that text node, appending a new one, or removing the first child when the area is
 * empty. getRequestedPages returns the NO_PAGES_REQUESTED constant.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class CommentWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  /*
   * @see WebAppWizardPageFactory#createWebAppWizardPage(XmlContext, XmlKey, Node, DomPosition, boolean)
   */
  @Override
  public WebAppWizardPage createWebAppWizardPage(XmlContext context,
                                                 XmlKey key,
                                                 Node node,
                                                 DomPosition caret,
                                                 boolean isCreation)
  {
   String cmt = HtmlArb.getString(HtmlArb.COMMENT_LABEL);
   String title = HtmlArb.getString(HtmlArb.OUTPUT_COMMENT_TITLE);
   // The node is cast to Element without a check, so it must be an element node.
   return new CommentWebAppWizardPage(context, new TextAreaPanel(cmt), (Element)node, isCreation, title);
  }

  /*
   * @see WebAppWizardPageFactory#getRequestedPages()
   */
  @Override
  public String[] getRequestedPages()
  {
    // Returns NO_PAGES_REQUESTED, unlike the factories here that return ALL_PAGES_REQUESTED or the
    // ADDITIONAL page.
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  private static final class CommentWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {

     private TextAreaPanel _mTAPanel;

    public CommentWebAppWizardPage(XmlContext context,
                                   TextAreaPanel taPanel,
                                   Element element,
                                   boolean isCreating,
                                   String title)
    {
      super(context,
            new ContainingPanel(taPanel, "f1_jsphiddencomment_html"),
            element,
            title);      
      _mTAPanel = taPanel;                     
    }

    /*
     * @see WizardPage#activate()
     */
    public void activate()
    {
      String data = "";
      // Only a first child that is a Text node is read. An empty element, or one whose first child
      // is another node type, shows an empty area.
      Node node= getElement().getFirstChild();
      if (node instanceof Text)
      {
        Text text = (Text)node;
        data = text.getData();
      }
      _mTAPanel.setData(data);
    }

    /*
     * @see WizardPage#deactivate()
     */
    public void deactivate()
    {
      String data= _mTAPanel.getData();
      Node node = getElement().getFirstChild();
      // An empty area removes the first child whatever its node type. Any further children are
      // left in place.
      if (data.length()  == 0)
      {
        if (node != null) 
          getElement().removeChild(node);
      }
      else
      {
        // A leading Text node is updated in place. Otherwise a new text node is appended after the
        // existing children; for example, an element whose first child is another element gets the
        // text at its end.
        if (node instanceof  Text)
          ((Text)node).setData(data);
        else
          getElement().appendChild(getDocument().createTextNode(data));
      }
    }

    /*
     * @see WizardPage#getInitialFocus()
     */
    @Override
    public Component getInitialFocus()
    {
      return _mTAPanel.getInitialFocus();
    }

  }
}
