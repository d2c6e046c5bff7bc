// Stand-in for the JSR-198 extension API's AnnotationD (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

import java.util.Map;

public interface AnnotationD
  extends Declaration
{
  Declaration.DeclarationKind getDeclarationKind();
  TypeD getAnnotationType();
  Map getElements();
}
