/*
 * Builds a URL connection from directory attributes. A "url" attribute is required and may be a
 * URL or its text. The name defaults to that URL's text. The protocol decides between a file
 * connection and an HTTP connection, and only the HTTP one takes an optional "authentication"
 * scheme.
 */
package oracle.adf.model.connection.url;

import java.net.URL;
import java.util.Locale;

import javax.naming.Context;
import javax.naming.Referenceable;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.adf.model.connection.ConnectionException;
import oracle.adf.rc.connection.ConnectionFactory;
import oracle.adf.rc.connection.TestResult;

public class URLProviderFactory implements ConnectionFactory {

  public Referenceable newInstance(Attributes attrs, Context ctx)
          throws Exception
  {
    Referenceable conn = null;
    Attribute urlAttr = attrs.get(URLConnection.ATTR_URL);
    Object setURL = (urlAttr != null) ? urlAttr.get() : null;
    // A missing attribute and an attribute with a null value both end here, with message key 80006
    // from URLConnectionResourceBundle.
    if (setURL == null)
        throw new ConnectionException((urlConnectionResourceBundleClass != null) ? urlConnectionResourceBundleClass : (urlConnectionResourceBundleClass = classForName("oracle.adf.model.connection.url.resource.URLConnectionResourceBundle")), "80006");

    URL url = null;
    // A String value is parsed by new URL, which throws MalformedURLException for text it cannot
    // parse.
    if (setURL instanceof URL)
      url = (URL) setURL;
    else if (setURL instanceof String)
      url = new URL((String)setURL);

    Attribute attrName = attrs.get(URLConnection.ATTR_NAME);
    String name = null;
    if (attrName != null)
      name = (String) attrName.get();
    else
      name = url.toString();

    // java.net.URL stores the protocol in lower case, so "FILE:/tmp/x" gives "file" and picks
    // FileURLConnection, as does any protocol whose name starts with "file".
    if (url.getProtocol().startsWith("file"))
      conn = new FileURLConnection(name, url);
    else {
      conn = new HttpURLConnection(name, url);
      Attribute authScheme = attrs.get("authentication");
      if (authScheme != null) {
        // The attribute value must already be an AuthenticationScheme object; a null value leaves
        // the connection's scheme unset.
        AuthenticationScheme obj = (AuthenticationScheme)authScheme.get();
        if (obj != null)
          ((HttpURLConnection) conn).setAuthenticationScheme(obj);
      }
    }
    return conn;
  }

  public Attributes getAttributes(Referenceable ref) throws Exception {
    // TODO Implement this oracle.adf.rc.connection.ConnectionFactory method
    return null;
  }

  public TestResult testInstance(Referenceable ref, Locale l) throws Exception {
    // TODO Implement this oracle.adf.rc.connection.ConnectionFactory method
    return null;
  }

  public boolean isInstanceOf(Referenceable ref) {
    // True for any implementation of URLConnection, not only the two types newInstance creates.
    return (ref instanceof URLConnection);
  }

  static Class classForName(String name) {
      try { return Class.forName(name); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }    
  
  private static Class urlConnectionResourceBundleClass;
  
}
