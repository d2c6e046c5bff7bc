package oracle.jdevimpl.webservices.deploy;

import oracle.ide.controller.ContextMenu;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.deploy.dt.DeployProfileDt;

/**
 * Design-time description of the web services deployment profile.
 */
public class WebServicesDeploymentProfileDt extends DeployProfileDt
{
  /**
   * This is filled on the first call to getDataClass. The access is not synchronized, so
   * concurrent first calls may each load the class.
   */
  private static Class webServicesFolderClass;

  ///////////////////////////////////////////////////////////////////////////
  ///////////////////////////////
  // override Profile methods //
  /////////////////////////////
  /**
   * Get class of the web services deploy node
   */
  public Class getDataClass()
  {
    Class c = webServicesFolderClass;

    if (c == null)
    {
      // Loading by name means the class is resolved only on first use.
      c = loadClass("oracle.jdevimpl.webservices.deploy.WebServicesFolder");
      webServicesFolderClass = c;
    }

    return c;
  }

  /**
   * Get xml root element name of the web services deploy node data
   */
  public String getXMLRootElement()
  {
    return "XMLDataNode";
  }

  /**
   * Get xml name space uri of the web services deploy node data
   */
  public String getXMLNamespaceURI()
  {
    return XMLUtil.toNamespaceURI("deploy/" + "webservices");
  }

  ///////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////
  // override ProfileDescriptor //
  //////////////////////////////////
  /**
   * Returns the default profile name associated with this node kind
   * @return The default profile name for the node kind.
   */
  public String getDefaultProfileName()
  {
    return "webservicesprofile";
  }

  /**
   * Returns the display name for the node kind.
   * @return The display name for the node kind.
   */
  public String getDisplayName()
  {
    return "Web Services Deployment Profile";
  }

  /**
   * Adds no context menu items.
   */
  public void menuWillShow(ContextMenu popup)
  {
  }

  /**
   * The checked ClassNotFoundException is rethrown as a NoClassDefFoundError. Callers therefore
   * need no throws clause, and a missing class surfaces as an Error.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
