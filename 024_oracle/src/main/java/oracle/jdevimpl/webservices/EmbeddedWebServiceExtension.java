/*
 * Acts as an embedded-server extension that creates one callback per server admin. Once the
 * embedded server has been initialised, that callback writes a timestamped "service started"
 * message with the web service URI to the admin's print writer. The URI comes from the target
 * node's data model, read either as a JAX-RPC service model or as a WebService.
 */
package oracle.jdevimpl.webservices;

import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdeveloper.webservices.JAXRPCSvcModel;
import oracle.jdeveloper.webservices.model.ModelOwner;
import oracle.jdeveloper.webservices.model.WebService;

class EmbeddedWebServiceExtension extends EmbeddedServerCallback
                                  implements EmbeddedServerExtension
{
  public EmbeddedServerCallback createEmbeddedServerCallback(EmbeddedServerAdmin admin)
  {
    return new EmbeddedWebServiceCallback(admin);
  }

  private class EmbeddedWebServiceCallback extends EmbeddedServerCallback
  {
    private EmbeddedWebServiceCallback(EmbeddedServerAdmin admin)
    {
      m_admin = admin;
    }
    
    public void postInitEmbeddedServer(boolean isNewServerProcess)
    {
      // The target node must be a ModelOwner, or this cast throws ClassCastException.
      ModelOwner node = (ModelOwner) m_admin.getTargetNode();
      String uriString;
      Object model = node.getDataModel();
      if (model instanceof JAXRPCSvcModel)
      {
        uriString = ((JAXRPCSvcModel)model).getURIString();
      }
      else
      {
        // Any model that is not a JAXRPCSvcModel is cast to WebService, so a model of another type
        // throws ClassCastException here.
        uriString = ((WebService)model).getURI().toString();
      }

      // The pattern gives a two-digit year and a 24-hour time of day.
      SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
    
      m_admin.getPrintWriter().println(
        WebServicesArb.format(WebServicesArb.EMBEDDED_SERVICE_STARTED,
                              sdf.format(new Date()), uriString));
    }

    private EmbeddedServerAdmin m_admin;
  }
}
