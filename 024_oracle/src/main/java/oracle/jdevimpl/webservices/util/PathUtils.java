/*
 * Finds folders among the project's source path roots. getServiceRoot walks the project's web
 * service nodes and returns the first source root that contains one of their URLs, or null if none
 * does. getMetaInf returns the first root that has a META-INF directory, falling back to META-INF
 * under the first root. The WebServiceNode class is loaded by name on first use and kept in a
 * static field.
 */
package oracle.jdevimpl.webservices.util;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webservices.model.WebServiceNode;

public class PathUtils {

  public static URL getServiceRoot(Project project) {
    URL[] srcPath = PathsConfiguration.getInstance(project).getProjectSourcePath().
        getEntries();
    Class c = webServiceNodeClass;
    if (c == null) {
      c = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode");
      webServiceNodeClass = c;
    }
    Iterator svcs = project.findChildren(c);
    while (svcs.hasNext()) {
      WebServiceNode next = (WebServiceNode) svcs.next();
      URL url = next.getURL();
      for (int i = 0; i < srcPath.length; i++) {
        // A non-null relative spec means the service URL lies beneath this source root.
        if (URLFileSystem.toRelativeSpec(
            url,
            srcPath[i],
            true) != null) {
          // the service lies under this source root
          return srcPath[i];
        }
      }
    }
    return null;
  }
  
  public static URL getMetaInf(Project project) {
    URL[] srcPath = PathsConfiguration.getInstance(project).getProjectSourcePath().
        getEntries();
    for (int i = 0; i < srcPath.length; i++) {
      URL possibleMetaInf = URLFactory.newURL(srcPath[i], "META-INF");
      if (URLFileSystem.isDirectory(possibleMetaInf))
        return possibleMetaInf;
    }
    // Requires at least one source root; an empty source path throws
    // ArrayIndexOutOfBoundsException here. The returned URL may name a directory that does not
    // exist.
    return URLFactory.newURL(srcPath[0], "META-INF");
  }
  
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error, so callers need not declare it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static Class webServiceNodeClass;

}
