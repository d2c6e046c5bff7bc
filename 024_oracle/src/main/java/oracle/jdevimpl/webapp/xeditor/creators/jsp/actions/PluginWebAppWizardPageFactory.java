/*
 * Builds the wizard page for editing a JSP plugin action element. Each call to the factory makes a
 * new PluginPanel and a page bound to the given node. The page copies the element's attributes
 * into the panel on activate and writes the panel's values back onto the same element on
 * deactivate, so the element is the state shared by both directions. doFinish passes that element,
 * with the matching panel field, to the base class's required-attribute check. The factory asks
 * for no further wizard pages.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import java.awt.Component;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PluginWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter {
  public PluginWebAppWizardPageFactory() {
    super();
  }

  /**
   * The key, domPosition and isCreating arguments are not used. The node is cast to Element, so
   * passing any other node type throws ClassCastException.
   */
  public WebAppWizardPage createWebAppWizardPage(
    XmlContext xmlContext,
    XmlKey    key,
    Node      node,
    DomPosition domPosition,
    boolean   isCreating
  ) {
    PluginPanel pluginPanel = new PluginPanel(xmlContext, node);
    return new PluginWebAppWizardPage(pluginPanel, (Element)node);
  }

  public String[] getRequestedPages() {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  /**
   * Each page stays tied to one panel and one element for its whole life, since both fields are
   * final and set only in the constructor.
   */
  private static final class PluginWebAppWizardPage
    extends  WebAppWizardPage {
    public PluginWebAppWizardPage(
      PluginPanel pluginPanel,
      Element     element
    ) {
      super (
        new WebAppWizardPage.ContainingPanel(
          pluginPanel,
          "f1_jspplugin_html"),
        "Plugin");

      m_PluginPanel = pluginPanel;
      // The panel's own border is cleared before it is shown inside the containing panel.
      m_PluginPanel.setBorder(null);

     m_Element = element;
    }

    public void activate() {
      // Each setter gets the attribute of the same name. The exceptions are height, name and
      // width, which go to the ComponentHeight, ComponentName and ComponentWidth setters.
      m_PluginPanel.setType        (getAttributeValue(m_Element, "type"));
      m_PluginPanel.setCode        (getAttributeValue(m_Element, "code"));
      m_PluginPanel.setCodebase    (getAttributeValue(m_Element, "codebase"));
      m_PluginPanel.setAlign       (getAttributeValue(m_Element, "align"));
      m_PluginPanel.setArchive     (getAttributeValue(m_Element, "archive"));
      m_PluginPanel.setComponentHeight    (getAttributeValue(m_Element, "height"));
      m_PluginPanel.setHSpace      (getAttributeValue(m_Element, "hspace"));
      m_PluginPanel.setJREVersion  (getAttributeValue(m_Element, "jreversion"));
      m_PluginPanel.setComponentName      (getAttributeValue(m_Element, "name"));
      m_PluginPanel.setVSpace      (getAttributeValue(m_Element, "vspace"));
      m_PluginPanel.setTitle       (getAttributeValue(m_Element, "title"));
      m_PluginPanel.setComponentWidth     (getAttributeValue(m_Element, "width"));
      m_PluginPanel.setNSPluginURL (getAttributeValue(m_Element, "nspluginurl"));
      m_PluginPanel.setIEPluginURL (getAttributeValue(m_Element, "iepluginurl"));
      // mayscript is the only attribute read as a boolean; every other attribute passes through as
      // a string.
      m_PluginPanel.setMayScript   (getAttributeValueAsBoolean(m_Element, "mayscript"));
    }

    public void deactivate() {
      setAttributeValue(m_Element, "type",        m_PluginPanel.getType());
      setAttributeValue(m_Element, "code",        m_PluginPanel.getCode());
      setAttributeValue(m_Element, "codebase",    m_PluginPanel.getCodebase());
      setAttributeValue(m_Element, "align",       m_PluginPanel.getAlign());
      setAttributeValue(m_Element, "archive",     m_PluginPanel.getArchive());
      setAttributeValue(m_Element, "height",      m_PluginPanel.getComponentHeight());
      setAttributeValue(m_Element, "hspace",      m_PluginPanel.getHSpace());
      setAttributeValue(m_Element, "jreversion",  m_PluginPanel.getJREVersion());
      setAttributeValue(m_Element, "name",        m_PluginPanel.getComponentName());
      setAttributeValue(m_Element, "vspace",      m_PluginPanel.getVSpace());
      setAttributeValue(m_Element, "title",       m_PluginPanel.getTitle());
      setAttributeValue(m_Element, "width",       m_PluginPanel.getComponentWidth());
      setAttributeValue(m_Element, "nspluginurl", m_PluginPanel.getNSPluginURL());
      setAttributeValue(m_Element, "iepluginurl", m_PluginPanel.getIEPluginURL());
      // mayscript is written through the boolean helper with false as the default, unlike the
      // plain string writes above.
      setBooleanAttributeValueWithDefault(m_Element, "mayscript",   m_PluginPanel.isMayScript(), false);
    }

    public Component getInitialFocus() {
      return m_PluginPanel.getInitialFocus();
    }

    public boolean doFinish(BaseWizard baseWizard) {
      // type is checked before code, and a failed check returns false at once. The code check
      // therefore runs only when type passes.
      if (!doFinishCheckRequiredAttribute(baseWizard, m_Element, "type", m_PluginPanel.getTypeComponent())) {
        return false;
      }

      if (!doFinishCheckRequiredAttribute(baseWizard, m_Element, "code", m_PluginPanel.getCodeComponent())) {
        return false;
      }

      return true;
    }

    private final PluginPanel m_PluginPanel;
    private final Element     m_Element;
  }
}
