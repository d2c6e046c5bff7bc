/*
 * Builds an HTML report for a UDDI business service. connect splits the URL into an inquiry
 * endpoint and a service key, looks up the service in the matching registry, and renders the
 * report into m_report. getInputStream runs connect on each call and returns the report bytes.
 */
package oracle.jdevimpl.webservices.uddi.net;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdevimpl.webservices.uddi.model.UDDIBusinessService;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistry;
import oracle.jdevimpl.webservices.uddi.model.UDDIRegistryFolder;
import oracle.jdevimpl.webservices.uddi.report.ServiceReport;

/**
 * URL connection for service report URL.
 *
 */
final class ServiceReportURLConnection extends URLConnection
{

  private String m_report;

  /**
   * Creates a new URL connection for the specified URL.
   *
   * @param u a url of the form "jdev.uddi.servicereport:{inquiry endpoint}/{key}"
   */
  ServiceReportURLConnection(URL u)
  {
    super(u);
  }

  /**
   * Connects to the URL.
   */
  public void connect()
    throws IOException
  {
    URL u = getURL();

    String details = u.getFile();
    int lastSlash = details.lastIndexOf('/');
    if (lastSlash == -1)
      throw new IllegalArgumentException(
        new StringBuffer().append("Invalid URL: ").append(u).toString());

    String inquiryURL = details.substring(0, lastSlash);
    String key = details.substring(lastSlash + 1);

    URL inquiryEndpoint = new URL(inquiryURL);
    UDDIRegistry reg =
      UDDIRegistryFolder.getInstance().getRegistryByInquiryEndpoint(inquiryEndpoint);

    try
    {
      UDDIBusinessService service = reg.getService(key);
      ServiceReport sr = new ServiceReport(service);
      m_report = sr.getHTML();
    }
    catch (Exception e)
    {
      // Any failure is shown to the user in a dialog on the main window first. It is then rethrown
      // as an IOException carrying only the message.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      throw new IOException(e.getMessage());
    }
  }

  public InputStream getInputStream()
    throws IOException
  {
    connect();
    // getBytes uses the platform default charset.
    return new ByteArrayInputStream(m_report.getBytes());
  }
}
