/*
 * Supplies the wizard page for a textarea element, backed by a TextAreaPanel. The factory checks
 * whether the element's namespace is HTML, and that result picks the help id and changes how
 * attributes are read, written and checked. Each time the page is shown, the element's attributes
 * are copied into the panel. When the page is left they are written back. As the page's own
 * validate listener, it can stop the wizard with an error dialog when a field is invalid.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.palette.EditorArb;
import oracle.jdeveloper.palette.wizard.TextAreaPanel;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TextAreaWebAppWizardPageFactory extends
             WebAppWizardPageFactoryAdapter
{

  public TextAreaWebAppWizardPageFactory()
  {
      super();
  }

  public WebAppWizardPage createWebAppWizardPage (XmlContext context,
                                                  XmlKey xmlKey,
                                                  Node node,
                                                  DomPosition position,
                                                  boolean isCreating)
  {
    // HTML-namespace tags use HTML boolean attribute forms; other tags get a "true" value and also
    // need a 'property' attribute.
    boolean htmlNS = NamespaceManager.getInstance().isHtmlNamespace(xmlKey.getNamespace(), context.getGrammarProvider());
    String title = HtmlArb.getString(HtmlArb.TEXTAREA_TITLE);
    String helpid = "f1_htmledittextarea_html";
    if(htmlNS == false)
    {
      helpid = "f1_jsphtmltextarea_html";
    }
    
    return new TextAreaWebAppWizardPage (context,
                                         new TextAreaPanel(htmlNS),
                                         (Element) node,
                                         htmlNS,
                                         title,
                                         helpid);
  }

  public String[] getRequestedPages()
  {
    String[] requestedTags = {"ADDITIONAL"};

    return requestedTags;
  }

  // textarea wizard class
  private final class TextAreaWebAppWizardPage extends HtmlBaseWebAppWizardPage implements WizardValidateListener
  {
    /**
     * Registering itself as a validate listener makes wizardValidatePage run when the wizard
     * validates this page.
     */
    public TextAreaWebAppWizardPage ( XmlContext context,
                                      TextAreaPanel textAreaPanel,
                                      Element element,
                                      boolean htmlNS,
                                      String title,
                                      String helpid )
    {
      super ( context, 
              new ContainingPanel ( textAreaPanel, helpid), 
              element, 
              title);
      addWizardValidateListener(this);
      _mTextAreaPanel = textAreaPanel;
      _htmlNS = htmlNS;
    }

    public Component getInitialFocus()
    {
      return _mTextAreaPanel.getInitialFocus();
    }

    public void activate()
    {
      _mTextAreaPanel.setColumns(getAttributeValue("cols"));
      _mTextAreaPanel.setRows(getAttributeValue("rows"));
      _mTextAreaPanel.setName(getAttributeValue("name"));
      // Readonly and disabled are read by presence alone, so readonly="false" still checks the
      // box.
      if(getElement().hasAttribute("readonly"))
        _mTextAreaPanel.setReadOnly(true);
      else
        _mTextAreaPanel.setReadOnly(false);
      if(getElement().hasAttribute("disabled"))
        _mTextAreaPanel.setDisable(true);
      else
        _mTextAreaPanel.setDisable(false);
      if(_htmlNS == false)
      {
        // non-HTML tags are bound through the 'property' attribute
        _mTextAreaPanel.setProperty(getAttributeValue("property"));
      }
    }

    /**
     * Name, cols and rows are only written when non-blank. Blanking a field leaves the attribute
     * already on the element unchanged.
     */
    public void deactivate()
    {
      String val = _mTextAreaPanel.getName();
      if ( val != null && val.trim().length() > 0)
      {
        setAttributeValue("name", val);
      }
      val = _mTextAreaPanel.getColumns();
      if ( val != null && val.trim().length() > 0)
      {
        setAttributeValue("cols", val);
      }
      val = _mTextAreaPanel.getRows();
      if ( val != null && val.trim().length() > 0)
      {
        setAttributeValue("rows", val);
      }
      // HTML tags get readonly="readonly", other tags readonly="true", and an unchecked box
      // removes the attribute.
      if (_mTextAreaPanel.isReadOnly())
      {
        if (_htmlNS)
        {
          setAttributeValue("readonly", 
                            "readonly");
        }
        else
        {
          setAttributeValue(("readonly"), "true");
        }
      }
      else
      {
        getElement().removeAttributeNS(null, "readonly");
      }
      if (_mTextAreaPanel.isDisabled())
      {
        if (_htmlNS)
        {
          setAttributeValue("disabled", 
                            "disabled");
        }
        else
        {
          setAttributeValue(("disabled"), "true");
        }
      }
      else
      {
        getElement().removeAttributeNS(null, "disabled");
      }
      if(_htmlNS == false)
      {
        // non-HTML tags are bound through the 'property' attribute
        setAttributeValue(("property"), _mTextAreaPanel.getProperty());
      }
    }

    /**
     * Checks cols, then rows, then the 'property' field for non-HTML tags, stopping at the first
     * failure. Blank cols or rows pass, but a blank or null property fails.
     */
    public void wizardValidatePage(WizardEvent evt)
    {
      String attr = null;

      String val = _mTextAreaPanel.getColumns();

      if ((val.trim().length() > 0) &&
          (!isInteger(val)))
      {
        attr = StringUtils.stripMnemonic(
                 EditorArb.getString(42));
      }

      if (attr == null)
      {
        val = _mTextAreaPanel.getRows();

        if ((val.trim().length() > 0) &&
            (!isInteger(val)))
        {
          attr = StringUtils.stripMnemonic(EditorArb.getString(41));
        }
      }
      if (attr == null && !_htmlNS)
      {
        val = _mTextAreaPanel.getProperty();
        if (val == null || val.trim().length() == 0)
        {
          attr = StringUtils.stripMnemonic(EditorArb.getString(97));
        }
      }

      // The failing field's label, with its mnemonic and any trailing colon removed, is added to
      // the message text.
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
     * Accepts only whole numbers above zero: "12" passes, while "0", "-3" and "1.5" fail.
     */
    private boolean isInteger(String val)
    {
      try
      {
        int v = Integer.parseInt(val);
        if (v > 0)
            return true;
      }
      catch (NumberFormatException nfe)
      {
      }
      return false;
    }

    private TextAreaPanel _mTextAreaPanel;
    private boolean _htmlNS;
  }
}
