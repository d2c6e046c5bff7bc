// Stand-in for the JSR-198 extension API's ConstructorD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

public interface ConstructorD
  extends ExecutableD
{
  DeclarationKind getDeclarationKind();
}
