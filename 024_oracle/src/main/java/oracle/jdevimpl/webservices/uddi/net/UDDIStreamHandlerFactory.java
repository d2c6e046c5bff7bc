/*
 * Supplies URL stream handlers for the binding template and service report protocols. Any other
 * protocol gets null, which leaves handler lookup to the platform's default resolution.
 */
package oracle.jdevimpl.webservices.uddi.net;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public final class UDDIStreamHandlerFactory implements URLStreamHandlerFactory
{
  public static final String BT_PROTOCOL = "jdev.uddi.bindingtemplate";

  public static final String SERVICE_REPORT_PROTOCOL = "jdev.uddi.servicereport";
 
  public URLStreamHandler createURLStreamHandler(String protocol)
  {
    if (BT_PROTOCOL.equals(protocol))
      return new BindingTemplateStreamHandler();
    else if (SERVICE_REPORT_PROTOCOL.equals(protocol))
    {
      // Opening a connection only creates it; the report is built later, when connect runs.
      return new URLStreamHandler() {
        public URLConnection openConnection(URL u)
        {
          return new ServiceReportURLConnection(u);
        }
      };
    }
    else
      return null;
  }
}
