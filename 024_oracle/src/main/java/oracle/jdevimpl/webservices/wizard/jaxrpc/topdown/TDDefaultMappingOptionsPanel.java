// Stand-in for the top-down web service wizard's default mapping options page (its package holds no file of the code base; kept beside the model classes it uses): the package of the generated classes names the service endpoint interface and its implementation class.
package oracle.jdevimpl.webservices.wizard.jaxrpc.topdown;

import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.java.JavaPortType;
import oracle.jdeveloper.webservices.model.java.JavaWebService;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.common.DefaultMappingOptionsPanel;

public class TDDefaultMappingOptionsPanel extends DefaultMappingOptionsPanel
{
  public TDDefaultMappingOptionsPanel()
  {
    super(WebServicesArb.getString(WebServicesArb.TD_PACKAGE_HINT_LABEL), WebServicesArb.getString(WebServicesArb.MYPACKAGE));
  }

  protected WSDLToJavaProperties getWSDLToJavaProperties()
  {
    return (WSDLToJavaProperties) getModel().getPropertyGroup(WSDLToJavaProperties.GROUP_NAME);
  }

  protected Project getTargetProject()
  {
    return getModel().getTargetProject();
  }

  /** The interface of the port type is generated into the package as its name; the class implementing it is that name with Impl. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    super.onExit(context);
    JavaPortType pt = getModel().getDefaultPortType();
    String sei = getWSDLToJavaProperties().getDefaultPackage() + "." + javaName(pt.getName().getLocalPart());
    pt.setServiceInterface(sei);
    pt.setClassName(sei + "Impl");
  }

  /** The local name as a Java class name: characters a name can't hold dropped, the first upper case. */
  private static String javaName(String local)
  {
    StringBuffer name = new StringBuffer();
    for (int i = 0; i < local.length(); i++)
    {
      char c = local.charAt(i);
      if (name.length() == 0 ? Character.isJavaIdentifierStart(c) : Character.isJavaIdentifierPart(c))
        name.append(name.length() == 0 ? Character.toUpperCase(c) : c);
    }
    return name.toString();
  }

  private JavaWebService getModel()
  {
    return (JavaWebService) m_context.get(WebService.class.getName());
  }
}
