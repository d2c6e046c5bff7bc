// Stand-in for the JSR-198 extension API's ExecutableD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface ExecutableD
  extends Declaration
{
  DeclarationKind getDeclarationKind();
  TypeD getType();
  boolean isVarArgs();
  Collection getParameters();
  Collection getParameterTypes();
  Collection getExceptionTypes();
}
