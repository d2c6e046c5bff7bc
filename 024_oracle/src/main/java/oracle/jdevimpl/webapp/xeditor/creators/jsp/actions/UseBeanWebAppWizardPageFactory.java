/*
 * Builds the wizard page for editing a JSP useBean action. The factory wraps a UseBeanPanel built
 * from the JDeveloper context around the given element. The page copies the id, class, type,
 * beanName and scope attributes into the panel on activate and writes them back on deactivate.
 * doFinish then applies its checks in a fixed order: id must be present, id must be a Java
 * identifier, and class or type must be non-empty. The factory asks for no further wizard pages.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import java.awt.Component;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.UseBeanPanel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UseBeanWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter {
  public UseBeanWebAppWizardPageFactory() {
    super();
  }

  public WebAppWizardPage createWebAppWizardPage(
    XmlContext xmlContext,
    XmlKey    key,
    Node      node,
    DomPosition domPosition,
    boolean   newElement
  ) {
    // The cast requires a JDevXmlContext; any other context throws ClassCastException. The node
    // must be an Element for the same reason at the cast below.
    JDevXmlContext jDevXmlContext = (JDevXmlContext)xmlContext;
    UseBeanPanel useBeanPanel = new UseBeanPanel(jDevXmlContext);

    return new UseBeanWebAppWizardPage(useBeanPanel, (Element)node);
  }

  public String[] getRequestedPages() {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  private static final class UseBeanWebAppWizardPage
    extends  WebAppWizardPage {
    public UseBeanWebAppWizardPage(
      UseBeanPanel    useBeanPanel,
      Element         element
    ) {
      super(new WebAppWizardPage.ContainingPanel(
              useBeanPanel,
              "f1_jspusebean_html"),
            "UseBean");

      m_UseBeanPanel = useBeanPanel;
      m_UseBeanPanel.setBorder(null);

      m_Element      = element;
    }

    public void activate() {
      m_UseBeanPanel.setId(        getAttributeValue(m_Element, ID_PROPERTY_NAME));
      m_UseBeanPanel.setClassName( getAttributeValue(m_Element, CLASS_PROPERTY_NAME));
      m_UseBeanPanel.setType(      getAttributeValue(m_Element, TYPE_PROPERTY_NAME));
      m_UseBeanPanel.setBeanName(  getAttributeValue(m_Element, BEAN_NAME_PROPERTY_NAME));
      m_UseBeanPanel.setScope(     getAttributeValue(m_Element, SCOPE_PROPERTY_NAME));
    }

    public void deactivate() {
      setAttributeValue( m_Element, ID_PROPERTY_NAME,  m_UseBeanPanel.getId());
      setAttributeValue( m_Element, CLASS_PROPERTY_NAME,  m_UseBeanPanel.getClassName());
      setAttributeValue( m_Element, TYPE_PROPERTY_NAME,  m_UseBeanPanel.getType());
      setAttributeValue( m_Element, BEAN_NAME_PROPERTY_NAME,  m_UseBeanPanel.getBeanName());
      // scope alone is written through the with-default helper, with "page" as the default; the
      // other four attributes use the plain setter.
      setAttributeValueWithDefault(m_Element, SCOPE_PROPERTY_NAME, m_UseBeanPanel.getScope(), "page");
    }

    public boolean doFinish(BaseWizard baseWizard) {
      if (
        !doFinishCheckRequiredAttribute(
          baseWizard, m_Element, ID_PROPERTY_NAME, m_UseBeanPanel.getIdFld())) {
        return false;
      }

      // The identifier check runs only after the required check passes, so an empty id gets only
      // the missing-field result.
      if (
        !doFinishCheckJavaIdentifierAttribute(
          baseWizard, m_Element, ID_PROPERTY_NAME, m_UseBeanPanel.getIdFld())) {
        return false;
      }

      // An attribute counts as present only when its value is a non-empty string.
      boolean classNamePresent = getAttributeValue(m_Element, CLASS_PROPERTY_NAME).length() != 0;
      boolean typePresent      = getAttributeValue(m_Element, TYPE_PROPERTY_NAME).length()  != 0;
      boolean beanNamePresent  = getAttributeValue(m_Element, BEAN_NAME_PROPERTY_NAME).length()    != 0;

      // class or type must be present; beanName alone is not enough
      boolean valid;

      // Taken together the four lines make valid true exactly when class or type is non-empty,
      // because the two middle terms are covered by the first and last. For example, beanName="b"
      // alone gives false, type="T" alone gives true, and class="C" alone gives true.
      valid = classNamePresent;
      valid |= classNamePresent && typePresent;
      valid |= beanNamePresent && typePresent;
      valid |= (typePresent);

      if (!valid) {
        doFinishCheckRequiredError(
          baseWizard,
          JspArb.getString(JspArb.USE_BEAN_CREATOR_TYPE_MISSPECIFIED_ERROR_MESSAGE), // :title
          JspArb.getString(JspArb.USE_BEAN_CREATOR_TYPE_MISSPECIFIED_ERROR_TITLE), // :msg
          null,
          null);

        return false;
      }

      return true;
    }

    public Component getInitialFocus() {
      return m_UseBeanPanel.getIdFld();
    }

    private final UseBeanPanel m_UseBeanPanel;

    // the node we're operating on
    private final Element m_Element;
  }

  private static final String ID_PROPERTY_NAME        = "id";
  private static final String CLASS_PROPERTY_NAME     = "class";
  private static final String TYPE_PROPERTY_NAME      = "type";
  private static final String BEAN_NAME_PROPERTY_NAME = "beanName";
  private static final String SCOPE_PROPERTY_NAME     = "scope";
}
