// Stand-in for the JSR-198 extension API's FieldD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

import javax.ide.model.java.source.SourcePosition;

public interface FieldD
  extends Declaration
{
  ClassD getEnclosingClass();
  Declaration.DeclarationKind getDeclarationKind();
  boolean isEnumConstant();
  SourcePosition getPosition();
}
