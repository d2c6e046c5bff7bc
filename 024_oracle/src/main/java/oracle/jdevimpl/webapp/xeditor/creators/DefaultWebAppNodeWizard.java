/*
 * Finds wizard page factories and titles by asking the model's metadata resolver for the factory
 * registered for the current key. getWebAppWizardPageFactoryList returns a one-element array when
 * that factory exists and supports the context, else an empty array. getWizardTitle puts the
 * factory's override text in place of the node's display name, or falls back to the base title.
 */
package oracle.jdevimpl.webapp.xeditor.creators;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;

import org.w3c.dom.Node;

/**
 * <p>Default implementation of AbstractWebAppNodeWizard which obtains its
 *    WebAppWizardPageFactory from the WebAppMetadataResolver.
 */
public class DefaultWebAppNodeWizard
  extends AbstractWebAppNodeWizard
{
  /**
   * <p>Handles on-the-fly configuration of the new Node's project.
   * <p>This implementation does nothing.
   */
  protected void
  configureProject(
    XmlContext xmlContext,
    XmlKey xmlKey,
    DomPosition pos,
    Node prototypeNode,
    Node destinationNode)
  {
  }


///////////////////////////////////////////////////////////////////////////
// Title
///////////////////////////////////////////////////////////////////////////
  
  protected String
  getWizardTitle(
    boolean creation)
  {
    // The cast assumes the model's resolver is a WebAppMetadataResolver; any other resolver type
    // throws ClassCastException here.
    WebAppMetadataResolver resolver =
      (WebAppMetadataResolver)getContext().getModel().getXmlMetadataResolver();
    WebAppWizardPageFactory wizardPageFactory =
      resolver.getWebAppWizardPageFactoryClass(getXmlKey());

    // With no factory for this key there is no override, so the base title built from the node's
    // short display name is used.
    if (wizardPageFactory != null)
    {
      String wizardTitleOverride = wizardPageFactory.getWizardTitleOverride(getContext(), getXmlKey(),
                                                                            getNode(), creation);
      // The override replaces only the node name; the same create or edit format string is still
      // applied, as in the base class.
      if (wizardTitleOverride != null)
      {
        String key = creation ? "NODE_WIZARD.CREATE_TITLE_FORMAT" : "NODE_WIZARD.TITLE_FORMAT";
        String format = getContext().getTranslatedString(key);
        return FastMessageFormat.formatMessage(format, wizardTitleOverride);
      }
    }

    return super.getWizardTitle(creation);
  }

///////////////////////////////////////////////////////////////////////////
// Pages
///////////////////////////////////////////////////////////////////////////
  
  /**
   * Returns the WebAppWizardPageFactory array for the given context/key.
   */
  protected WebAppWizardPageFactory[]
  getWebAppWizardPageFactoryList(
    XmlContext xmlContext,
    XmlKey xmlKey,
    boolean creation)
  {
    WebAppMetadataResolver resolver =
      (WebAppMetadataResolver)xmlContext.getModel().getXmlMetadataResolver();
    WebAppWizardPageFactory wizardPageFactory =
      resolver.getWebAppWizardPageFactoryClass(xmlKey);

    // A registered factory can still be refused here when supportsContext returns false for this
    // key or mode.
    if (wizardPageFactory != null && wizardPageFactory.supportsContext(xmlContext, xmlKey, creation))
    {
      return new WebAppWizardPageFactory[] { wizardPageFactory };
    }
    
    // An empty array makes the base createNode try direct initialization and the page provider
    // fall back to ALL_PAGES_REQUESTED.
    return new WebAppWizardPageFactory[0];
  }
}
