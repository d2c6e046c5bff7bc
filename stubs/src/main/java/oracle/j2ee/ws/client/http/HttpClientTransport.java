// Stand-in for the vendor web-service stack's HTTP client transport (oracle.j2ee.ws.client.http.HttpClientTransport): posts the message with java.net and reads the reply with SAAJ.
package oracle.j2ee.ws.client.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPException;

import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.soap.message.SOAPMessageContext;

/**
 * Posts the context's SOAP message over HTTP, using proxy, SSL factory, SOAPAction and basic-auth
 * values from context properties, then replaces the message with the reply parsed by SAAJ, reading
 * the error stream for status 400 or above.
 */
public class HttpClientTransport
{
  private final SOAPVersion mVersion;

  public HttpClientTransport(SOAPVersion version)
  {
    mVersion = version;
  }

  /**
   * Sends the context's message and replaces it with the reply (a fault reply too).
   */
  public void invoke(String url, SOAPMessageContext ctx) throws SOAPException, IOException
  {
    String proxyHost = (String) ctx.getProperty("http.proxyHost");
    Proxy proxy = Proxy.NO_PROXY;
    if (proxyHost != null)
    {
      String port = (String) ctx.getProperty("http.proxyPort");
      // The proxy port defaults to 80 when unset.
      proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, port != null ? Integer.parseInt(port) : 80));
    }
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(proxy);
    Object ssl = ctx.getProperty("oracle.soap.transport.sslSocketFactory");
    if (ssl != null && c instanceof HttpsURLConnection)
      ((HttpsURLConnection) c).setSSLSocketFactory((SSLSocketFactory) ssl);
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", mVersion.getContentType());
    Object action = ctx.getProperty("http.soap.action");
    c.setRequestProperty("SOAPAction", "\"" + (action != null ? action : "") + "\"");
    String user = (String) ctx.getProperty("javax.xml.rpc.security.auth.username");
    if (user != null)
    {
      String pw = (String) ctx.getProperty("javax.xml.rpc.security.auth.password");
      c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
        .encodeToString((user + ":" + (pw != null ? pw : "")).getBytes(StandardCharsets.UTF_8)));
    }
    try (OutputStream out = c.getOutputStream())
    {
      ctx.getMessage().writeTo(out);
    }
    int status = c.getResponseCode();
    InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
    if (in == null)
      throw new IOException("HTTP " + status + " from " + url);
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    try (InputStream i = in)
    {
      i.transferTo(body);
    }
    MimeHeaders headers = new MimeHeaders();
    headers.addHeader("Content-Type", c.getContentType() != null ? c.getContentType() : mVersion.getContentType());
    ctx.setMessage(MessageFactory.newInstance().createMessage(headers,
                     new java.io.ByteArrayInputStream(body.toByteArray())));
  }
}
