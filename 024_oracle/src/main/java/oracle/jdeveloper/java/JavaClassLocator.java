package oracle.jdeveloper.java;

import java.net.URL;
import java.util.Collection;

import oracle.jdeveloper.java.filter.ClassNameFilter;
import oracle.jdeveloper.java.filter.PackageNameFilter;

/**
 * Finds classes and packages on a path by fully qualified name: package names are dotted
 * ("com.acme"), class names too ("com.acme.Main").
 */
public interface JavaClassLocator
{
  /** The packages directly below packagePrefix ("" for the top level). */
  Collection getPackages(String packagePrefix);

  /** The classes of the package packagePrefix. */
  Collection getClassesInPackage(String packagePrefix);

  Collection getAllClasses();

  Collection getAllClasses(ClassNameFilter filter);

  Collection getAllPackages();

  Collection getAllPackages(PackageNameFilter filter);

  Collection getClassesByName(String name, boolean matchCase);

  Collection getClassesByPrefix(String prefix, boolean matchCase);

  /** The source of the class when there is one, else its class file. */
  URL getURL(String fqClassName);

  URL getSourceURL(String fqClassName);

  URL getClassURL(String fqClassName);
}
