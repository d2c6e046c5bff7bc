/*
 * Sets a JDevContextProviderImpl on an XML context, under the provider interface's class name,
 * when its document's root element is DataControlConfigs. Contexts with any other root, or with no
 * document or root, are left unchanged.
 */
package oracle.adfdtinternal.model.adapter.url;

import oracle.adf.dt.adapter.JDevContextProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;

import org.w3c.dom.Document;

/**
 * Gives every XML context that edits data-control definitions the URL data controls' tooltips
 * and contextual actions.
 */
public class URLDCXmlContextListener implements XmlContextSetupHook
{
  static final String DATA_CONTROLS_ROOT = "DataControlConfigs";

  public void setup(XmlContext context)
  {
    Document doc = context.getDocument();
    if (doc == null || doc.getDocumentElement() == null)
      return;
    // getLocalName is null for elements built without namespace support, so the node name is
    // compared in that case.
    String root = doc.getDocumentElement().getLocalName();
    if (DATA_CONTROLS_ROOT.equals(root != null ? root : doc.getDocumentElement().getNodeName()))
      context.setProperty(JDevContextProvider.class.getName(), new JDevContextProviderImpl());
  }
}
