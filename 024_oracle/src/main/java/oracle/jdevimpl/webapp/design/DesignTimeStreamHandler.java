package oracle.jdevimpl.webapp.design;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Stream handler for "orajdevdte" URLs; every connection is a DesignTimeConnection.
 */
public class DesignTimeStreamHandler extends URLStreamHandler {

  protected URLConnection openConnection(URL u) {
    return new DesignTimeConnection(u);
  }

  // Resolves the spec against the file of the given URL
  protected void parseURL(URL u, String spec, int start, int limit) {
    // Backslashes become '/' in both the context file and the spec, so Windows paths split the
    // same way.
    String protocol = u.getProtocol();
    // assume it's a pure relative path e.g. mydir/mypage.gif
    // we need to combine this with the dte URL everytime.
    String file = u.getFile();
    if (file != null) {
      file = file.replace('\\', '/');
    }
    // to handle path on windows platform 
    spec = spec.replace('\\', '/');
    if (start >= limit) {
      // an empty reference keeps the context URL
      return;
    }
    if (spec.charAt(start) == '/') {
      // absolute path
      file = spec.substring(start, limit);
    } else if (spec.charAt(start) == '#') {
      // ignore anchors
      return;
    } else {
      // check to see if this is a pure file path e.g. mydir/mypage.gif
      if (file != null && file.length() > 0) {
        // strip off everything beyond the final /
        int lastSlash = file.lastIndexOf("/");
        // Example: a context of /web/pages/a.jsp with spec img/b.gif gives /web/pages/img/b.gif.
        if (lastSlash < 0) {
          file = "/";
        } else {
          file = file.substring(0, lastSlash + 1);
        }
        // tack on the relative path
        file = file + spec.substring(start, limit);
      } else {
        file = "/" + spec.substring(start, limit);
      }
    }

    // An empty path becomes the platform separator. Otherwise '/' becomes File.separatorChar, so
    // /a/b is \a\b on Windows.
    if (file == null || file.length() == 0) {
      file = File.separator;
    } else {
      // convert to the platform separator
      file = file.replace('/', File.separatorChar);
    }

    // Host is cleared, port is -1 and the query is dropped; the reference is kept from u.
    setURL(u, protocol, "", -1, null, null, file, null, u.getRef());
  }

  /**
   * Separators are turned back into '/', so the external form is always slash-based, e.g.
   * orajdevdte:/a/b.gif.
   */
  protected String toExternalForm(URL u) {

    StringBuffer result = new StringBuffer(u.getProtocol());
    result.append(":");
    if (u.getAuthority() != null && u.getAuthority().length() > 0) {
      result.append("//");
      result.append(u.getAuthority());
    }
    String file = u.getFile();
    if (file != null) {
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
