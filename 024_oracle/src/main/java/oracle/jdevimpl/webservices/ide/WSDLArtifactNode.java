package oracle.jdevimpl.webservices.ide;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;
import oracle.jdevimpl.webservices.wsdl.WSDLGuiFactory;
import oracle.jdevimpl.webservices.wsdl.WSDLViewFactory;

/**
 * The node of a WSDL document generated for (or copied into) a web service
 * or proxy; it opens in the WSDL editor.
 */
public class WSDLArtifactNode extends XMLSourceNode
{
  public WSDLArtifactNode()
  {
    super();
  }

  public WSDLArtifactNode(URL url)
  {
    super(url);
  }

  /**
   * The WSDL document is edited in a context with the WSDL editor's views
   * (its sections and explorer) and GUIs (the editor, the sections' trees
   * and the inspector).
   */
  protected JDevXmlContext createXmlContext(Project project)
  {
    JDevXmlContext context = super.createXmlContext(project);
    context.registerViewFactory(WSDLViewFactory.getInstance());
    context.registerGuiFactory(WSDLGuiFactory.getWSDLGuiFactory());
    return context;
  }
}
