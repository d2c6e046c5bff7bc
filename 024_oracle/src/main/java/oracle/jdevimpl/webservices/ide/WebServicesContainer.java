package oracle.jdevimpl.webservices.ide;

import java.net.URL;

import oracle.ide.model.XMLDataNode;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdevimpl.webservices.deploy.WebServicesFolder;

/**
 * The node of a .webservice file of a project: an XML data node whose data is the service's
 * WebServicesFolder (its publish model and deployment settings).
 */
public class WebServicesContainer extends XMLDataNode
{
  public WebServicesContainer()
  {
  }

  public WebServicesContainer(URL url)
  {
    setURL(url);
  }

  /**
   * The JAX-RPC model of the service the file holds, or null.
   */
  public JAXRPCSvcModel getModel()
  {
    WebServicesFolder folder = (WebServicesFolder) getData();
    return folder == null ? null : folder.getJAXRPCModel();
  }
}
