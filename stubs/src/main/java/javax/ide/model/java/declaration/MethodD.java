// Stand-in for the JSR-198 extension API's MethodD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;


public interface MethodD
  extends ExecutableD
{
  DeclarationKind getDeclarationKind();
  TypeD getReturnType();
  Object getDefaultValue();
  boolean isAnnotationElement();
}
