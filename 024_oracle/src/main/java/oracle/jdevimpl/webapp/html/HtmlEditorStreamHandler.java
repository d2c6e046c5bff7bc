package oracle.jdevimpl.webapp.html;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * A stream handler for the HTML editor that resolves relative paths
 * the way the file system stream handler does.
 */
public class HtmlEditorStreamHandler
  extends URLStreamHandler {
  /**
   * Open an HtmlEditorConnection to the url u.
   * @param u the URL
   * @return the URL connection
   */
  protected URLConnection openConnection(URL u) {
    return new HtmlEditorConnection(u);
  }

  /**
   * @param u the "base" URL
   * @param spec the spec to resolve against the URL u
   * @param start the index just past ':' if present
   * @param limit the index where to stop searching for the "#" anchor delimiter
   */
  protected void parseURL(URL u, String spec, int start, int limit) {
    String protocol = u.getProtocol();
    String file = u.getFile();

    if (file != null)
      file = file.replace('\\', '/');

    // Replace all '\\' with '/' in spec
    spec = spec.replace('\\', '/');

    // An absolute spec replaces the file. A spec that starts with '#' returns without calling
    // setURL. A relative spec is resolved against the base file's directory, e.g. base "/a/b.html"
    // with "c.html" gives "/a/c.html".
    if (start >= spec.length()) {
      // An empty spec resolves to the base file itself.
    } else if (spec.charAt(start) == '/') {
      file = spec.substring(start, limit);
    } else if (spec.charAt(start) == '#') {
      /* Specification starts with character '#' i.e., it's a reference of the same file e.g."#Access". 
       * Just return. 
       */
      return;
    } else if (file != null && file.length() > 0) {
      int i = file.lastIndexOf("/");

      // A base file with no '/' resolves relative specs against the root.
      file = (i < 0) ? "/" : file.substring(0, i + 1);
      file = file + spec.substring(start, limit);
    } else {
      file = "/" + spec.substring(start, limit);
    }

    // The resolved path is stored with platform separators; an empty path becomes File.separator.
    if ((file == null) || (file.length() == 0))
      file = File.separator;
    else
      file = file.replace('/', File.separatorChar);

    // Host and query are cleared and the port set to -1; only protocol, file and the base URL's
    // ref are kept.
    setURL(u, protocol, "", -1, null, null, file, null, u.getRef());
  }

  /**
   * Converts a <code>URL</code> of a specific protocol to a
   * <code>String</code>.  
   * @param u the URL.
   * @return a string representation of the <code>URL</code> argument.
   */
  protected String toExternalForm(URL u) {
    StringBuffer result = new StringBuffer(u.getProtocol());
    result.append(":");

    if ((u.getAuthority() != null) && (u.getAuthority().length() > 0)) {    
      result.append("//");
      result.append(u.getAuthority());
    }
        
    String file = u.getFile();
    if (file != null) { 
      // Backslashes from Windows separators are turned back into '/' so the external form always
      // uses forward slashes.
      file = file.replace('\\', '/');
      result.append(file);
    }
    
    if (u.getRef() != null) {
      result.append("#");
      result.append(u.getRef());
    }
    return result.toString();        
  }
}
