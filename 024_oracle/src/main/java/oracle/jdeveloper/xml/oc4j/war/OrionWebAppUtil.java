/*
 * Replaces a web app descriptor's classpath entries with one entry for each given file, stored as
 * an absolute path.
 */
package oracle.jdeveloper.xml.oc4j.war;

import java.io.File;

import oracle.javatools.xml.bind.ElementList;

/**
 * A collection of utility methods for the OrionWebApp interface.
 *
 * @see oracle.jdeveloper.xml.oc4j.war.OrionWebApp
 */
public final class OrionWebAppUtil
{
  public static void setClasspath(OrionWebApp oc4jWebApp, File[] files)
  {
    if ((oc4jWebApp != null) && (files != null)) {
      ElementList classPath = oc4jWebApp.getClasspath();
      // Existing entries are cleared first, so an empty array leaves no classpath, while a null
      // app or array changes nothing.
      classPath.clear();
      for (int i=0, n=files.length; i < n; i++) {
        File file = files[i];
        Classpath cp = oc4jWebApp.createClasspath();
        cp.setPath(file.getAbsolutePath());
        classPath.add(cp);
      }
    }
  }

  private OrionWebAppUtil() {}
}
