// Stand-in for the JSR-198 extension API's PackageD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface PackageD
  extends Declaration
{
  String getQualifiedName();
  Collection getPackages();
  PackageD getPackage(String name);
  Collection getClasses();
  ClassD getClass(String name);
  DeclarationKind getDeclarationKind();
}
