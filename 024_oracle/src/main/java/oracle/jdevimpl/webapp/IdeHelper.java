/*
 * Resolves URL strings and opens URLs through IDE nodes. newURL tries the string as a class
 * resource, then as an absolute URL, then against a base. getReader and openURL get a node through
 * findOrCreateNode, which clears an empty host and swallows failures, and then read from that
 * node. A positive timeout is applied by setting the JVM-wide sun.net.client.defaultConnectTimeout
 * property for the duration of the read and then restoring a snapshot of all system properties.
 */
package oracle.jdevimpl.webapp;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Helper class with IDE extensions.
 */
public class IdeHelper {

  private IdeHelper() {
  }


  /**
   * Return a valid base url (pointing to a directory) based on the given url.
   */
  public static URL getRealBaseURL(URL url) {
    if (url == null)
      return null;
    return (URLFileSystem.isDirectoryPath(url)) ? url : URLFileSystem.getParent(url);
  }

  /**
   * Try to create a URL from the url string. If the url is a relative url
   * than use the baseURL to calculate the url.
   */
  public static URL newURL(URL baseURL, String url) {
    URL resultURL = newURL(url);
    // Resolves against baseURL only when the string alone gave no URL; with a null base the result
    // stays null.
    if (resultURL == null && baseURL != null)
      resultURL = URLFactory.newURL(baseURL, url);
    return resultURL;
  }

  public static URL newURL(String url) {
    // Looks the string up as a resource of the String class, where a relative name resolves
    // against the java/lang package, before URLFactory parses it.
    URL resultURL = url.getClass().getResource(url);
    if (resultURL != null)
      return resultURL;
    return URLFactory.newURL(url);
  }

  public static Reader getReader(URL url) throws IOException {
    // -1 is below 1, so no connect timeout is set.
    return getReader(url, -1);
  }

  public static InputStream openURL(URL url) throws IOException {
    return openURL(url, -1);
  }

  //
  // timeout in millisconds
  //
  public static Reader getReader(URL url, int timeout) throws IOException {
    // Returns null when no node exists or the node is not a TextNode; timeouts below 1 read the
    // node directly.
    TextNode node = findOrCreateTextNode(url);
    if (node == null) {
      return null;
    }
    Reader reader = null;
    if (timeout >= 1) {
      // Snapshot every system property so the timeout override can be undone even if getReader
      // throws.
      Properties savedProperties = new Properties();
      Properties currentProperties = System.getProperties();
      Enumeration enumeration = currentProperties.propertyNames();
      while(enumeration.hasMoreElements()) {
        String propertyName = (String)enumeration.nextElement();
        savedProperties.setProperty(propertyName, currentProperties.getProperty(propertyName));
      }
      System.setProperty("sun.net.client.defaultConnectTimeout", (new Integer(timeout)).toString());
      try {
        reader = node.getReader();
      } finally {
        // Restores the snapshot as the entire property set, so a 3000 ms timeout is in effect only
        // while node.getReader() runs.
        System.setProperties(savedProperties);
      }
    }
    else {
      reader = node.getReader();
    }
    return reader;
  }


  //
  // timeout in millisconds
  //
  public static InputStream openURL(URL url, int timeout) throws IOException {
    Node node = findOrCreateNode(url);
    if (node == null) {
      return null;
    }
    InputStream is = null;
    if (timeout < 1) {
      is = node.getInputStream();
    }
    else {
      Properties props = new Properties();
      // Same snapshot as in getReader, taken with putAll instead of copying names one by one.
      props.putAll(System.getProperties());

      System.setProperty("sun.net.client.defaultConnectTimeout",
                         (new Integer(timeout)).toString());

      try {
        is = node.getInputStream();
      }
      finally {
        System.setProperties(props);
      }
    }
    return is;
  }

  public static TextNode findOrCreateTextNode(URL url) {
    Node node = findOrCreateNode(url);
    return (node instanceof TextNode) ? (TextNode) node : null;
  }

  private static URL sanitize(URL url) {
    // A URL whose host is the empty string has its host part removed via URLFactory; a non-empty
    // or null host leaves the URL unchanged.
    if (url.getHost() != null && url.getHost().length() == 0) {
      url = URLFactory.replaceHostPart(url, null);
    }
    return url;
  }

  private static Node findOrCreateNode(URL url) {
    Node node = null;
    // Any exception, including the NullPointerException that sanitize raises for a null url,
    // yields null instead of propagating; callers treat null as nothing to open.
    try {
      url = sanitize(url);
      node = NodeFactory.findOrCreate(url);
    }
    catch (Exception exc) {
    }
    return node;
  }
}
