/*
 * Rebuilds a java.net.URL from a reference's "url" string address. A malformed string is printed
 * to standard output and null is returned instead of a URL.
 */
package oracle.aurora.namespace.shell;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class BindURLFactory implements ObjectFactory {
  public Object getObjectInstance(Object obj, Name name, Context nameContext,
  				  Hashtable environment) {
    String urlStr = null;

    try {
      Reference refer = (Reference)obj;

      // construct a URL from the reference's url address;
      // a malformed url yields null
      urlStr = (String) refer.get("url").getContent();
      // Reading urlStr before construction lets the catch block name the string that failed.
      URL returnURL = new URL(urlStr);

      return returnURL;
    } catch (MalformedURLException e) {
      System.out.println("BindURLFactory.getObjectInstance(), " +
                         "MalforedURLException url(" + urlStr + ")");
    }
    return null;
  }
}
