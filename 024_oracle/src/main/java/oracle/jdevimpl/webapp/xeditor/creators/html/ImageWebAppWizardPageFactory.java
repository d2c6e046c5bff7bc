/*
 * Builds a page that edits an image element's source, alt, height and width through an ImagePanel.
 * The source is held in src for an img element and in url for any other tag. Subclasses can
 * replace the panel through getImagePanel and loosen or tighten the checks through isWidthValid
 * and isHeightValid. The page class is non-static so that it calls these through the factory
 * instance. On each validate event it checks width and then height, shows an error for the first
 * bad field, and cancels the event.
 */
package oracle.jdevimpl.webapp.xeditor.creators.html;

import java.awt.Component;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdeveloper.palette.EditorArb;
import oracle.jdeveloper.palette.wizard.ImagePanel;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ImageWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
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
    // The cast requires a JDevXmlContext, because the panel needs an IDE Context derived from it.
    return new ImageWebAppWizardPage(xmlContext,
                                     getImagePanel(
                                       JDevXmlContext.createContext((JDevXmlContext)xmlContext)),
                                     (Element)node);
  }

  /**
   * Get the image panel for this wizard.
   *
   * @param context
   */
  protected ImagePanel getImagePanel(Context context)
  {
    return new ImagePanel(context);
  }

  /*
   * @see WebAppWizardPageFactory#getRequestedPages()
   */
  @Override
  public String[] getRequestedPages()
  {
    return new String[] { "ADDITIONAL" };
  }

  /**
   * The default check accepts only what Integer.parseInt accepts: "120" and "-5" pass, while "50%"
   * and "" fail. It is called only for non-blank values, and only when enforceValidation is true.
   */
  protected boolean isWidthValid (String val)
  {
    return isValid(val);
  }

  protected boolean isHeightValid (String val)
  {
    return isValid(val);
  }

  /**
   * Numbers outside the int range also fail; for example "3000000000" throws NumberFormatException
   * and returns false.
   */
  private boolean isValid(String val)
  {
    try
    {
      Integer.parseInt(val);
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  /**
   * Non-static so that wizardValidatePage reaches the factory's isWidthValid and isHeightValid,
   * including any subclass overrides.
   */
  private final class ImageWebAppWizardPage extends HtmlBaseWebAppWizardPage implements WizardValidateListener
  {

    private final ImagePanel m_ImagePanel;

    public ImageWebAppWizardPage(XmlContext xmlContext, ImagePanel imagePanel, Element element)
    {
      super(xmlContext, new ContainingPanel(imagePanel, "f1_htmleditimage_html"), element, HtmlArb.getString(HtmlArb.IMAGE_TITLE));
      addWizardValidateListener(this);

      m_ImagePanel = imagePanel;
      m_ImagePanel.setBorder(null);
    }

    public void activate()
    {
      Element el = getElement();

      // The local name is compared ignoring case, so "IMG" also uses src. Any other tag reads url.
      if (el.getLocalName().compareToIgnoreCase("img") == 0)
        m_ImagePanel.setSrc(getAttributeValue(el, "src"));
      else // CUstom tag
        m_ImagePanel.setSrc(getAttributeValue(el, "url"));

      m_ImagePanel.setAlt(getAttributeValue(el, "alt"));
      m_ImagePanel.setHeightNo(getAttributeValue(el, "height"));
      m_ImagePanel.setWidthNo(getAttributeValue(el, "width"));
    }

    public void deactivate()
    {
      Element el = getElement();
      // Mirrors activate: the source goes back to whichever attribute, src or url, it was read
      // from.
      if (el.getLocalName().compareToIgnoreCase("img") == 0)
        setAttributeValue(el, "src", m_ImagePanel.getImage());
      else // Custom tag
        setAttributeValue(el, "url", m_ImagePanel.getImage());


      setAttributeValue(el, "alt", m_ImagePanel.getAltText());
      setAttributeValue(el, "height", m_ImagePanel.getHeightNo());
      setAttributeValue(el, "width", m_ImagePanel.getWidthNo());

    }

    // WizardValidateListener implementation
    public void wizardValidatePage(WizardEvent evt)
    {
      // attr ends up holding the label of the first invalid field. If it stays null, the page
      // passes.
      String attr = null;
      String val = null;

      val = m_ImagePanel.getWidthNo();

      // The two-argument isValid is the page's own check, separate from the factory's one-argument
      // isValid. The factory hook runs only if this check passes.
      if (isValid("width", val) == false)
        attr =
         StringUtils.stripMnemonic(EditorArb.getString(29));

      // For example, with enforcement on, a width of "12px" fails the default hook and the height
      // is then not checked. A blank width skips the hook altogether.
      if (attr == null  && enforceValidation() && val != null && val.trim().length() > 0 && ImageWebAppWizardPageFactory.this.isWidthValid(val) == false) // check subclass
        attr =
         StringUtils.stripMnemonic(EditorArb.getString(29));

      // Height is checked only after width has passed, so at most one error is reported per
      // validation.
      if (attr == null)
      {
        val = m_ImagePanel.getHeightNo();

        if (isValid("height", val) == false)
          attr =
           StringUtils.stripMnemonic(EditorArb.getString(30));

        if (attr == null && enforceValidation() && val != null && val.trim().length() > 0 && ImageWebAppWizardPageFactory.this.isHeightValid(val) == false) // check subclass
          attr =
           StringUtils.stripMnemonic(EditorArb.getString(30));
      }

      if (attr != null)
      {
        // Drops a single trailing colon from the label, so "X:" becomes "X" in the error message.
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

    /**
     * @see WebAppWizardPage#getInitialFocus()
     */
    @Override
    public Component getInitialFocus()
    {
      return m_ImagePanel.getInitialFocus();
    }

    // Nothing to release here.
    public void dispose(boolean modified)
    {
    }

   }
}
