// Stand-in for the IDE's Java class declaration (oracle.javatools.parser.java.v2.model.SourceClass), over a JavaParser type declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;

public class SourceClass extends SourceMember implements SourceHasName, JavaClass, SourceHasModifiers, SourceBlockElement // it has modifiers, and is a member (a source element)
{
  public SourceClass(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((TypeDeclaration) node).getNameAsString();
  }

  // an anonymous class has no type declaration of its own (its body belongs to a "new" expression)
  public boolean isAnonymous()
  {
    return !(node instanceof TypeDeclaration);
  }

  // a static (nested) class
  public boolean isStatic()
  {
    return java.lang.reflect.Modifier.isStatic(getModifiers());
  }

  // a member class is declared in another class's body
  public boolean isMemberClass()
  {
    return node.getParentNode().orElse(null) instanceof TypeDeclaration;
  }

  public boolean isInterface()
  {
    return node instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) node).isInterface();
  }

  private com.github.javaparser.ast.body.TypeDeclaration type()
  {
    return (TypeDeclaration) node;
  }

  private static boolean sameParameters(com.github.javaparser.ast.body.CallableDeclaration callable, JavaType[] types)
  {
    if (callable.getParameters().size() != (types == null ? 0 : types.length))
      return false;
    for (int i = 0; i < callable.getParameters().size(); i++)
    {
      String written = ((com.github.javaparser.ast.body.Parameter) callable.getParameters().get(i)).getType().asString();
      String wanted = types[i].getRawName();
      if (!written.equals(wanted) && !wanted.endsWith("." + written))
        return false;
    }
    return true;
  }

  /** The method of that name taking those parameter types, or null. */
  public SourceMethod getSourceMethod(String name, JavaType[] parameterTypes)
  {
    for (Object m : type().getMethodsByName(name))
      if (sameParameters((com.github.javaparser.ast.body.CallableDeclaration) m, parameterTypes))
        return (SourceMethod) getOwningSourceFile().wrap((Node) m);
    return null;
  }

  /** The constructor taking those parameter types, or null. */
  public SourceMethod getSourceConstructor(JavaType[] parameterTypes)
  {
    for (Object c : type().getConstructors())
      if (sameParameters((com.github.javaparser.ast.body.CallableDeclaration) c, parameterTypes))
        return (SourceMethod) getOwningSourceFile().wrap((Node) c);
    return null;
  }

  /** Its methods (not constructors), in source order. */
  public java.util.List getSourceMethods()
  {
    java.util.List found = new java.util.ArrayList();
    for (Object m : type().getMethods())
      found.add(getOwningSourceFile().wrap((Node) m));
    // filled through the copy constructor, which does not call add
    java.util.List methods = new java.util.ArrayList(found)
    {
      // a method added to the list is added at the end of the class
      public boolean add(Object method)
      {
        super.add(method);
        com.github.javaparser.ast.body.CallableDeclaration decl = ((SourceMethod) method).getCallableDeclaration();
        // an interface's (not static, not default) method has no body
        if (type() instanceof com.github.javaparser.ast.body.ClassOrInterfaceDeclaration
            && ((com.github.javaparser.ast.body.ClassOrInterfaceDeclaration) type()).isInterface()
            && decl instanceof com.github.javaparser.ast.body.MethodDeclaration
            && !decl.isStatic() && !((com.github.javaparser.ast.body.MethodDeclaration) decl).isDefault())
          ((com.github.javaparser.ast.body.MethodDeclaration) decl).removeBody();
        // its doc comment is set again once it is in the class: the printer that keeps the
        // file's layout prints a comment the member brings along once per modifier
        com.github.javaparser.ast.comments.Comment comment = decl.getComment().orElse(null);
        decl.removeComment();
        type().addMember((com.github.javaparser.ast.body.BodyDeclaration<?>) decl);
        if (comment != null)
          decl.setComment(comment);
        getOwningSourceFile().regenerate();
        return true;
      }
    };
    return methods;
  }

  /** Its constructors, in source order. */
  public java.util.List getSourceConstructors()
  {
    java.util.List found = new java.util.ArrayList();
    for (Object c : type().getConstructors())
      found.add(getOwningSourceFile().wrap((Node) c));
    // a constructor added to the list goes into the class (named after it) after its last
    // constructor, else after its last field
    java.util.List ctors = new java.util.ArrayList(found)
    {
      public boolean add(Object ctor)
      {
        super.add(ctor);
        com.github.javaparser.ast.body.CallableDeclaration decl = ((SourceMethod) ctor).getCallableDeclaration();
        decl.setName(getName());
        com.github.javaparser.ast.NodeList<com.github.javaparser.ast.body.BodyDeclaration<?>> members = type().getMembers();
        int at = 0;
        for (int i = 0; i < members.size(); i++)
          if (members.get(i) instanceof com.github.javaparser.ast.body.ConstructorDeclaration
              || members.get(i) instanceof com.github.javaparser.ast.body.FieldDeclaration)
            at = i + 1;
        members.add(at, (com.github.javaparser.ast.body.BodyDeclaration<?>) decl);
        getOwningSourceFile().regenerate();
        return true;
      }
    };
    return ctors;
  }

  /** The JavaParser declaration (for the source utilities that add to it). */
  public TypeDeclaration getTypeDeclaration()
  {
    return type();
  }

  public void addModifiers(int modifiers)
  {
    SourceMembers.addModifiers(node, modifiers);
    getOwningSourceFile().regenerate();
  }

  /** Adds the class to the file as a top-level type. */
  public void addSelf(SourceFile file)
  {
    file.unit().addType((com.github.javaparser.ast.body.TypeDeclaration<?>) node);
    file.regenerate();
  }

  public SourceClassBody getSourceBody()
  {
    return new SourceClassBody(node, getOwningSourceFile());
  }

  public void setSourceSuperclass(SourceTypeReference superclass)
  {
    ((ClassOrInterfaceDeclaration) node).getExtendedTypes().clear();
    ((ClassOrInterfaceDeclaration) node).addExtendedType(superclass.getName());
    getOwningSourceFile().regenerate();
  }

  /** The class's name with its package and enclosing classes. */
  public String getQualifiedName()
  {
    return (String) ((TypeDeclaration) node).getFullyQualifiedName().orElse(getName());
  }

  /** Replaces the modifiers (java.lang.reflect.Modifier bits). */
  public void setModifiers(int modifiers)
  {
    ((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) node).setModifiers(SourceModifiers.of(modifiers));
    getOwningSourceFile().regenerate();
  }

  /** The URL of the file the class is declared in. */
  public java.net.URL getURL()
  {
    return getOwningSourceFile().getURL();
  }

  /** Its initializer blocks (static and instance), in source order. */
  public java.util.List getSourceInitializers()
  {
    java.util.List list = new java.util.ArrayList();
    for (Object m : getTypeDeclaration().getMembers())
      if (m instanceof com.github.javaparser.ast.body.InitializerDeclaration)
        list.add(getOwningSourceFile().wrap((Node) m));
    return list;
  }

  /** The field of that name declared in this class (its variable in the source), or null. */
  public JavaField getDeclaredField(String name)
  {
    for (Object m : getTypeDeclaration().getMembers())
      if (m instanceof com.github.javaparser.ast.body.FieldDeclaration)
        for (com.github.javaparser.ast.body.VariableDeclarator v : ((com.github.javaparser.ast.body.FieldDeclaration) m).getVariables())
          if (v.getNameAsString().equals(name))
            return (JavaField) getOwningSourceFile().wrap(v);
    return null;
  }

  /** A source class is its own source element. */
  public SourceElement getSourceElement()
  {
    return this;
  }

  /** Its method of that name taking those parameter types, or null. */
  public JavaMethod getMethod(String name, JavaType[] parameterTypes)
  {
    return getSourceMethod(name, parameterTypes);
  }

  /** Adds an interface to its implements clause (an interface's extends clause). */
  public void addInterface(SourceTypeReference type)
  {
    ClassOrInterfaceDeclaration decl = (ClassOrInterfaceDeclaration) node;
    if (decl.isInterface() ? decl.getExtendedTypes().isEmpty() : decl.getImplementedTypes().isEmpty())
    {
      // the keyword is printed against what stands before it: the name, or a class's superclass
      String keyword = decl.isInterface() ? "extends " : "implements ";
      String before = decl.isInterface() || decl.getExtendedTypes().isEmpty() ? getName() : decl.getExtendedTypes().get(0).toString();
      getOwningSourceFile().fixPrinted(" " + before + keyword, " " + before + " " + keyword);
    }
    if (decl.isInterface())
      decl.addExtendedType(type.getName());
    else
      decl.addImplementedType(type.getName());
    getOwningSourceFile().regenerate();
  }

  /** The fields it declares, in source order (one for each variable of a declaration). */
  public java.util.List getDeclaredFields()
  {
    java.util.List fields = new java.util.ArrayList();
    for (Object f : type().getFields())
      for (com.github.javaparser.ast.body.VariableDeclarator v : ((com.github.javaparser.ast.body.FieldDeclaration) f).getVariables())
        fields.add(getOwningSourceFile().wrap(v));
    return fields;
  }

  /** Its methods of that name, in source order. */
  public java.util.Collection getMethods(String name)
  {
    java.util.List methods = new java.util.ArrayList();
    for (Object m : type().getMethodsByName(name))
      methods.add(getOwningSourceFile().wrap((Node) m));
    return methods;
  }

  /** Its name as written in the declaration. */
  public SourceName getNameElement()
  {
    return (SourceName) getOwningSourceFile().wrap(((com.github.javaparser.ast.nodeTypes.NodeWithSimpleName<?>) node).getName());
  }

  /** The types it implements (an interface: extends), live: adding one adds it to the declaration. */
  public java.util.List getSourceInterfaces()
  {
    final ClassOrInterfaceDeclaration decl = (ClassOrInterfaceDeclaration) node;
    return new java.util.AbstractList()
    {
      private com.github.javaparser.ast.NodeList<com.github.javaparser.ast.type.ClassOrInterfaceType> types()
      {
        return decl.isInterface() ? decl.getExtendedTypes() : decl.getImplementedTypes();
      }

      public Object get(int index)
      {
        return new SourceTypeReference(types().get(index), getOwningSourceFile());
      }

      public int size()
      {
        return types().size();
      }

      public void add(int index, Object element)
      {
        String name = ((SourceTypeReference) element).getName();
        if (decl.isInterface() ? decl.getExtendedTypes().isEmpty() : decl.getImplementedTypes().isEmpty()) // as addInterface, the keyword printed apart from what stands before it
        {
          String keyword = decl.isInterface() ? "extends " : "implements ";
          String before = decl.isInterface() || decl.getExtendedTypes().isEmpty() ? getName() : decl.getExtendedTypes().get(0).toString();
          getOwningSourceFile().fixPrinted(" " + before + keyword, " " + before + " " + keyword);
        }
        if (decl.isInterface())
          decl.addExtendedType(name);
        else
          decl.addImplementedType(name);
      }
    };
  }

  /** Its field declarations, in source order. */
  public java.util.List getSourceFieldDeclarations()
  {
    java.util.List found = new java.util.ArrayList();
    for (Object m : type().getMembers())
      if (m instanceof com.github.javaparser.ast.body.FieldDeclaration)
        found.add(new SourceFieldDeclaration((Node) m, getOwningSourceFile()));
    // a declaration added at an index goes into the class there (at the end: after the last field)
    java.util.List fields = new java.util.ArrayList(found)
    {
      public void add(int index, Object element)
      {
        com.github.javaparser.ast.body.BodyDeclaration<?> decl =
          (com.github.javaparser.ast.body.BodyDeclaration<?>) ((SourceFieldDeclaration) element).getFieldDeclaration();
        com.github.javaparser.ast.NodeList<com.github.javaparser.ast.body.BodyDeclaration<?>> members = type().getMembers();
        int at;
        if (index < size())
          at = members.indexOf(((SourceFieldDeclaration) get(index)).getFieldDeclaration());
        else if (size() > 0)
          at = members.indexOf(((SourceFieldDeclaration) get(size() - 1)).getFieldDeclaration()) + 1;
        else
          at = 0;
        super.add(index, element);
        members.add(at, decl);
        getOwningSourceFile().regenerate();
      }
    };
    return fields;
  }

  /** Its members, live: a member element added at an index goes into the class body there. */
  public java.util.List getSourceMembers()
  {
    return new java.util.AbstractList()
    {
      public Object get(int index)
      {
        return getOwningSourceFile().wrap(type().getMembers().get(index));
      }

      public int size()
      {
        return type().getMembers().size();
      }

      public void add(int index, Object element)
      {
        Node member = ((SourceElement) element).node;
        member.remove();
        type().getMembers().add(index, (com.github.javaparser.ast.body.BodyDeclaration) member);
      }
    };
  }

  // whether the class is declared public
  public boolean isPublic()
  {
    return type().isPublic();
  }

  // a source class is a Java class too; what the source model does not answer itself is read
  // from the class as the Java model of its file reads it
  private JavaClass classModel()
  {
    for (Object o : new CompiledJavaFile(getOwningSourceFile()).getClasses())
      if (((JavaClass) o).getQualifiedName().equals(getQualifiedName()))
        return (JavaClass) o;
    return new CompiledJavaClass(getQualifiedName());
  }

  public String getRawName()
  {
    return getQualifiedName();
  }

  public String getPackage()
  {
    return classModel().getPackage();
  }

  public int getModifiers()
  {
    return classModel().getModifiers();
  }

  // the class model reads loaded classes only: a superclass of the sources beside the file is read from its source
  public JavaType getSuperclass()
  {
    JavaType superclass = classModel().getSuperclass();
    if (superclass == null && node instanceof ClassOrInterfaceDeclaration && !isInterface()
        && !((ClassOrInterfaceDeclaration) node).getExtendedTypes().isEmpty())
      return getOwningSourceFile().resolveSourceClass(((ClassOrInterfaceDeclaration) node).getExtendedTypes(0).getNameWithScope());
    return superclass;
  }

  public java.util.Collection getDeclaredMethods()
  {
    return classModel().getDeclaredMethods();
  }

  public JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes)
  {
    return classModel().getDeclaredMethod(name, parameterTypes);
  }

  public boolean isAssignableFrom(JavaClass other)
  {
    return classModel().isAssignableFrom(other);
  }

  public boolean isAssignableFrom(SourceClass cls)
  {
    return classModel().isAssignableFrom(cls);
  }

  public java.util.Collection getMethods()
  {
    return classModel().getMethods();
  }

  public boolean isSourceElement()
  {
    return true;
  }

  public java.util.Collection getDeclaredConstructors()
  {
    return classModel().getDeclaredConstructors();
  }

  public JavaMethod getClinitMethod()
  {
    return classModel().getClinitMethod();
  }

  /** A class declared in source is its own erasure. */
  public JavaClass getTypeErasure()
  {
    return this;
  }

  /** Its methods of that name, as its source declares them. */
  public java.util.Collection getDeclaredMethods(String name)
  {
    return getSourceMethods(name);
  }

  // as the class model reads them (loaded classes), with those of the sources beside the file in their places
  public java.util.Collection getInterfaces()
  {
    java.util.List interfaces = new java.util.ArrayList(classModel().getInterfaces());
    if (!(node instanceof ClassOrInterfaceDeclaration))
      return interfaces;
    ClassOrInterfaceDeclaration decl = (ClassOrInterfaceDeclaration) node;
    int at = 0;
    for (com.github.javaparser.ast.type.ClassOrInterfaceType type : decl.isInterface() ? decl.getExtendedTypes() : decl.getImplementedTypes())
    {
      String name = type.getNameWithScope();
      SourceClass declared = getOwningSourceFile().resolveClass(name) == null ? getOwningSourceFile().resolveSourceClass(name) : null;
      if (declared != null)
        interfaces.add(at, declared);
      if (declared != null || getOwningSourceFile().resolveClass(name) != null)
        at++;
    }
    return interfaces;
  }

  /** Its annotations, live: one added is put on the declaration. */
  public java.util.List getSourceAnnotations()
  {
    return SourceAnnotation.annotationsOf(this);
  }

  // the class declaration this one is nested in, or null for a top-level class
  public JavaClass getOwningClass()
  {
    for (SourceElement p = getParent(); p != null; p = p.getParent())
      if (p instanceof SourceClass)
        return (SourceClass) p;
    return null;
  }

  // the variables of its field declarations, in source order
  public java.util.List getSourceFieldVariables()
  {
    java.util.List vars = new java.util.ArrayList();
    for (Object decl : getSourceFieldDeclarations())
      vars.addAll(((SourceFieldDeclaration) decl).getVariables());
    return vars;
  }

  // the field of that name declared here, or null
  public <T extends SourceFieldVariable> T getSourceFieldVariable(String name) // a field variable is a SourceVariable too
  {
    for (Object v : getSourceFieldVariables())
      if (((SourceFieldVariable) v).getName().equals(name))
        return (T) v;
    return null;
  }

  // its methods of that name, in source order
  public java.util.List getSourceMethods(String name)
  {
    java.util.List named = new java.util.ArrayList();
    for (Object m : getSourceMethods())
      if (((SourceMethod) m).getName().equals(name))
        named.add(m);
    return named;
  }

  // gives the class a doc comment (the DTO generator marks its classes as generated)
  public void setDocComment(oracle.javatools.parser.java.v2.model.doc.SourceDocComment comment)
  {
    node.setComment((com.github.javaparser.ast.comments.JavadocComment) comment.getNode());
    getOwningSourceFile().regenerate();
  }
  // its extends and implements clauses (offsets -1 when it has none)
  public SourceSuperclassClause getSuperclassClause()
  {
    return new SourceSuperclassClause(node, getOwningSourceFile());
  }

  public SourceInterfacesClause getInterfacesClause()
  {
    return new SourceInterfacesClause(node, getOwningSourceFile());
  }

  // the classes declared in its body
  public java.util.Collection getDeclaredClasses()
  {
    java.util.List classes = new java.util.ArrayList();
    for (Object member : getTypeDeclaration().getMembers())
      if (member instanceof TypeDeclaration)
        classes.add(getOwningSourceFile().wrap((com.github.javaparser.ast.Node) member));
    return classes;
  }

  // renames the class (its declaration and its constructors; references are the caller's to change)
  public void setName(String name)
  {
    getTypeDeclaration().setName(name);
    for (Object c : getTypeDeclaration().getConstructors())
      ((com.github.javaparser.ast.body.ConstructorDeclaration) c).setName(name);
    getOwningSourceFile().regenerate();
  }

  /** The classes declared in its body, live: a class added goes to the end of the body. */
  public java.util.List getSourceClasses()
  {
    final java.util.List classes = new java.util.ArrayList(getDeclaredClasses());
    return new java.util.AbstractList()
    {
      public Object get(int index)
      {
        return classes.get(index);
      }

      public int size()
      {
        return classes.size();
      }

      public boolean add(Object cls)
      {
        TypeDeclaration<?> type = ((SourceClass) cls).getTypeDeclaration();
        type.remove();
        getTypeDeclaration().addMember(type);
        classes.add(getOwningSourceFile().wrap(type));
        getOwningSourceFile().regenerate();
        return true;
      }
    };
  }

  // none, for an empty list's toArray
  public static final SourceClass[] EMPTY_ARRAY = new SourceClass[0];

  // the constructor declared with those parameter types, or null
  public JavaMethod getDeclaredConstructor(JavaType[] parameterTypes)
  {
    for (Object o : getDeclaredConstructors())
      if (java.util.Arrays.equals(((JavaMethod) o).getParameterTypes(), parameterTypes))
        return (JavaMethod) o;
    return null;
  }

  // its kind: 0 class, 1 interface, 2 enum, 3 annotation type
  public int getTypeKind()
  {
    if (node instanceof com.github.javaparser.ast.body.EnumDeclaration)
      return 2;
    if (node instanceof com.github.javaparser.ast.body.AnnotationDeclaration)
      return 3;
    return isInterface() ? 1 : 0;
  }

  // makes a class an interface or an interface a class (a declaration becomes no enum or annotation type)
  public void setTypeKind(int kind)
  {
    if (kind == getTypeKind())
      return;
    if (!(node instanceof ClassOrInterfaceDeclaration) || kind > 1)
      throw new UnsupportedOperationException("a " + getName() + " declaration cannot become of kind " + kind);
    ((ClassOrInterfaceDeclaration) node).setInterface(kind == 1);
    getOwningSourceFile().regenerate();
  }

  public boolean isClass()
  {
    return getTypeKind() == 0;
  }

  public boolean isEnum()
  {
    return getTypeKind() == 2;
  }

  public boolean isAnnotation()
  {
    return getTypeKind() == 3;
  }

  // the package declaration of its file, or null
  public SourcePackage getSourcePackage()
  {
    return getOwningSourceFile().getSourcePackage();
  }

  // seen outside its package: public, and so is every class it is declared in
  public boolean isExported()
  {
    for (SourceClass c = this; c != null; c = c.node.getParentNode().orElse(null) instanceof TypeDeclaration
                                               ? (SourceClass) getOwningSourceFile().wrap(c.node.getParentNode().get()) : null)
      if (!java.lang.reflect.Modifier.isPublic(c.getModifiers()) && !c.isInterfaceMember())
        return false;
    return true;
  }

  private boolean isInterfaceMember()
  {
    Node parent = node.getParentNode().orElse(null);
    return parent instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) parent).isInterface();
  }

  // its type parameters (SourceTypeParameter), in order
  public java.util.List getSourceTypeParameters()
  {
    java.util.List parameters = new java.util.ArrayList();
    if (node instanceof com.github.javaparser.ast.nodeTypes.NodeWithTypeParameters)
      for (Object p : ((com.github.javaparser.ast.nodeTypes.NodeWithTypeParameters<?>) node).getTypeParameters())
        parameters.add(getOwningSourceFile().wrap((Node) p));
    return parameters;
  }

  // the class it extends as written, or null
  public SourceTypeReference getSourceSuperclass()
  {
    if (!(node instanceof ClassOrInterfaceDeclaration) || isInterface() || ((ClassOrInterfaceDeclaration) node).getExtendedTypes().isEmpty())
      return null;
    return (SourceTypeReference) getOwningSourceFile().wrap(((ClassOrInterfaceDeclaration) node).getExtendedTypes(0));
  }

  // its enum constants (SourceEnumConstant), in order
  public java.util.List getSourceEnumConstants()
  {
    java.util.List constants = new java.util.ArrayList();
    if (node instanceof com.github.javaparser.ast.body.EnumDeclaration)
      for (Node c : ((com.github.javaparser.ast.body.EnumDeclaration) node).getEntries())
        constants.add(getOwningSourceFile().wrap(c));
    return constants;
  }

  // its enum constants and field variables, in source order
  public java.util.List getSourceMemberVariables()
  {
    java.util.List variables = new java.util.ArrayList(getSourceEnumConstants());
    variables.addAll(getSourceFieldVariables());
    return variables;
  }

  // its enum constant or field variable of that name, or null
  public SourceElement getSourceMemberVariable(String name)
  {
    for (Object v : getSourceMemberVariables())
      if (name.equals(((SourceMember) v).getName()))
        return (SourceElement) v;
    return null;
  }

  // the class declared in it of that simple name, or null
  public SourceClass getSourceClass(String name)
  {
    for (Object member : type().getMembers())
      if (member instanceof TypeDeclaration && ((TypeDeclaration) member).getNameAsString().equals(name))
        return (SourceClass) getOwningSourceFile().wrap((Node) member);
    return null;
  }
}
