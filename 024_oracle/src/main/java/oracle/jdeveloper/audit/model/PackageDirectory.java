package oracle.jdeveloper.audit.model;

import java.net.URL;

/**
 * A Java package of a project: its qualified name and its directory.
 */
public interface PackageDirectory
{
  /** @return the package name ("" for the default package) */
  public String getQualifiedName();

  public URL getURL();
}
