/*
 * Builds the wizard page that inserts or edits an HTML link element in one of three modes:
 * hyperlink, email link or named anchor. The factory collects the name attributes of the
 * document's "a" elements, picks a help id and a wizard title from the element identifier, and
 * hands a LinkPanel to the page. The page seeds attributes when creating. Its activate loads the
 * panel from the element, and its deactivate writes href and name back. Its handleFinished settles
 * href or name and then replaces all of the element's children with the panel text or the link
 * URL.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WebLinkWebAppWizardPageFactory
  extends WebAppWizardPageFactoryAdapter
{
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext,
      XmlKey key, Node node, DomPosition position, boolean isCreating)
  {
    // The namespace check only decides the default help id: when the key's namespace is not an
    // HTML namespace, the other default is used.
    boolean htmlNS = NamespaceManager.getInstance().isHtmlNamespace(key.getNamespace(), xmlContext.getGrammarProvider());

    /* Get all the anchor nodes in the document */
    Iterator anchorNodes = XmlDomUtils.findNodesByTagName(xmlContext.getModel(), "a", xmlContext.getModel().getDocument());

    /* Add all anchors with a name attribute to the list */
    ArrayList anchorNames = new ArrayList();
    while (anchorNodes.hasNext())
    {
      Node anchor = (Node) anchorNodes.next();

      // Each found node is cast to Element, and the result is trimmed without a null check, so an
      // anchor with no name attribute must yield an empty string. Only names with non-whitespace
      // text are kept, untrimmed and including duplicates.
      String name = ((Element) anchor).getAttributeNS(null, "name");
      if (name.trim().length() > 0)
        anchorNames.add(name);
    }

    // set default help id
    String helpid = "f1_htmleditlink_html";
    if (!htmlNS)
    {
      helpid = "f1_jsphtmllink_html";
    }
    
    // The identifier test is case-insensitive, so "Anchor" or "EMAIL" also match; a null
    // identifier or any other identifier keeps the namespace-based default.
    QualifiedName qName = key.getElementQName();
    
    String ident = qName.getIdentifier();
    if (ident != null)
    {
      if(ident.compareToIgnoreCase("anchor") == 0)
      {
        helpid = "f1_htmleditanchor_html";
      }
      else if(ident.compareToIgnoreCase("email") == 0)
      {
        helpid = "f1_htmleditemaillink_html";
      }
    }

    // The node is cast to Element, and the panel gets its own context created from the given one,
    // which must be a JDevXmlContext.
    return new WebLinkWebAppWizardPage(xmlContext, key, new LinkPanel(
        JDevXmlContext.createContext((JDevXmlContext) xmlContext), anchorNames.iterator(), false), (Element) node, isCreating, helpid);
  }

  /**
   * The title is chosen with the same case-insensitive identifier test as the help id; any other
   * identifier, or none, falls back to the hyperlink title.
   */
  public String getWizardTitleOverride(XmlContext xmlContext, XmlKey key,
      Node node, boolean isCreating)
  {
    
    QualifiedName qName = key.getElementQName();
    
    String ident = qName.getIdentifier();
    if (ident != null)
    {
      if(ident.compareToIgnoreCase("anchor") == 0)
      {
        return HtmlArb.getString(HtmlArb.ANCHOR_TITLE);
      }
      else if(ident.compareToIgnoreCase("email") == 0)
      {
        return HtmlArb.getString(HtmlArb.EMAILLINK_TITLE);
      }
    }
    
    return HtmlArb.getString(HtmlArb.HYPERLINK_TITLE);
  }

  /**
   * Asks the wizard to also show the page registered as "ADDITIONAL".
   */
  public String[] getRequestedPages()
  {
    return new String[]
    { "ADDITIONAL" };
  }

  private static final class WebLinkWebAppWizardPage extends
      HtmlBaseWebAppWizardPage implements PropertyChangeListener
  {
    /**
     * the wizard page panel
     */
    private LinkPanel _mLinkPanel;

    /**
     * The xml model
     */
    private XmlModel _mModel;

    public WebLinkWebAppWizardPage(XmlContext xmlContext, XmlKey key,
        LinkPanel insertLinkPanel, Element element, boolean isCreating,
        String helpid)
    {
      super(xmlContext, new WebAppWizardPage.ContainingPanel(insertLinkPanel, helpid), element,
          "Link");
      
      _mLinkPanel = insertLinkPanel;
      
      _mModel = xmlContext.getModel();

      if (isCreating)
      {
        String text = "HyperLink";
        
        QualifiedName qName = key.getElementQName();
        
        setAttributeValue("href", "http://");
        
        //Make the set attribute value be an hyperlink
        _mLinkPanel.selectHyperLink();
        
        String ident = qName.getIdentifier();
        if (ident != null)
        {
          if (ident.compareToIgnoreCase("anchor") == 0)
          {
            _mLinkPanel.selectAnchor();
            setAttributeValue("name", "anchorname");
            
            //Do not set text for anchors which does not have display text
            text = null;
          }
          else if (ident.compareToIgnoreCase("email") == 0)
          {
            _mLinkPanel.selectEmail();
            setAttributeValue("href", "mailto:name@company.com");
            text = "Email Link";
          }
        }
        
        if(text != null)
        {
          _mLinkPanel.setText(text);
        }  
      }
      else
      {
        // When editing, the element's current content, converted to a string, fills the text
        // field.
        String body = XmlDomUtils.getStringFromNode(_mModel, element, false);
        if (body != null)
          _mLinkPanel.setText(body);
      }
      
      // Runs after the mode selections above, so the help id matches the chosen mode rather than
      // only the factory's guess.
      _setHelpId();
    }

    /**
     * Called right after creation or transition to be visible on the screen
     */
    public void activate()
    {
      // A non-blank name wins, so the element is shown as an anchor. Otherwise an href starting
      // with "mailto:" in any case means email, and anything else means hyperlink. href must not
      // be null here, because isEmailUrl reads its length.
      String name = getElement().getAttributeNS(null, "name");
      if (name != null && name.trim().length() > 0)
      {
        _mLinkPanel.selectAnchor();
        _mLinkPanel.setAnchorName(name);
      }
      else
      {
        String href = getElement().getAttributeNS(null, "href");
        if (isEmailUrl(href))
        {
          _mLinkPanel.selectEmail();
          _mLinkPanel.setEmail(href);
        }
        else
        {
          _mLinkPanel.selectHyperLink();
          _mLinkPanel.setHyperlink(href);
        }
      }
    }

    /**
     * Called right before transition to another page
     */
    public void deactivate()
    {
      // Anchor mode falls into the hyperlink branch, so href is still written, and name is written
      // in every mode.
      if (_mLinkPanel.isEmailSelected())
      {
        String url = getEmailUrl(_mLinkPanel.getEmail());
        setAttributeValue("href", url);

      }
      else
      {
        String url = _mLinkPanel.getHyperlink();
        setAttributeValue("href", url);

      }

      setAttributeValue("name", _mLinkPanel.getAnchorName());
    }

    /**
     * Called when the wizard is done and the OK button has been pressed
     * 
     * @param event
     */
    public void handleFinished(WizardEvent event)
    {
      String body = null;

      if (_mLinkPanel.isEmailSelected())
      {
        String url = getEmailUrl(_mLinkPanel.getEmail());
        body = url;
        setAttributeValue("href", url);

      }
      else if (_mLinkPanel.isHyperSelected())
      {
        String url = _mLinkPanel.getHyperlink();
        setAttributeValue("href", url);
        body = url;

      }
      else
      {
        setAttributeValue("name", _mLinkPanel.getAnchorName());
        getElement().removeAttributeNS(null, "href");
      }

      // Non-blank display text replaces the URL as the body.
      String txt = _mLinkPanel.getText();
      if (txt != null && txt.trim().length() > 0)
        body = txt;

      Node parent = getElement();
      Node next;

      /* Remove all children of the element */
      for (Node child = parent.getFirstChild(); child != null; child = next)
      {
        next = child.getNextSibling();
        parent.removeChild(child);
      }

      // With a null body, as for an anchor with no text, the element is left empty.
      if (body != null)
      {
        /* Create the body nodes and add them to the element */
        Node node = XmlDomUtils.getNodeFromString(_mModel, body, getElement());
        // The body is parsed into nodes, and the parsed node's children are moved into the
        // element. Each next sibling is saved first, because appendChild takes the child out of
        // its old parent. If parsing yields null, the body goes in as a plain text node.
        if (node != null)
        {
          Node nt;
          for (Node ch = node.getFirstChild(); ch != null; ch = nt)
          {
            nt = ch.getNextSibling();
            getElement().appendChild(ch);
          }
        }
        else
        {
          node = getDocument().createTextNode(body);
          getElement().appendChild(node);
        }

      }
    }

    // -------------------------------------------------------------------------
    // PropertyChangeListener implementation
    // -------------------------------------------------------------------------
    /**
     * respond to a property change by updating the help id
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
      _setHelpId();
    }
    
    /**
     * When no mode is selected, the help id is left unchanged.
     */
    private void _setHelpId()
    {
      /* Set the context senstive help based on Link Type selected */
      if (_mLinkPanel.isAnchorSelected())
      {
        HelpUtils.setHelpID((JComponent) getContent(), "f1_htmleditanchor_html");
      }
      else if (_mLinkPanel.isEmailSelected())
      {
        HelpUtils.setHelpID((JComponent) getContent(), "f1_htmleditemaillink_html");
      }
      else if (_mLinkPanel.isHyperSelected())
      {
        HelpUtils.setHelpID((JComponent) getContent(), "f1_htmleditlink_html");
      }
    }

    /**
     * The first seven characters are compared case-insensitively, so "MAILTO:x" is kept as is.
     * Strings shorter than seven characters always get the prefix, e.g. "" becomes "mailto:". A
     * null url throws.
     */
    private String getEmailUrl(String url)
    {
      boolean addmailto = true;
      if (url.length() >= 7)
      {
        String mailto = url.substring(0, 7);
        if (mailto.compareToIgnoreCase("mailto:") == 0)
        {
          addmailto = false;
        }
      }

      if (addmailto)
      {
        return new StringBuffer().append("mailto:").append(url).toString();
      }
      return url;
    }

    /**
     * Uses the same seven-character, case-insensitive prefix test as getEmailUrl, without adding
     * anything.
     */
    private boolean isEmailUrl(String url)
    {
      if (url.length() >= 7)
      {
        String mailto = url.substring(0, 7);
        if (mailto.compareToIgnoreCase("mailto:") == 0)
        {
          return true;
        }
      }
      return false;
    }
  }
}
