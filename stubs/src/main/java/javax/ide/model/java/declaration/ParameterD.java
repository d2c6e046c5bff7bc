// Stand-in for the JSR-198 extension API's ParameterD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

import javax.ide.model.java.source.SourcePosition;

public interface ParameterD
  extends Declaration
{
  Declaration.DeclarationKind getDeclarationKind();
  SourcePosition getPosition();
}
