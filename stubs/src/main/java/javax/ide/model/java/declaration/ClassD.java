// Stand-in for the JSR-198 extension API's ClassD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;


public interface ClassD
  extends TypeD
{
  DeclarationKind getDeclarationKind();
  PackageD getPackage();
  boolean isMemberClass();
  MethodD getClinitMethod();
}
