/*
 * Builds the page for a checkbox or radio input in either an HTML document or a JSP tag form. The
 * factory uses the key's namespace to choose HTML or JSP, and the qualified name's attribute value
 * to choose radio or checkbox. From these it picks the title and help topic and, for HTML only,
 * writes the type attribute. The page moves name and value between the element and a
 * CheckBoxPanel, plus either the checked flag (HTML) or the property attribute (JSP). For JSP it
 * also registers itself as a validate listener so that an empty property is refused.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.palette.EditorArb;
import oracle.jdeveloper.palette.wizard.CheckBoxPanel;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CheckBoxWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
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

    // True for the HTML namespace; every other namespace is handled as the JSP case.
    boolean htmlNS = 
        NamespaceManager.getInstance().isHtmlNamespace(key.getNamespace(),
                                                       context.getGrammarProvider());

    QualifiedName qName = key.getElementQName();
    String title = HtmlArb.getString(HtmlArb.CHECKBOX_TITLE);
    String helpid = "f1_htmleditcheckboxfield_html";
    String aVal = qName.getAttributeValue();
    Element e = (Element)node;
    String typev = "checkbox";
    
    if (!htmlNS) // for JSP
      helpid = "f1_jsphtmlcheckbox_html";


    // The comparison ignores case, so "Radio" and "RADIO" both give the radio title and help
    // topic. A null value or any other value keeps the checkbox defaults.
    if (aVal != null && aVal.compareToIgnoreCase("radio") == 0)
    {
       title = HtmlArb.getString(HtmlArb.RADIO_TITLE);
       
       if (htmlNS)
         helpid = "f1_htmleditradiobutton_html";
       else // for JSP
         helpid = "f1_jsphtmlradio_html";
       
       typev = "radio";
    }

    // Only HTML elements get the type attribute, and it is written as soon as the page is built,
    // for example type="radio" for a radio key. JSP tags are left without it.
    if (htmlNS)
      e.setAttributeNS(null, "type", typev);

    return new CheckBoxWebAppWizardPage(context, new CheckBoxPanel(htmlNS), htmlNS, e, title, helpid);
  }

  /*
   * @see WebAppWizardPageFactory#getRequestedPages()
   */
  @Override
  public String[] getRequestedPages()
  {
    // Requests only the ADDITIONAL page, not the full set.
    return new String[] { "ADDITIONAL" };
  }

  private static final class CheckBoxWebAppWizardPage extends HtmlBaseWebAppWizardPage implements WizardValidateListener
  {

     private CheckBoxPanel _mCheckBoxPanel;
     private boolean _htmlNS;

    public CheckBoxWebAppWizardPage(XmlContext context,
                                    CheckBoxPanel checkboxPanel,
                                    boolean htmlNS,
                                    Element element,
                                    String title,
                                    String helpId)
    {
      super(context,
            new ContainingPanel(checkboxPanel, helpId),
            element,
            title); 
      _mCheckBoxPanel = checkboxPanel;
      _htmlNS = htmlNS;

      // Only JSP pages register, because only their property field is validated.
      if (!_htmlNS)
        addWizardValidateListener(this);
    }

    /*
     * @see WizardPage#getInitialFocus()
     */
    @Override
    public Component getInitialFocus()
    {
      return _mCheckBoxPanel.getInitialFocus();
    }

    /*
     * @see WizardPage#activate()
     */
    public void activate()
    {
      _mCheckBoxPanel.setName(getAttributeValue("name"));
      _mCheckBoxPanel.setValue(getAttributeValue("value"));

      // In HTML, checked is a boolean attribute: its presence, not its value, marks the box as
      // checked.
      if (_htmlNS)
      {
        if (getElement().hasAttribute("checked"))
          _mCheckBoxPanel.setChecked(true);
        else
          _mCheckBoxPanel.setChecked(false);
      }
      else // JSP
        _mCheckBoxPanel.setProperty(getAttributeValue("property"));
    }

    /*
     * @see WizardPage#deactivate()
     */
    public void deactivate()
    {
      setAttributeValue("name", _mCheckBoxPanel.getName());
      setAttributeValue("value", _mCheckBoxPanel.getValue());

      if (_htmlNS)
      {
        // A checked box writes checked="checked". An unchecked box removes the attribute rather
        // than emptying it, because the attribute's mere presence would still mean checked.
        if (_mCheckBoxPanel.isChecked())
          setAttributeValue("checked", "checked");
        else
          getElement().removeAttributeNS(null, "checked");
      }
      else
        setAttributeValue("property", _mCheckBoxPanel.getProperty());

    }


   // WizardValidateListener implementation
  public void wizardValidatePage(WizardEvent evt) 
  {
     if (_htmlNS) 
       return;

      String v = _mCheckBoxPanel.getProperty();

      // A null, empty or whitespace-only property is rejected. The label fetched from EditorArb is
      // stripped of its mnemonic and trailing colon and appended to the invalid-entry message.
      // Cancelling the event then halts the step that raised it.
      if (v == null || v.trim().length() == 0)
      {
         String attr =
          StringUtils.stripMnemonic(EditorArb.getString(97));

         // Drops a single trailing colon, so a label "X:" becomes "X" in the message.
         if (attr.endsWith(":"))
           attr = attr.substring(0, attr.length() - 1);

         MessageDialog.error(
          getContent(), 
          (HtmlArb.getString(HtmlArb.INVALID_ENTRY) + attr),
          HtmlArb.getString(HtmlArb.ERROR),
          null  /* no help topic */);

          ((Cancelable)evt).cancel();
      }
  }

  }
}
