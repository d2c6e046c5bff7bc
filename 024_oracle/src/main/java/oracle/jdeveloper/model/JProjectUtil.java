package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * Helpers for the Java side of projects.
 */
public final class JProjectUtil
{
  private JProjectUtil()
  {
  }

  /**
   * The source root of node: its directory with the package's directories taken off, so
   * /w/src/com/acme/A.java in package com.acme gives /w/src/. When the directories do not end in
   * the package path, the node's own directory is the root and mismatch[0] is set.
   */
  public static URL determineSourceRoot(JavaSourceNode node, boolean usePackage, boolean[] mismatch)
  {
    URL dir = URLFileSystem.getParent(node.getURL());
    String pkg = usePackage ? node.getPackage() : "";
    if (pkg == null || pkg.length() == 0)
      return dir;
    String pkgPath = pkg.replace('.', '/') + "/";
    String spec = dir.toExternalForm();
    if (spec.endsWith("/" + pkgPath))
      return URLFactory.newURL(spec.substring(0, spec.length() - pkgPath.length()));
    if (mismatch != null && mismatch.length > 0)
      mismatch[0] = true;
    return dir;
  }

  /**
   * Adds to the project's libraries each library of these ids (a library's name serves as its id)
   * it does not have yet.
   */
  public static void addLibraries(oracle.ide.model.Project project, Object[] libraryIds)
  {
    JProjectLibraries libraries = JProjectLibraries.getInstance(project);
    for (int i = 0; i < libraryIds.length; i++)
      libraries.addLibrary(libraryIds[i].toString());
  }

  // the directory the project's relative paths start from: the one holding the project file
  public static URL getProjectBasePath(oracle.ide.model.Project project)
  {
    URL url = project.getURL();
    return url == null ? null : oracle.ide.net.URLFileSystem.getParent(url);
  }

  // the directory the project's classes are compiled into
  public static void setOutputDirectory(oracle.ide.model.Project project, URL outputDirectory)
  {
    JavaProject.getInstance(project).setOutputDirectory(outputDirectory);
  }
}
