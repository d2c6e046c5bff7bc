/*
 * Builds the wizard page for a file input field. The page wraps a FileFieldPanel, which is told
 * whether the namespace is HTML. The page copies name, size and disabled, plus property when the
 * namespace is not HTML, between the element and the panel on activate and deactivate. The page
 * registers itself as a validate listener. Validation checks the size, and then the property,
 * before the wizard may leave the page. On a failure it shows an error dialog and cancels the
 * event.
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
import oracle.jdeveloper.palette.wizard.FileFieldPanel;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class InputFileWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  public WebAppWizardPage createWebAppWizardPage(
    XmlContext    context,
    XmlKey        key,
    Node          node,
    DomPosition   position,
    boolean       isCreating)
  {
    // The namespace flag decides the help id here, the panel's mode, the disabled value and
    // whether property is edited and required.
    boolean  htmlNS = NamespaceManager.getInstance().isHtmlNamespace(key.getNamespace(), context.getGrammarProvider());

    String  helpid ="f1_htmleditfilefield_html";

    if (!htmlNS)
      helpid ="f1_jsphtmlfile_html";


    return new InputFileWebAppWizardPage(
      context,
      new FileFieldPanel(htmlNS),
      htmlNS,
      helpid,
      (Element)node);
  }

  public String[] getRequestedPages()
  {
    return new String[] { "ADDITIONAL" };
  }

  private static final class InputFileWebAppWizardPage extends HtmlBaseWebAppWizardPage
    implements WizardValidateListener
  {
    public InputFileWebAppWizardPage(
      XmlContext     context,
      FileFieldPanel fileFieldPanel,
      boolean        htmlNS,
      String         helpId,
      Element        element)
    {
      // The title comes from the HTML resource bundle, unlike the fixed titles of the other pages.
      super(context, new WebAppWizardPage.ContainingPanel(fileFieldPanel,helpId), element,  HtmlArb.getString(HtmlArb.FILEFIELD_TITLE));
      _mFileFieldPanel = fileFieldPanel;
      _htmlNS = htmlNS;

      // Only HTML elements get type file. Non-HTML elements are left without a type.
      if (htmlNS)
        element.setAttributeNS(null, "type", "file");

      // Registering in the constructor means wizardValidatePage runs for this page from its first
      // use.
      addWizardValidateListener(this);
    }

    public Component getInitialFocus()
    {
      return _mFileFieldPanel.getInitialFocus();
    }

    public void activate()
    {
      _mFileFieldPanel.setName(getAttributeValue("name"));
      _mFileFieldPanel.setSizeNo(getAttributeValue("size"));

      // Only the presence of disabled is read, so any value, including an empty one, checks the
      // box.
      if (getElement().hasAttribute("disabled"))
      {
        _mFileFieldPanel.setDisabled(true);
      }
      else
      {
        _mFileFieldPanel.setDisabled(false);
      }

      if (!_htmlNS)
      {
        _mFileFieldPanel.setProperty(getAttributeValue("property"));
      }
    }

    public void deactivate()
    {
      setAttributeValue("name", _mFileFieldPanel.getName());

      setAttributeValue("size", _mFileFieldPanel.getSizeNo());

      // HTML uses the attribute name as its value, while the non-HTML form writes true. Unchecking
      // removes the attribute outright.
      if (_mFileFieldPanel.isDisabled())
      {
         if (_htmlNS)
           setAttributeValue("disabled", "disabled");
         else
           setAttributeValue("disabled", "true");
      }
      else
      {
         getElement().removeAttributeNS(null, "disabled");

      }

      if (!_htmlNS)
      {
        setAttributeValue("property", _mFileFieldPanel.getProperty());
      }
    }

    /**
     * The checks run in order, and once ent is set every later check is skipped, so only the first
     * failure is reported.
     */
    public void wizardValidatePage(WizardEvent evt)
    {
      String ent = null;
      String val = _mFileFieldPanel.getSizeNo();

      // isValid is first asked about the raw size, and when validation is enforced the size is
      // checked again below.
      if (!isValid("size", val ))
      {
        ent = StringUtils.stripMnemonic(EditorArb.getString(34));
      }

      // The current value is valid, but if JDeveloper validation is needed
      // then verify that a non-empty value is a number > zero.
      if ((ent == null) && enforceValidation())
      {
        // An empty or blank size passes. "0" and "-3" fail on the bound, and "abc" fails to parse,
        // each giving the same size error.
        if ((val != null) && (val.trim().length() > 0))
        {
          try
          {
             int v = Integer.parseInt(val);
             if (v <= 0) ent = StringUtils.stripMnemonic(EditorArb.getString(34));
          }
          catch (NumberFormatException nfe)
          {
            ent = StringUtils.stripMnemonic(EditorArb.getString(34));
          }

        }

      }

      // Validate the property value.
      if ((ent == null) && !_htmlNS)
      {
         // Property is required only outside the HTML namespace; null or blank text fails.
         val = _mFileFieldPanel.getProperty();

         if ((val == null) || (val.trim().length() == 0))
         {
           ent = StringUtils.stripMnemonic(EditorArb.getString(97));
         }
      }

      // A trailing colon is dropped from the label so that it reads cleanly after the
      // invalid-entry prefix.
      if (ent != null)
      {
        /* remove ':' at the end */
        if (ent.endsWith(":"))
           ent = ent.substring(0, ent.length() - 1);

        MessageDialog.error(getContent(), HtmlArb.getString(HtmlArb.INVALID_ENTRY)+ent,
                            HtmlArb.getString(HtmlArb.ERROR), null);

        ((Cancelable)evt).cancel();
      }

    }

    private boolean _htmlNS;
    private FileFieldPanel _mFileFieldPanel;
  }
}
