// Stand-in for the IDE's Java model type: a type by its raw (fully qualified) name.
package oracle.javatools.parser.java.v2.model;

public interface JavaType extends JavaHasType, JavaMember, JavaIsGeneric // a type is a member (of its package or class)
{
  String getRawName();

  /** The fully qualified name. */
  default String getQualifiedName()
  {
    return getRawName();
  }

  /** The type's name. */
  default String getName()
  {
    return getRawName();
  }

  /** Whether this is a primitive type (or void). */
  default boolean isPrimitive()
  {
    switch (getRawName())
    {
      case "boolean": case "byte": case "char": case "short": case "int": case "long": case "float": case "double": case "void":
        return true;
      default:
        return false;
    }
  }

  // whether it is final, and its package
  default boolean isFinal()
  {
    return java.lang.reflect.Modifier.isFinal(accessModifiers());
  }

  /** The name of its package ("" for a primitive or the default package). */
  default String getPackage()
  {
    return getPackageName();
  }

  default boolean isArray()
  {
    return getRawName().endsWith("[]");
  }

  /** The element type of an array type (one dimension less), or null. */
  default JavaType getComponentType()
  {
    return isArray() ? new CompiledJavaClass(getRawName().substring(0, getRawName().length() - 2)) : null;
  }

  /** The type without its type arguments. */
  default JavaClass getTypeErasure()
  {
    return new CompiledJavaClass(getRawName().replaceAll("<.*>", ""));
  }

  /** Its type arguments in order (JavaType); this model records none. */
  default java.util.Collection getActualTypeArguments()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** The package of its (erased, element) type, or "" for a primitive or the default package. */
  default String getPackageName()
  {
    String name = getTypeErasure().getRawName();
    if (isPrimitive())
      return "";
    int dot = name.replaceAll("\\[\\]", "").lastIndexOf('.');
    return dot < 0 ? "" : name.substring(0, dot);
  }

  /** A type's kind code is 3. */
  default int getElementKind()
  {
    return 3;
  }

  // the members a class type has; a type that is no class has none
  /** Its superclass, or null. */
  default JavaType getSuperclass()
  {
    return null;
  }

  /** Its direct superinterfaces (JavaType). */
  default java.util.Collection getInterfaces()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** Its declared constructors (JavaMethod). */
  default java.util.Collection getDeclaredConstructors()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** Its methods (JavaMethod). */
  default java.util.Collection getMethods()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** Its methods (getMethods()) of that name. */
  default java.util.Collection getMethods(String name)
  {
    java.util.List named = new java.util.ArrayList();
    for (Object m : getMethods())
      if (((JavaMethod) m).getName().equals(name))
        named.add(m);
    return named;
  }

  /** Its method of that name and these parameter types, or null. */
  default JavaMethod getMethod(String name, JavaType[] parameterTypes)
  {
    return null;
  }

  // the type this names once resolved; the types of this model are resolved when made
  default JavaType getResolvedType()
  {
    return this;
  }

  /** The declaring source, or null when read from a class file. */
  default SourceElement getSourceElement()
  {
    return null;
  }

  /** Where the type's class file or source is, or null when unknown. */
  default java.net.URL getURL()
  {
    return null;
  }

  // whether this type is the class, or extends or implements it
  default boolean isSubtypeOf(JavaClass other)
  {
    return other != null && this instanceof JavaClass && other.isAssignableFrom((JavaClass) this);
  }

  // whether this type is the given type (a class), or extends or implements it
  default boolean isSubtypeOf(JavaType other)
  {
    return other instanceof JavaClass && isSubtypeOf((JavaClass) other);
  }

  // the class this type is nested in, or null for a top-level type (and for every other kind)
  default JavaClass getOwningClass()
  {
    return null;
  }

  // members the EJB engines call on a type
  /** No types (the parameter types of a method without parameters). */
  JavaType[] EMPTY_ARRAY = new JavaType[0];

  /** Whether the type is given type arguments (List<Dept>). */
  default boolean hasTypeParameters()
  {
    return !getActualTypeArguments().isEmpty();
  }

  /** Its type arguments (List<Dept>: Dept). */
  default java.util.Collection getTypeParameters()
  {
    return getActualTypeArguments();
  }

  // the element type of an array type with all its dimensions taken off (the type itself for any other)
  default JavaType getBaseComponentType()
  {
    JavaType t = this;
    while (t.isArray())
      t = t.getComponentType();
    return t;
  }

  /** Its supertypes: its superclasses nearest first, then the interfaces of each (and theirs), each once. */
  default java.util.Collection getHierarchy()
  {
    java.util.List<JavaType> hierarchy = new java.util.ArrayList<JavaType>();
    java.util.Set<String> seen = new java.util.HashSet<String>();
    seen.add(getRawName());
    java.util.List<JavaType> lineage = new java.util.ArrayList<JavaType>();
    lineage.add(this);
    for (JavaType s = getSuperclass(); s != null && seen.add(s.getRawName()); s = s.getSuperclass())
    {
      hierarchy.add(s);
      lineage.add(s);
    }
    java.util.Deque<JavaType> pending = new java.util.ArrayDeque<JavaType>();
    for (JavaType t : lineage)
      for (Object i : t.getInterfaces())
        pending.add((JavaType) i);
    while (!pending.isEmpty())
    {
      JavaType i = pending.poll();
      if (!seen.add(i.getRawName()))
        continue;
      hierarchy.add(i);
      for (Object j : i.getInterfaces())
        pending.add((JavaType) j);
    }
    return hierarchy;
  }

