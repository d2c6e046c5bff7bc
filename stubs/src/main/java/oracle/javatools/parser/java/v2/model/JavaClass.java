// Stand-in for the IDE's Java model class: a class known to a project, declared in source (SourceClass) or read from a class file or by name (CompiledJavaClass).
package oracle.javatools.parser.java.v2.model;

public interface JavaClass extends JavaType
{
  String getRawName();

  String getName();

  /** Its package, or "" for the default package. */
  String getPackage();

  String getQualifiedName();

  /** Its modifiers (java.lang.reflect.Modifier bits). */
  int getModifiers();

  // whether it is abstract (an interface is)
  default boolean isAbstract()
  {
    return java.lang.reflect.Modifier.isAbstract(getModifiers()) || isInterface();
  }

  JavaType getSuperclass();

  /** The methods it declares (JavaMethod). */
  java.util.Collection getDeclaredMethods();

  /** The method it declares named name with exactly these parameter types, or null. */
  JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes);

  /** Whether other is this class or a subclass of it. */
  boolean isAssignableFrom(JavaClass other);

  /** Whether the class declared in source is this type or a subtype. */
  boolean isAssignableFrom(SourceClass cls);

  /** Its methods: those it declares, then those of its superclasses. */
  java.util.Collection getMethods();

  boolean isSourceElement();

  boolean isInterface();

  java.util.Collection getDeclaredConstructors();

  /** Its methods of that name. */
  java.util.Collection getMethods(String name);

  JavaMethod getMethod(String name, JavaType[] parameterTypes);

  java.net.URL getURL();

  /** The static initializer of the class, or null. */
  JavaMethod getClinitMethod();

  /** The field of that name declared in this class, or null. */
  JavaField getDeclaredField(String name);

  JavaClass getTypeErasure();

  /** Its declared methods of that name. */
  java.util.Collection getDeclaredMethods(String name);

  /** The interfaces it implements (an interface: extends). */
  java.util.Collection getInterfaces();

  /** The model of a loaded class: its modifiers, superclass and declared methods. */
  static JavaClass forClass(Class c)
  {
    return CompiledJavaClass.forClass(c);
  }

  /** The one model object that stands for a type named in a signature. */
  static JavaClass typeRef(String rawName)
  {
    return CompiledJavaClass.typeRef(rawName);
  }

  // the fields of a class (the EJB engines read them)
  /** The fields it declares (JavaField): those of its source, else none known. */
  default java.util.Collection getDeclaredFields()
  {
    SourceElement e = getSourceElement();
    return e instanceof SourceClass ? ((SourceClass) e).getDeclaredFields() : java.util.Collections.EMPTY_LIST;
  }

  /** Its fields: those it declares, then those of its superclasses. */
  default java.util.Collection getFields()
  {
    java.util.List fields = new java.util.ArrayList(getDeclaredFields());
    JavaType sup = getSuperclass();
    if (sup instanceof JavaClass && !sup.getQualifiedName().equals(getQualifiedName()))
      fields.addAll(((JavaClass) sup).getFields());
    return fields;
  }

  /** Its field of that name (declared or inherited), or null. */
  default JavaField getField(String name)
  {
    for (Object f : getFields())
      if (name.equals(((JavaField) f).getName()))
        return (JavaField) f;
    return null;
  }

  // an annotation of the class (its source's), by its type
  /** The annotation of that type on the class, with its elements, or null. */
  default JavaAnnotation getAnnotation(JavaClass annotationType)
  {
    SourceElement e = getSourceElement();
    if (!(e instanceof SourceClass) || annotationType == null)
      return null;
    for (Object o : SourceAnnotation.annotationsOf(e))
    {
      SourceAnnotation a = (SourceAnnotation) o;
      JavaType t = a.getResolvedType();
      if (t != null && annotationType.getQualifiedName().equals(t.getQualifiedName()))
        return JavaAnnotation.of(t, a.getAnnotationExpr());
    }
    return null;
  }

  // a class declared inside another class
  default boolean isMemberClass()
  {
    return getOwningClass() != null;
  }
}
