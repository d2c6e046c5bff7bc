/*
 * Builds the wizard page for editing a JSP setProperty action. The factory first collects the
 * beans declared earlier in the document through UseBeansUtils and hands them to the panel. The
 * page then moves the name, property, value and param attributes between the element and the panel
 * on activate and deactivate. doFinish requires a name and a property. Unless property is "*", it
 * also requires either a value or a param.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import java.awt.Component;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.SetPropertyPanel;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SetPropertyWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter {
  public SetPropertyWebAppWizardPageFactory() {
    super();
  }

  public WebAppWizardPage createWebAppWizardPage(
    XmlContext xmlContext,
    XmlKey    key,
    Node      node,
    DomPosition domPosition,
    boolean   newElement
  ) {
    // A newly created element starts with property set to "*", the one property value that lets
    // doFinish accept an element with neither a value nor a param.
    if (newElement) {
      ((Element)node).setAttributeNS(null, PROPERTY_PROPERTY_NAME, "*");
    }

    // The cast to JDevXmlContext gives access to the project. Any other XmlContext throws
    // ClassCastException here.
    JDevXmlContext jDevXmlContext = (JDevXmlContext)xmlContext;
    // The panel receives a map from bean id to type, built from useBean elements that appear
    // before the stop position in the document.
    SetPropertyPanel setPropertyPanel = new SetPropertyPanel(
                      jDevXmlContext.getProject(),
                      UseBeansUtils.gatherBeans(xmlContext.getModel(), node, domPosition));

    return new SetPropertyWebAppWizardPage(setPropertyPanel, (Element)node);
  }

  public String[] getRequestedPages() {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  private static final class SetPropertyWebAppWizardPage
    extends  WebAppWizardPage {
    public SetPropertyWebAppWizardPage(
      SetPropertyPanel setPropertyPanel,
      Element          element
    ) {
      super(
        new WebAppWizardPage.ContainingPanel(
          setPropertyPanel,
          "f1_jspsetproperty_html"),
        "SetProperty");

      m_SetPropertyPanel = setPropertyPanel;
      m_SetPropertyPanel.setBorder(null);

      m_Element          = element;
    }

    public void activate() {
      m_SetPropertyPanel.setBeanName( getAttributeValue(m_Element, NAME_PROPERTY_NAME));
      m_SetPropertyPanel.setPropertyName( getAttributeValue(m_Element, PROPERTY_PROPERTY_NAME));
      // Only one of value and param is loaded into the panel. A non-empty value wins, and param is
      // read only when value is empty. For example, value="3" with param="p" shows just 3.
      String value = getAttributeValue(m_Element, VALUE_PROPERTY_NAME);
      if (value.length() != 0) {
        m_SetPropertyPanel.setValue(value);
      }
      else {
        m_SetPropertyPanel.setParam(getAttributeValue(m_Element, PARAM_PROPERTY_NAME));
      }
    }

    public void deactivate() {
      setAttributeValue(m_Element, NAME_PROPERTY_NAME,  m_SetPropertyPanel.getBeanName());
      setAttributeValue(m_Element, PROPERTY_PROPERTY_NAME,  m_SetPropertyPanel.getPropertyName());
      // Both value and param are written back from the panel, whichever of the two was loaded in
      // activate.
      setAttributeValue(m_Element, VALUE_PROPERTY_NAME, m_SetPropertyPanel.getValue());
      setAttributeValue(m_Element, PARAM_PROPERTY_NAME, m_SetPropertyPanel.getParam());
    }

    public Component getInitialFocus() {
      return m_SetPropertyPanel.getNameFld();
    }

    public boolean doFinish(BaseWizard baseWizard) {
      if (!doFinishCheckRequiredAttribute(baseWizard, m_Element, NAME_PROPERTY_NAME, m_SetPropertyPanel.getNameFld())) {
        return false;
      }

      if (!doFinishCheckRequiredAttribute(baseWizard, m_Element, PROPERTY_PROPERTY_NAME, m_SetPropertyPanel.getPropertyFld())) {
        return false;
      }

      // Tracing the checks: property="*" passes with both value and param empty. property="size"
      // with both empty shows the error and returns false. property="size" with param="p" passes.
      if (!getAttributeValue(m_Element, PROPERTY_PROPERTY_NAME).equals("*")) {
        if (getAttributeValue(m_Element, VALUE_PROPERTY_NAME).length() == 0) {
          if (getAttributeValue(m_Element, PARAM_PROPERTY_NAME).length() == 0) {
            doFinishCheckRequiredError(
              baseWizard,
              JspArb.getString(JspArb.SET_PROPERTY_CREATOR_VALUE_OR_PARAM_REQUIRED_ERROR_MESSAGE), // :title
              JspArb.getString(JspArb.UTILITY_MISSING_REQUIRED_FIELD_ERROR_TITLE), // :msg
              null,
              null);

            return false;
          }
        }
      }

      return true;
    }

    private final SetPropertyPanel m_SetPropertyPanel;

    private final Element         m_Element;
  }

  private static final String NAME_PROPERTY_NAME      = "name";
  private static final String PROPERTY_PROPERTY_NAME    = "property";
  private static final String VALUE_PROPERTY_NAME     = "value";
  private static final String PARAM_PROPERTY_NAME     = "param";
}
