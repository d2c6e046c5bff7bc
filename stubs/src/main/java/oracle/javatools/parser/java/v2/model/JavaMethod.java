// Stand-in for the IDE's Java model method: name, owning class and parameters. A method declared in source (SourceMethod) is one too.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaMethod extends JavaMember, JavaHasType, JavaIsGeneric
{
  JavaClass getOwningClass();

  String getName();

  /** Its modifiers (java.lang.reflect.Modifier bits). */
  int getModifiers();

  /** Its return type (null for a constructor). */
  JavaType getReturnType();

  JavaType[] getParameterTypes();

  /** Its parameters in order (JavaVariable). */
  Collection getParameters();

  /** Whether this method has the name and parameter types of other. */
  default boolean hasSubsignatureOf(JavaMethod other)
  {
    return getName().equals(other.getName()) && java.util.Arrays.equals(getParameterTypes(), other.getParameterTypes());
  }

  /** The source declaring the method, or null when the model is read from a class file. */
  default SourceElement getSourceElement()
  {
    return null;
  }

  default boolean isSourceElement()
  {
    return getSourceElement() != null;
  }

  /** The types of its throws clause (JavaType); none unless the model records them. */
  default Collection getExceptions()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** Its return type as written: this model resolves every name it reads, so it is the return type's name. */
  default UnresolvedType getUnresolvedType()
  {
    return new UnresolvedType(getReturnType() == null ? "void" : getReturnType().getRawName());
  }

  /** A method's kind code is 8. */
  default int getElementKind()
  {
    return 8;
  }

  /** Its return type. */
  default JavaType getResolvedType()
  {
    return getReturnType();
  }

  /** The method its type parameters erased to; the stand-in's methods are matched by erased type names already (see FindMemberUsages), so it is the method itself. */
  default JavaMethod getMethodErasure()
  {
    return this;
  }

  /** A constructor has no return type. */
  default boolean isConstructor()
  {
    return getReturnType() == null;
  }

  // whether it is marked deprecated (@Deprecated on the method of its owner's loaded class)
  default boolean isDeprecated()
  {
    JavaClass owner = getOwningClass();
    if (owner == null)
      return false;
    try
    {
      Class c = Class.forName(owner.getTypeErasure().getRawName(), false, JavaMethod.class.getClassLoader());
      JavaType[] types = getParameterTypes();
      for (java.lang.reflect.Method m : c.getDeclaredMethods())
        if (m.getName().equals(getName()) && m.getParameterCount() == (types == null ? 0 : types.length)
            && m.isAnnotationPresent(Deprecated.class))
        {
          boolean same = true;
          for (int i = 0; same && i < m.getParameterCount(); i++)
            same = types[i] != null && m.getParameterTypes()[i].getTypeName().equals(types[i].getTypeErasure().getRawName());
          if (same)
            return true;
        }
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      // not loadable: not known as deprecated
    }
    return false;
  }

  /** Whether the compiler made it (the class-file synthetic flag). */
  default boolean isSynthetic()
  {
    return (getModifiers() & 0x1000) != 0;
  }

  // the methods of the owning class's supertypes this method overrides (JavaMethod)
  default Collection getOverriddenMethods()
  {
    java.util.List overridden = new java.util.ArrayList();
    JavaClass owner = getOwningClass();
    if (owner == null)
      return overridden;
    java.util.List supers = new java.util.ArrayList();
    if (owner.getSuperclass() != null)
      supers.add(owner.getSuperclass());
    supers.addAll(owner.getInterfaces());
    for (int i = 0; i < supers.size(); i++)
    {
      JavaMethod m = ((JavaType) supers.get(i)).getMethod(getName(), getParameterTypes());
      if (m != null)
        overridden.add(m);
    }
    return overridden;
  }

  // whether it is declared final
  default boolean isFinal()
  {
    return java.lang.reflect.Modifier.isFinal(getModifiers());
  }

  // whether it is declared static or private, and its descriptor (its parameter and return types, erased)
  default boolean isStatic()
  {
    return java.lang.reflect.Modifier.isStatic(getModifiers());
  }

  default boolean isPrivate()
  {
    return java.lang.reflect.Modifier.isPrivate(getModifiers());
  }

  // whether it is declared abstract
  default boolean isAbstract()
  {
    return java.lang.reflect.Modifier.isAbstract(getModifiers());
  }

  default String getDescriptor()
  {
    StringBuilder d = new StringBuilder("(");
    JavaType[] parameters = getParameterTypes();
    for (int i = 0; parameters != null && i < parameters.length; i++)
      d.append(i > 0 ? "," : "").append(parameters[i] == null ? "?" : parameters[i].getTypeErasure().getRawName());
    return d.append(')').append(getReturnType() == null ? "V" : getReturnType().getTypeErasure().getRawName()).toString();
  }

  /** Its type parameters (JavaType); none here, as the stand-in's methods are not generic. */
  default java.util.List getTypeParameters()
  {
    return java.util.Collections.emptyList();
  }

  // an annotation type's element: the value its default clause gives (a literal's value, else the
  // default's source text); null for any other method
  default Object getDefaultValue()
  {
    SourceElement source = getSourceElement();
    if (source == null || !(source.getNode() instanceof com.github.javaparser.ast.body.AnnotationMemberDeclaration))
      return null;
    com.github.javaparser.ast.body.AnnotationMemberDeclaration member =
      (com.github.javaparser.ast.body.AnnotationMemberDeclaration) source.getNode();
    if (!member.getDefaultValue().isPresent())
      return null;
    com.github.javaparser.ast.expr.Expression value = member.getDefaultValue().get();
    if (value.isStringLiteralExpr())
      return value.asStringLiteralExpr().asString();
    if (value.isIntegerLiteralExpr())
      return value.asIntegerLiteralExpr().asNumber();
    if (value.isLongLiteralExpr())
      return value.asLongLiteralExpr().asNumber();
    if (value.isDoubleLiteralExpr())
      return value.asDoubleLiteralExpr().asDouble();
    if (value.isBooleanLiteralExpr())
      return value.asBooleanLiteralExpr().getValue();
    if (value.isCharLiteralExpr())
      return value.asCharLiteralExpr().asChar();
    return value.toString();
  }
}
