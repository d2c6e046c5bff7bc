/*
 * Supplies the wizard page for a single-line text input, covering both plain text and password
 * fields. The factory checks whether the element's namespace is HTML and whether the element key
 * marks a password, and from that picks the title and help id. For HTML tags it also sets the
 * element's type attribute. The page copies attributes into a TextFieldPanel when shown and writes
 * them back trimmed when left. As its own validate listener, it blocks the wizard with an error
 * dialog on a bad size, max length or missing property.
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
import oracle.jdeveloper.palette.wizard.TextFieldPanel;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TextFieldWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public TextFieldWebAppWizardPageFactory()
  {
    super();
  }

  public WebAppWizardPage createWebAppWizardPage (XmlContext context,
                                                  XmlKey xmlKey,
                                                  Node node,
                                                  DomPosition position,
                                                  boolean isCreating)
  {
    boolean htmlNS = NamespaceManager.getInstance().isHtmlNamespace(xmlKey.getNamespace(), context.getGrammarProvider());
    QualifiedName qName = xmlKey.getElementQName();
    // The attribute value carried by the element key is what tells a password field from a plain
    // text field.
    String aVal = qName.getAttributeValue();
    String helpid = "f1_htmledittextfield_html";    
    String title = HtmlArb.getString(HtmlArb.TEXTFIELD_TITLE);
    Element e = (Element)node;    
    String typev = "text";
    if(htmlNS == false)
    {
      helpid = "f1_jsphtmltext_html";
    }
    
    // A value of "password", in any letter case, switches to the password title and help id and
    // makes typev "password"; any other value keeps "text".
    if (aVal != null && aVal.compareToIgnoreCase("password") == 0)
    {
      title = HtmlArb.getString(HtmlArb.PASSWORD_TITLE);
      if(htmlNS)
        helpid = "f1_htmleditpasswordfield_html";
      else
        helpid = "f1_jsphtmlpassword_html";
      typev = "password";
    }
    
    // Only HTML tags get a type attribute, and it is set on the element before the page exists.
    if(htmlNS)
      e.setAttributeNS(null, "type", typev);

    return new TextFieldWebAppWizardPage (context,
                                          new TextFieldPanel(htmlNS),
                                          htmlNS,
                                          e,
                                          title,
                                          helpid);
  }

  public String[] getRequestedPages()
  {
    String[] requestedTags = {"ADDITIONAL"};

    return requestedTags;
  }

  private final class TextFieldWebAppWizardPage extends HtmlBaseWebAppWizardPage implements WizardValidateListener
  {
    /**
     * Registering itself as a validate listener makes wizardValidatePage run when the wizard
     * validates this page.
     */
    public TextFieldWebAppWizardPage ( XmlContext context,
                                       TextFieldPanel textFieldPanel,
                                       boolean htmlNS,
                                       Element element,
                                       String title,
                                       String helpid )
    {
      super ( context, 
              new ContainingPanel ( textFieldPanel, helpid), 
              element, 
              title);
      _mTextFieldPanel = textFieldPanel;
      _htmlNS = htmlNS;
      addWizardValidateListener(this);
    }

    public Component getInitialFocus()
    {
      return _mTextFieldPanel.getInitialFocus();
    }

    /**
     * Copies name, value, maxlength and size into the panel. Readonly is read by presence alone,
     * and property only for non-HTML tags.
     */
    public void activate()
    {
      _mTextFieldPanel.setName(getAttributeValue("name"));
      _mTextFieldPanel.setValue(getAttributeValue("value"));
      _mTextFieldPanel.setMax(getAttributeValue("maxlength"));
      _mTextFieldPanel.setSizeLength(getAttributeValue("size"));
      if (getElement().hasAttribute("readonly"))
        _mTextFieldPanel.setIsReadOnly(true);

      else
        _mTextFieldPanel.setIsReadOnly(false);
      if(_htmlNS == false)
      {
        // non-HTML tags are bound through the 'property' attribute
        _mTextFieldPanel.setProperty(getAttributeValue("property"));
      }
    }

    /**
     * Each text attribute is written trimmed, so " 20 " becomes "20". A blank field passes null
     * for that attribute instead of a value.
     */
    public void deactivate()
    {
        String val = _mTextFieldPanel.getName();
        if ( val != null && val.trim().length() > 0)
            setAttributeValue("name", val.trim());
        else
            setAttributeValue("name", null);


        val = _mTextFieldPanel.getValue();
        if ( val != null && val.trim().length() > 0)
            setAttributeValue("value", val.trim());
        else
            setAttributeValue("value", null);

        val = _mTextFieldPanel.getMaxLength();
        if ( val != null && val.trim().length() > 0)
            setAttributeValue("maxlength", val.trim());
        else
            setAttributeValue("maxlength", null);

        val = _mTextFieldPanel.getFieldSize();
        if ( val != null && val.trim().length() > 0)
            setAttributeValue("size", val.trim());
        else
            setAttributeValue("size", null);

        // HTML tags get readonly="readonly" and other tags readonly="true"; an unchecked box
        // passes null.
        if (_mTextFieldPanel.isReadOnly())
        {
          if(_htmlNS)
            setAttributeValue("readonly", "readonly");
          else
            setAttributeValue(("readonly"), "true");
        }
        else
        {
          setAttributeValue("readonly", null);
        }
        if(_htmlNS == false)
        {
          // non-HTML tags are bound through the 'property' attribute
          setAttributeValue(("property"), _mTextFieldPanel.getProperty());
        }
    }

    /**
     * Checks size, then max length, then property for non-HTML tags, and reports only the first
     * failure. When enforceValidation() is true, a non-blank size or max length must also parse as
     * an integer.
     */
    public void wizardValidatePage(WizardEvent evt)
    {
      String attr = null;

      String val = _mTextFieldPanel.getFieldSize();
      if (!isValid("size", val))
      {
        // The size label is used as it comes; the other labels have their mnemonic stripped.
        attr = EditorArb.getString(39);
      }
      // when validation is enforced, the value must also parse as an integer
      if (attr == null && enforceValidation())
      {
        if (val != null && val.trim().length() > 0)
        {
          if(! isMaxValid(val.trim()))
          {
            attr = EditorArb.getString(39);
          }
        }
      }

      if (attr == null)
      {
        val = _mTextFieldPanel.getMaxLength();
        if (!isValid("maxlength", val))
        {
          attr = StringUtils.stripMnemonic(EditorArb.getString(56));
        }
        // when validation is enforced, the value must also parse as an integer
        if (attr == null && enforceValidation())
        {
          if (val != null && val.trim().length() > 0)
          {
            if(! isMaxValid(val.trim()))
            {
              attr = StringUtils.stripMnemonic(EditorArb.getString(56));
            }
          }
        }
      }
      if (attr == null && !_htmlNS)
      {
        val = _mTextFieldPanel.getProperty();
        // Only a property that is present but blank fails; a null property passes this check.
        if (val != null && val.trim().length() == 0)
        {
          attr = StringUtils.stripMnemonic(EditorArb.getString(97));
        }
      }

      // A trailing colon is cut from the label before it is added to the message text.
      if (attr != null)
      {
          if (attr.endsWith(":"))
          {
              attr = attr.substring (0, attr.length() - 1);
          }

          MessageDialog.error ( getContent (),
                                HtmlArb.getString ( 219 ) +  attr,
                                HtmlArb.getString ( 220 ),
                                null );
          ((Cancelable)evt).cancel();
      }
    }


    /**
     * Accepts any value Integer.parseInt can read: "12", "0" and "-1" pass, while "1.5" and "abc"
     * fail.
     */
    private boolean isMaxValid(String val)
    {
        try
        {
            Integer.parseInt(val);
            return true;
        }
        catch (NumberFormatException nfe)
        {
            return false;
        }
    }

    private TextFieldPanel _mTextFieldPanel;
    private boolean _htmlNS;
  }
}
