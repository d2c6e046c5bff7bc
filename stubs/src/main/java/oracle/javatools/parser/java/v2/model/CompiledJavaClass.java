// Stand-in for the IDE's Java model class read from a class file or by name (the JavaClass a project knows that is no source class).
package oracle.javatools.parser.java.v2.model;

public class CompiledJavaClass implements JavaClass
{
  private final String rawName;

  public CompiledJavaClass(String rawName)
  {
    this.rawName = rawName;
  }

  public String getRawName()
  {
    return rawName;
  }

  public String getName()
  {
    return rawName.substring(rawName.lastIndexOf('.') + 1);
  }

  public String getPackage()
  {
    int dot = rawName.lastIndexOf('.');
    return dot < 0 ? "" : rawName.substring(0, dot);
  }

  public String toString()
  {
    return rawName;
  }

  private int modifiers;
  private JavaType superclass;
  private final java.util.List<JavaMethod> declaredMethods = new java.util.ArrayList<JavaMethod>();

  /** A class with its modifiers (java.lang.reflect.Modifier bits) and superclass (null for none). */
  public CompiledJavaClass(String rawName, int modifiers, JavaType superclass)
  {
    this(rawName);
    this.modifiers = modifiers;
    this.superclass = superclass;
  }

  public String getQualifiedName()
  {
    return rawName;
  }

  public int getModifiers()
  {
    return modifiers;
  }

  public JavaType getSuperclass()
  {
    if (superclassLookup != null)
    {
      superclass = superclassLookup.get();
      superclassLookup = null;
    }
    return superclass;
  }

  private java.util.function.Supplier<JavaType> superclassLookup;

  /** Has the superclass (none yet) looked up by lookup when first asked for. */
  public void setSuperclassLookup(java.util.function.Supplier<JavaType> lookup)
  {
    superclassLookup = lookup;
  }

  public java.util.Collection getDeclaredMethods()
  {
    return declaredMethods;
  }

  public void addDeclaredMethod(JavaMethod method)
  {
    declaredMethods.add(method);
  }

