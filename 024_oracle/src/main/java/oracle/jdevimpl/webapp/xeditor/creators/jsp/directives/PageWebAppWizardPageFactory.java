/*
 * Builds the wizard page that edits a JSP page directive element. createWebAppWizardPage wraps the
 * caller's XML context in a palette editor context, builds a PageDirectivePanel on it, and hands
 * the panel and the node, cast to Element, to the nested page. The page copies the directive's
 * attributes into the panel on activate and writes the panel's values back on deactivate, so the
 * same element is both the source and the target of the edits. Both directions use the same
 * attribute-name constants, which keeps reads and writes matched.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.directives;

import java.awt.Component;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.PaletteEditorContext;
import oracle.jdeveloper.palette.wizard.PageDirectivePanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PageWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  private static final String LANGUAGE_PROPERTY_NAME = "language";
  private static final String EXTENDS_PROPERTY_NAME = "extends";
  private static final String IMPORT_PROPERTY_NAME = "import";
  private static final String SESSION_PROPERTY_NAME = "session";
  private static final String BUFFER_PROPERTY_NAME = "buffer";
  private static final String AUTO_FLUSH_PROPERTY_NAME = "autoFlush";
  private static final String IS_THREAD_SAFE_PROPERTY_NAME = "isThreadSafe";
  private static final String INFO_PROPERTY_NAME = "info";
  private static final String ERROR_PAGE_PROPERTY_NAME = "errorPage";
  private static final String IS_ERROR_PAGE_PROPERTY_NAME = "isErrorPage";
  private static final String CONTENT_TYPE_PROPERTY_NAME = "contentType";
  private static final String PAGE_ENCODING_PROPERTY_NAME = "pageEncoding";
  private static final String IS_EL_IGNORED_PROPERTY_NAME = "isELIgnored";

  /**
   * The context must be a JDevXmlContext and the node an Element, or a ClassCastException follows.
   * key, position and isCreating are ignored, so editing and creating get the same page.
   */
  public WebAppWizardPage createWebAppWizardPage(XmlContext context, XmlKey key, Node node,
    DomPosition position, boolean isCreating)
  {
    PaletteEditorContext paletteEditorContext = new PaletteEditorContext();
    // The panel sees the context that JDevXmlContext.createContext derives from the caller's
    // context, not the caller's context itself.
    paletteEditorContext.setContext(JDevXmlContext.createContext((JDevXmlContext) context));

    PageDirectivePanel pageDirectivePanel = new PageDirectivePanel(paletteEditorContext);

    return new SetPropertyWebAppWizardPage(pageDirectivePanel, (Element) node);
  }

  public String[] getRequestedPages()
  {
    // No further wizard pages are requested, so this single page covers the whole directive.
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  /**
   * Both fields are final, so one page instance always edits the same element through the same
   * panel.
   */
  private static final class SetPropertyWebAppWizardPage extends WebAppWizardPage
  {
    private final PageDirectivePanel m_PageDirectivePanel;
    private final Element m_Element;

    public SetPropertyWebAppWizardPage(PageDirectivePanel pageDirectivePanel, Element element)
    {
      // Wraps the panel in a ContainingPanel with the page-directive help topic and gives it the
      // title "Page".
      super(new ContainingPanel(pageDirectivePanel, "f1_jsppagedirective_html"), "Page");
      m_PageDirectivePanel = pageDirectivePanel;
      // Clears the panel's own border before it is shown inside the containing panel.
      m_PageDirectivePanel.setBorder(null);
      m_Element = element;
    }

    /**
     * Reloads every attribute each time the page becomes active, so changes made to the element
     * since the last visit are picked up. Text attributes are read with getAttributeValue and
     * flags with getAttributeValueAsBoolean.
     */
    public void activate()
    {
      m_PageDirectivePanel.setLanguage(getAttributeValue(m_Element,
        LANGUAGE_PROPERTY_NAME));
      m_PageDirectivePanel.setExtends(getAttributeValue(m_Element,
        EXTENDS_PROPERTY_NAME));
      m_PageDirectivePanel.setImports(getAttributeValue(m_Element, IMPORT_PROPERTY_NAME));
      // An absent session attribute means the default of true.
      m_PageDirectivePanel.setSession(!m_Element.hasAttributeNS(null, SESSION_PROPERTY_NAME) ||
        getAttributeValueAsBoolean(m_Element, SESSION_PROPERTY_NAME));
      m_PageDirectivePanel.setBuffer(getAttributeValue(m_Element, BUFFER_PROPERTY_NAME));
      // Only session gets a presence check. autoFlush, isThreadSafe, isErrorPage and isELIgnored
      // pass whatever getAttributeValueAsBoolean gives for an absent attribute straight to the
      // panel. For example, a directive without session shows the session box set because the
      // first operand of the || is true, while session="false" falls through to the boolean read.
      m_PageDirectivePanel.setAutoFlush(getAttributeValueAsBoolean(m_Element,
        AUTO_FLUSH_PROPERTY_NAME));
      m_PageDirectivePanel.setThreadSafe(getAttributeValueAsBoolean(m_Element,
        IS_THREAD_SAFE_PROPERTY_NAME));
      m_PageDirectivePanel.setInfo(getAttributeValue(m_Element, INFO_PROPERTY_NAME));
      m_PageDirectivePanel.setErrorPage(getAttributeValue(m_Element,
        ERROR_PAGE_PROPERTY_NAME));
      m_PageDirectivePanel.isErrorPage(getAttributeValueAsBoolean(m_Element,
        IS_ERROR_PAGE_PROPERTY_NAME));
      m_PageDirectivePanel.setContentType(getAttributeValue(m_Element,
        CONTENT_TYPE_PROPERTY_NAME));
      m_PageDirectivePanel.setPageEncoding(getAttributeValue(m_Element,
        PAGE_ENCODING_PROPERTY_NAME));
      m_PageDirectivePanel.setIsELIgnored(getAttributeValueAsBoolean(m_Element,
        IS_EL_IGNORED_PROPERTY_NAME));
    }

    /**
     * Writes every panel value back into the element when the page is left, in the same attribute
     * order that activate reads them. Text fields are written even when they are empty, so how an
     * empty value ends up in the element depends on setAttributeValue.
     */
    public void deactivate()
    {
      setAttributeValue(m_Element, LANGUAGE_PROPERTY_NAME,
        m_PageDirectivePanel.getLanguageFldValue());
      setAttributeValue(m_Element, EXTENDS_PROPERTY_NAME,
        m_PageDirectivePanel.getExtendsFldValue());
      setAttributeValue(m_Element, IMPORT_PROPERTY_NAME,
        m_PageDirectivePanel.getImportFldValue());
      // Boolean attributes go through setBooleanAttributeValueWithDefault with false as the
      // default, except session, whose default is true; text attributes are written with plain
      // setAttributeValue.
      setBooleanAttributeValueWithDefault(m_Element, SESSION_PROPERTY_NAME,
        m_PageDirectivePanel.getSessionBoxValue(), true);
      setAttributeValue(m_Element, BUFFER_PROPERTY_NAME,
        m_PageDirectivePanel.getBufferFldValue());
      setBooleanAttributeValueWithDefault(m_Element, AUTO_FLUSH_PROPERTY_NAME,
        m_PageDirectivePanel.getAutoFlushBoxValue(), false);
      setBooleanAttributeValueWithDefault(m_Element, IS_THREAD_SAFE_PROPERTY_NAME,
        m_PageDirectivePanel.getIsThreadSafeBoxValue(), false);
      setAttributeValue(m_Element, INFO_PROPERTY_NAME,
        m_PageDirectivePanel.getInfoFldValue());
      setAttributeValue(m_Element, ERROR_PAGE_PROPERTY_NAME,
        m_PageDirectivePanel.getErrorPageFldValue());
      setBooleanAttributeValueWithDefault(m_Element, IS_ERROR_PAGE_PROPERTY_NAME,
        m_PageDirectivePanel.getIsErrorPageBoxValue(), false);
      setAttributeValue(m_Element, CONTENT_TYPE_PROPERTY_NAME,
        m_PageDirectivePanel.getContentTypeFldValue());
      setAttributeValue(m_Element, PAGE_ENCODING_PROPERTY_NAME,
        m_PageDirectivePanel.getPageEncoding());
      setBooleanAttributeValueWithDefault(m_Element, IS_EL_IGNORED_PROPERTY_NAME,
          m_PageDirectivePanel.getIsELIgnored(), false);
    }

    /**
     * Initial focus goes to whatever component the panel reports.
     */
    public Component getInitialFocus()
    {
      return m_PageDirectivePanel.getInitialFocus();
    }
  }
}
