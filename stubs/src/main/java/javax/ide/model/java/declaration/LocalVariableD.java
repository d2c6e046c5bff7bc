// Stand-in for the JSR-198 extension API's LocalVariableD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;


public interface LocalVariableD
  extends Declaration
{
  Declaration.DeclarationKind getDeclarationKind();
}
