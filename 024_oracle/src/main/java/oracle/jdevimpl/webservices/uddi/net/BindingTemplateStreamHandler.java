package oracle.jdevimpl.webservices.uddi.net;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Opens binding template URLs ("jdev.uddi.bindingtemplate:{inquiry endpoint}/{binding key}"):
 * reading one gives the WSDL document of the service the binding reaches.
 */
final class BindingTemplateStreamHandler extends URLStreamHandler
{
  protected URLConnection openConnection(URL u)
  {
    return new BindingTemplateURLConnection(u);
  }
}