  /** Whether a value of type other can be assigned to this type without a cast (as the loaded classes say; else by the model's superclasses, else by name). */
  default boolean isAssignableFrom(JavaType other)
  {
    if (other == null)
      return false;
    if (getRawName().equals(other.getRawName()))
      return true;
    if ("null".equals(other.getRawName()))
      return !isPrimitive();
    try
    {
      ClassLoader loader = JavaType.class.getClassLoader();
      Class self = isPrimitive() ? null : Class.forName(getRawName(), false, loader);
      Class that = other.isPrimitive() ? null : Class.forName(other.getRawName(), false, loader);
      if (self != null && that != null)
        return self.isAssignableFrom(that);
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      // not both loadable
    }
    return this instanceof JavaClass && other instanceof JavaClass && ((JavaClass) this).isAssignableFrom((JavaClass) other);
  }

  /** Its modifiers (java.lang.reflect.Modifier bits): a class's own, else those of the loaded class of its name (a primitive is public). */
  private int accessModifiers()
  {
    if (isPrimitive())
      return java.lang.reflect.Modifier.PUBLIC;
    if (this instanceof JavaClass && ((JavaClass) this).getModifiers() != 0)
      return ((JavaClass) this).getModifiers();
    try
    {
      return Class.forName(getTypeErasure().getRawName(), false, JavaType.class.getClassLoader()).getModifiers();
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      return this instanceof JavaClass ? ((JavaClass) this).getModifiers() : 0;
    }
  }

  default boolean isPublic()
  {
    return java.lang.reflect.Modifier.isPublic(accessModifiers());
  }

  default boolean isProtected()
  {
    return java.lang.reflect.Modifier.isProtected(accessModifiers());
  }

  default boolean isPackagePrivate()
  {
    int m = accessModifiers();
    return !java.lang.reflect.Modifier.isPublic(m) && !java.lang.reflect.Modifier.isProtected(m) && !java.lang.reflect.Modifier.isPrivate(m);
  }

  // a type that is no class declares no methods and no fields
  default java.util.Collection getDeclaredMethods()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  default java.util.Collection getDeclaredFields()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  // the classes it declares (JavaClass): those of the loaded class of its name, none when not loadable
  default java.util.Collection getDeclaredClasses()
  {
    java.util.List classes = new java.util.ArrayList();
    try
    {
      for (Class c : Class.forName(getTypeErasure().getRawName(), false, JavaType.class.getClassLoader()).getDeclaredClasses())
        classes.add(JavaClass.forClass(c));
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      // not loadable: none known
    }
    return classes;
  }

  // whether it is an interface (by the loaded class of its name; a class answers for itself)
  default boolean isInterface()
  {
    return java.lang.reflect.Modifier.isInterface(accessModifiers());
  }
  // the type's descriptor as the class file writes it ("I", "[J", "Ljava/lang/String;")
  default String getDescriptor()
  {
    String name = getRawName().replaceAll("<.*>", "");
    StringBuilder d = new StringBuilder();
    while (name.endsWith("[]"))
    {
      d.append('[');
      name = name.substring(0, name.length() - 2);
    }
    String prims = "boolean:Z byte:B char:C short:S int:I long:J float:F double:D void:V";
    int i = prims.indexOf(name + ":");
    if (i >= 0 && (i == 0 || prims.charAt(i - 1) == ' '))
      return d.append(prims.charAt(i + name.length() + 1)).toString();
    return d.append('L').append(name.replace('.', '/')).append(';').toString();
  }

  // its type signature as the class file writes it: the descriptor, with the type arguments of a
  // parameterized type ("Ljava/util/List<Ljava/lang/String;>;")
  default String getTypeSignature()
  {
    String descriptor = getDescriptor();
    java.util.Collection arguments = getActualTypeArguments();
    if (arguments == null || arguments.isEmpty() || !descriptor.endsWith(";"))
      return descriptor;
    StringBuilder s = new StringBuilder(descriptor.substring(0, descriptor.length() - 1)).append('<');
    for (Object argument : arguments)
      s.append(argument instanceof JavaType ? ((JavaType) argument).getTypeSignature() : "*");
    return s.append(">;").toString();
  }

  // its own (declared) method of that name and these parameter types (by qualified name), or null
  default JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes)
  {
    for (Object o : getDeclaredMethods())
    {
      JavaMethod m = (JavaMethod) o;
      JavaType[] types = m.getParameterTypes();
      boolean same = m.getName().equals(name) && types.length == parameterTypes.length;
      for (int i = 0; same && i < types.length; i++)
        same = types[i].getQualifiedName().equals(parameterTypes[i].getQualifiedName());
      if (same)
        return m;
    }
    return null;
  }
}
