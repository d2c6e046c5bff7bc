// Stand-in for the JSR-198 extension API's Declaration (javax.ide.model.java.declaration): the members the IDE's bridge implements.
package javax.ide.model.java.declaration;

import java.util.Collection;
import javax.ide.model.java.source.SourcePosition;

public interface Declaration
{
  Declaration.DeclarationKind getDeclarationKind();
  String getName();
  TypeD getType();
  Object getConstantValue();
  Collection getAnnotations();
  Collection getTypeParameters();
  ClassD getEnclosingClass();
  int getModifiers();
  SourcePosition getPosition();
  boolean isPublic();
  boolean isPrivate();
  boolean isProtected();
  boolean isStatic();
  boolean isFinal();
  boolean isSynchronized();
  boolean isVolatile();
  boolean isBridge();
  boolean isTransient();
  boolean isVarArgs();
  boolean isNative();
  boolean isInterface();
  boolean isAbstract();
  boolean isStrictfp();
  boolean isSynthetic();
  boolean isAnnotation();
  boolean isEnum();

  enum DeclarationKind
  {
    ANNOTATION, ARRAY_TYPE, CLASS, CONSTRUCTOR, FIELD, LOCAL_VARIABLE, METHOD, PACKAGE, PARAMETER
  }
}
