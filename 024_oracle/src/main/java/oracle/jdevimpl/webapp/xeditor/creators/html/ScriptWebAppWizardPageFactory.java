/*
 * Builds the wizard page for a script element. A ScriptPanel edits the src and type attributes and
 * the script text. The text is loaded once, from the element's leading text child, when the page
 * is constructed. Attributes move on activate and deactivate. On finish, the attributes are
 * written again and the panel text replaces that leading text child.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class ScriptWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public WebAppWizardPage createWebAppWizardPage(
    XmlContext    context,
    XmlKey        key,
    Node          node,
    DomPosition   position,
    boolean       isCreating)
  {
    // The title is taken from the HTML resource bundle.
    String title = HtmlArb.getString(HtmlArb.SCRIPT_TITLE);

    return new ScriptWebAppWizardPage(
      context,
      new ScriptPanel(JDevXmlContext.createContext((JDevXmlContext)context)),
      (Element)node,
      title);

  }

  public String[] getRequestedPages()
  {
    return new String[] { "ADDITIONAL" };
  }

  private static final class ScriptWebAppWizardPage extends HtmlBaseWebAppWizardPage
  {
    public ScriptWebAppWizardPage(
      XmlContext   context,
      ScriptPanel  scriptPanel,
      Element      element,
      String       title)
    {
      super(context, new WebAppWizardPage.ContainingPanel(scriptPanel,"f1_htmleditscript_html"), element, title);
      _mScriptPanel = scriptPanel;
               
      // Only a text node in first position is treated as script content; a comment or element
      // first means the panel starts empty.
      Node child = element.getFirstChild();

      if ((child != null) && (child.getNodeType() == Node.TEXT_NODE))
      {
        scriptPanel.setContent(((Text)child).getData());
      }
    }

    public Component getInitialFocus()
    {
      return _mScriptPanel.getInitialFocus();
    }

    /**
     * Unlike the text, the attributes are reloaded each time the page is activated.
     */
    public void activate()
    {
      _mScriptPanel.setSrc(getAttributeValue("src"));
      _mScriptPanel.setType(getAttributeValue("type"));
    }

    public void deactivate()
    {
      setAttributeValue("src",   _mScriptPanel.getSrc());
      setAttributeValue("type",  _mScriptPanel.getType());
    }

    /**
     * The first child is replaced rather than added to, so finishing twice does not duplicate the
     * script text. Only a leading text child is removed; any other children stay.
     */
    public void handleFinished(WizardEvent wizardEvent)
    {
      // Finishing replaces the leading text child rather than adding to it, so repeated finishes
      // keep a single copy of the script text.
      Element el = getElement();
      Node child = el.getFirstChild();

      // Remove the existing first child, if it is the text loaded into the panel.
      if ((child != null) && (child.getNodeType() == Node.TEXT_NODE))
      {
         el.removeChild(child);
      }

      // These are the same writes deactivate makes, repeated here at finish.
      setAttributeValue("src",   _mScriptPanel.getSrc());
      setAttributeValue("type",  _mScriptPanel.getType());

      /* add the content to the script */
      String data = _mScriptPanel.getContent();

      /* Replace line feeds in the content */
      data = HtmlUtils.replaceLineFeed(data);

      // When the converted content is null, nothing is inserted, and the old text has already been
      // removed above.
      if (data != null)
      {
        Text textNode = getDocument().createTextNode(data);
        // Inserting before the first child puts the text back in the position the constructor
        // reads from.
        el.insertBefore(textNode, el.getFirstChild());
      }
    }

    private ScriptPanel _mScriptPanel;
  }
}