  /** The method of this class named name with exactly these parameter types, or null. */
  public JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes)
  {
    for (JavaMethod m : declaredMethods)
      if (m.getName().equals(name) && java.util.Arrays.equals(m.getParameterTypes(), parameterTypes))
        return m;
    return null;
  }

  /** Types are the same when their raw names are. */
  public boolean equals(Object o)
  {
    return o instanceof CompiledJavaClass && ((CompiledJavaClass) o).rawName.equals(rawName);
  }

  public int hashCode()
  {
    return rawName.hashCode();
  }

  /** The model of a loaded class: its modifiers, superclass and declared methods. */
  public static CompiledJavaClass forClass(Class c)
  {
    Class sup = c.getSuperclass();
    CompiledJavaClass jc = new CompiledJavaClass(c.getTypeName(), c.getModifiers(), sup == null ? null : forClass(sup));
    if (!c.isPrimitive() && !c.isArray())
      for (java.lang.reflect.Method m : c.getDeclaredMethods())
      {
        Class[] p = m.getParameterTypes();
        JavaType[] types = new JavaType[p.length];
        for (int i = 0; i < p.length; i++)
          types[i] = typeRef(p[i].getTypeName());
        jc.addDeclaredMethod(new SignatureMethod(jc, m.getName(), m.getModifiers(),
                                            typeRef(m.getReturnType().getTypeName()), types));
      }
    return jc;
  }

  /** Whether other is this class or a subclass of it. */
  public boolean isAssignableFrom(JavaClass other)
  {
    for (JavaType t = other; t instanceof JavaClass; t = ((JavaClass) t).getSuperclass())
      if (equals(t))
        return true;
    return false;
  }

  /** Its methods: those it declares, then those of its superclasses. */
  public java.util.Collection getMethods()
  {
    java.util.List methods = new java.util.ArrayList(declaredMethods);
    if (getSuperclass() instanceof JavaClass)
      methods.addAll(((JavaClass) getSuperclass()).getMethods());
    return methods;
  }

  /** The source declaring the class, or null: this model is read from class files (or from a source file: its class there). */
  public SourceElement getSourceElement()
  {
    return sourceFile == null ? null : sourceFile.getSourceClass(rawName);
  }

  public boolean isSourceElement()
  {
    return getSourceElement() != null;
  }

  public boolean isInterface()
  {
    return java.lang.reflect.Modifier.isInterface(getModifiers());
  }

  /** Its constructors: this model records none, so a class counts as having its default one. */
  public java.util.Collection getDeclaredConstructors()
  {
    return java.util.Collections.EMPTY_LIST;
  }

  /** Its methods (getMethods()) of that name. */
  public java.util.Collection getMethods(String name)
  {
    java.util.List named = new java.util.ArrayList();
    for (Object m : getMethods())
      if (((JavaMethod) m).getName().equals(name))
        named.add(m);
    return named;
  }

  /** Its method (getMethods()) of that name and exactly these parameter types (null for none), or null. */
  public JavaMethod getMethod(String name, JavaType[] parameterTypes)
  {
    JavaType[] types = parameterTypes == null ? new JavaType[0] : parameterTypes;
    for (Object o : getMethods(name))
    {
      JavaMethod m = (JavaMethod) o;
      JavaType[] p = m.getParameterTypes();
      boolean same = p.length == types.length;
      for (int i = 0; same && i < p.length; i++)
        same = types[i] != null && p[i].getRawName().equals(types[i].getRawName());
      if (same)
        return m;
    }
    return null;
  }

  /** Where its class file is found on the class path, or null. */
  public java.net.URL getURL()
  {
    if (sourceURL != null)
      return sourceURL;
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    return loader == null ? null : loader.getResource(rawName.replace('.', '/') + ".class");
  }

  /** The static initializer of the class, or null when it has none (none is known of a class by name only). */
  public JavaMethod getClinitMethod()
  {
    return null;
  }

  /** The field of that name declared in this class, or null: from its source when it has one. */
  public JavaField getDeclaredField(String name)
  {
    SourceElement e = getSourceElement();
    return e instanceof SourceClass ? ((SourceClass) e).getDeclaredField(name) : null;
  }

  /** A class is its own erasure unless its name carries type arguments. */
  public JavaClass getTypeErasure()
  {
    return rawName.indexOf('<') < 0 ? this : new CompiledJavaClass(rawName.replaceAll("<.*>", ""));
  }

  /** Its declared methods of that name. */
  public java.util.Collection getDeclaredMethods(String name)
  {
    java.util.List named = new java.util.ArrayList();
    for (JavaMethod m : declaredMethods)
      if (m.getName().equals(name))
        named.add(m);
    return named;
  }

  private java.util.List interfaces;

  /** The interfaces it implements (an interface: extends), those added, or else those of the loaded class of its name. */
  public java.util.Collection getInterfaces()
  {
    if (interfaces == null)
    {
      interfaces = new java.util.ArrayList();
      try
      {
        Class c = Class.forName(rawName, false, CompiledJavaClass.class.getClassLoader());
        for (Class i : c.getInterfaces())
          interfaces.add(forClass(i));
      }
      catch (ClassNotFoundException | LinkageError e)
      {
        // not loadable: only the interfaces added
      }
    }
    return interfaces;
  }

  public void addInterface(JavaType type)
  {
    if (interfaces == null)
      interfaces = new java.util.ArrayList();
    interfaces.add(type);
  }

  private static final java.util.Map<String, CompiledJavaClass> TYPE_REFS = new java.util.HashMap<String, CompiledJavaClass>();

  /** The one model object that stands for a type named in a signature (the IDE's model hands out one object a type). */
  public static synchronized CompiledJavaClass typeRef(String rawName)
  {
    CompiledJavaClass type = TYPE_REFS.get(rawName);
    if (type == null)
    {
      type = new CompiledJavaClass(rawName);
      TYPE_REFS.put(rawName, type);
    }
    return type;
  }

  /** Whether the class declared in source is this type or a subtype: its extended and implemented types, resolved through its file's imports (else java.lang), are loaded and tested. */
  public boolean isAssignableFrom(SourceClass cls)
  {
    if (cls == null || !(cls.getTypeDeclaration() instanceof com.github.javaparser.ast.body.ClassOrInterfaceDeclaration))
      return false;
    if (rawName.equals(cls.getQualifiedName()))
      return true;
    com.github.javaparser.ast.body.ClassOrInterfaceDeclaration decl =
      (com.github.javaparser.ast.body.ClassOrInterfaceDeclaration) cls.getTypeDeclaration();
    java.util.List<com.github.javaparser.ast.type.ClassOrInterfaceType> supers =
      new java.util.ArrayList<com.github.javaparser.ast.type.ClassOrInterfaceType>(decl.getExtendedTypes());
    supers.addAll(decl.getImplementedTypes());
    try
    {
      Class self = Class.forName(rawName, false, CompiledJavaClass.class.getClassLoader());
      for (com.github.javaparser.ast.type.ClassOrInterfaceType t : supers)
      {
        String name = t.getNameWithScope();
        java.util.List<String> candidates = new java.util.ArrayList<String>();
        if (name.indexOf('.') >= 0)
          candidates.add(name);
        for (Object imp : cls.getOwningSourceFile().getSourceImportNames())
        {
          String i = (String) imp;
          if (i.endsWith("." + name))
            candidates.add(i);
          else if (i.endsWith(".*"))
            candidates.add(i.substring(0, i.length() - 1) + name);
        }
        candidates.add("java.lang." + name);
        for (String c : candidates)
        {
          try
          {
            if (self.isAssignableFrom(Class.forName(c, false, CompiledJavaClass.class.getClassLoader())))
              return true;
          }
          catch (ClassNotFoundException | LinkageError e)
          {
            // not this candidate
          }
        }
      }
    }
    catch (ClassNotFoundException | LinkageError e)
    {
      // this type is not loadable
    }
    return false;
  }

  // a nested class (raw name a.b.Outer$Inner, or a.b.Outer.Inner read from source) is owned by its outer class (a.b.Outer)
  public JavaClass getOwningClass()
  {
    JavaClass outer = getSourceElement() instanceof SourceClass ? ((SourceClass) getSourceElement()).getOwningClass() : null;
    if (outer != null)
      for (Object c : new CompiledJavaFile(sourceFile).getClasses())
        if (((JavaClass) c).getQualifiedName().equals(outer.getQualifiedName()))
          return (JavaClass) c;
    int dollar = rawName.lastIndexOf('$');
    return dollar > rawName.lastIndexOf('.') + 1 && !rawName.endsWith("]") ? new CompiledJavaClass(rawName.substring(0, dollar)) : null;
  }

  /** The source file the class was read from, when it was read from one. */
  private java.net.URL sourceURL;

  void setSourceURL(java.net.URL url)
  {
    sourceURL = url;
  }

  private SourceFile sourceFile;

  // the parsed source file the class was read from
  void setSourceFile(SourceFile file)
  {
    sourceFile = file;
  }
}
