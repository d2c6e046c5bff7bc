// Stand-in for the IDE's Java method or constructor declaration (oracle.javatools.parser.java.v2.model.SourceMethod), over a JavaParser callable declaration.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.type.ReferenceType;

public class SourceMethod extends SourceMember implements JavaMethod, SourceHasName // a member is a source element
{
  public SourceMethod(Node node, SourceFile file)
  {
    super(node, file);
  }

  public String getName()
  {
    return ((CallableDeclaration) node).getNameAsString();
  }

  public boolean isConstructor()
  {
    return node instanceof ConstructorDeclaration;
  }

  /** The type names of its throws clause, as written. */
  public List getThrownTypeNames()
  {
    List names = new ArrayList();
    for (Object type : ((CallableDeclaration) node).getThrownExceptions())
      names.add(((ReferenceType) type).asString());
    return names;
  }

  /** The return type as written (null for a constructor). */
  public SourceTypeReference getSourceReturnType()
  {
    if (!(node instanceof com.github.javaparser.ast.body.MethodDeclaration))
      return null;
    return new SourceTypeReference(((com.github.javaparser.ast.body.MethodDeclaration) node).getType(), getOwningSourceFile());
  }

  /** Its body, or null for an abstract or interface method. */
  public SourceBlock getBlock()
  {
    com.github.javaparser.ast.stmt.BlockStmt body;
    if (node instanceof ConstructorDeclaration)
      body = ((ConstructorDeclaration) node).getBody();
    else
      body = ((com.github.javaparser.ast.body.MethodDeclaration) node).getBody().orElse(null);
    return body == null ? null : new SourceBlock(body, getOwningSourceFile());
  }

  /** The JavaParser declaration (for the source utilities that add to it). */
  public CallableDeclaration getCallableDeclaration()
  {
    return (CallableDeclaration) node;
  }

  /** Replaces the modifiers (java.lang.reflect.Modifier bits). */
  // adds these modifiers (java.lang.reflect.Modifier bits) to the method's
  public void addModifiers(int modifiers)
  {
    SourceMembers.addModifiers(node, modifiers);
    getOwningSourceFile().regenerate();
  }

  public void setModifiers(int modifiers)
  {
    ((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) node).setModifiers(SourceModifiers.of(modifiers));
    getOwningSourceFile().regenerate();
  }

  /** Adds the method to the end of the class body. */
  public void addSelf(SourceClassBody body)
  {
    SourceMembers.add(node, (com.github.javaparser.ast.body.TypeDeclaration<?>) body.node);
    getOwningSourceFile().regenerate();
  }

  /** Puts the method in the class of member, just before it (before true) or just after it. */
  public void addSelf(SourceMethod member, boolean before)
  {
    SourceMembers.insert(node, member.node, before);
    getOwningSourceFile().regenerate();
  }

  // puts the method just after member (in member's class)
  public void addSelfAfter(SourceMethod member)
  {
    addSelf(member, false);
  }

  // takes these modifiers (java.lang.reflect.Modifier bits) off the method
  public void removeModifiers(int modifiers)
  {
    setModifiers(getModifiers() & ~modifiers);
  }

  public void setBlock(SourceBlock block)
  {
    com.github.javaparser.ast.stmt.BlockStmt body = (com.github.javaparser.ast.stmt.BlockStmt) block.node;
    if (node instanceof com.github.javaparser.ast.body.MethodDeclaration)
      ((com.github.javaparser.ast.body.MethodDeclaration) node).setBody(body);
    else
      ((ConstructorDeclaration) node).setBody(body);
    getOwningSourceFile().regenerate();
  }

  public boolean isPrivate()
  {
    return ((CallableDeclaration) node).isPrivate();
  }

  /** Marked @Deprecated, or its doc comment has a @deprecated tag. */
  public boolean isDeprecated()
  {
    CallableDeclaration<?> d = (CallableDeclaration<?>) node;
    if (d.getAnnotationByName("Deprecated").isPresent())
      return true;
    java.util.Optional<com.github.javaparser.javadoc.Javadoc> doc = d.getJavadoc();
    return doc.isPresent() && doc.get().getBlockTags().stream().anyMatch(t -> "deprecated".equals(t.getTagName()));
  }

  // its access, as its modifiers give it
  public boolean isProtected()
  {
    return ((CallableDeclaration) node).isProtected();
  }

  /** Neither public, protected nor private (a member of an interface is public without saying so). */
  public boolean isPackagePrivate()
  {
    CallableDeclaration d = (CallableDeclaration) node;
    boolean inInterface = d.getParentNode().orElse(null) instanceof com.github.javaparser.ast.body.ClassOrInterfaceDeclaration
      && ((com.github.javaparser.ast.body.ClassOrInterfaceDeclaration) d.getParentNode().get()).isInterface();
    return !inInterface && !d.isPublic() && !d.isProtected() && !d.isPrivate();
  }

  public int getParameterCount()
  {
    return ((CallableDeclaration) node).getParameters().size();
  }

  /** The class declaring it, as the Java model of its file reads it. */
  public JavaClass getOwningClass()
  {
    com.github.javaparser.ast.body.TypeDeclaration<?> td =
      node.findAncestor(com.github.javaparser.ast.body.TypeDeclaration.class).orElse(null);
    if (td == null)
      return null;
    String name = td.getFullyQualifiedName().orElse(td.getNameAsString());
    for (Object c : new CompiledJavaFile(getOwningSourceFile()).getClasses())
      if (((JavaClass) c).getQualifiedName().equals(name))
        return (JavaClass) c;
    return null;
  }

  public int getModifiers()
  {
    return CompiledJavaFile.modifiers((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) node);
  }

  /** The return type, resolved as javac would (null for a constructor). */
  public JavaType getReturnType()
  {
    if (!(node instanceof com.github.javaparser.ast.body.MethodDeclaration))
      return null;
    return CompiledJavaFile.type(getOwningSourceFile(), ((com.github.javaparser.ast.body.MethodDeclaration) node).getType(), 0);
  }

  public JavaType[] getParameterTypes()
  {
    List<com.github.javaparser.ast.body.Parameter> params = ((CallableDeclaration<?>) node).getParameters();
    JavaType[] types = new JavaType[params.size()];
    for (int i = 0; i < types.length; i++)
      types[i] = CompiledJavaFile.type(getOwningSourceFile(), params.get(i).getType(), params.get(i).isVarArgs() ? 1 : 0);
    return types;
  }

  /** Its parameters in order, by the names written. */
  public java.util.Collection getParameters()
  {
    List<com.github.javaparser.ast.body.Parameter> params = ((CallableDeclaration<?>) node).getParameters();
    List result = new ArrayList();
    for (int i = 0; i < params.size(); i++)
      result.add(getOwningSourceFile().wrap(params.get(i))); // a source method's parameters are its source parameters (variables of the model)
    return result;
  }

  /** A source method is its own source element. */
  public SourceElement getSourceElement()
  {
    return this;
  }

  /** Adds the method (a constructor takes the class's name) to the end of the class. */
  public void addSelf(SourceClass sourceClass)
  {
    addSelf(sourceClass.getSourceBody());
  }

  /** The types of its throws clause, resolved as javac would. */
  public java.util.Collection getExceptions()
  {
    List thrown = new ArrayList();
    for (Object type : ((CallableDeclaration) node).getThrownExceptions())
      thrown.add(CompiledJavaFile.type(getOwningSourceFile(), (ReferenceType) type, 0));
    return thrown;
  }

  /** Its doc comment, or null. */
  public oracle.javatools.parser.java.v2.model.doc.SourceDocComment getDocComment()
  {
    com.github.javaparser.ast.comments.Comment c = node.getComment().orElse(null);
    return c instanceof com.github.javaparser.ast.comments.JavadocComment
      ? new oracle.javatools.parser.java.v2.model.doc.SourceDocComment(c, getOwningSourceFile()) : null;
  }

  /** Its name as written in the declaration. */
  public SourceName getNameElement()
  {
    return (SourceName) getOwningSourceFile().wrap(((com.github.javaparser.ast.nodeTypes.NodeWithSimpleName<?>) node).getName());
  }

  /** Its annotations, live: one added is put on the declaration. */
  public java.util.List getSourceAnnotations()
  {
    return SourceAnnotation.annotationsOf(this);
  }

  // its parameters as a list: one added there becomes a parameter of the method
  public SourceFormalParameterList getFormalParameterList()
  {
    SourceFormalParameterList list = new SourceFormalParameterList(node, getOwningSourceFile());
    list.getParameterNodes().addAll(new java.util.ArrayList<com.github.javaparser.ast.body.Parameter>(getCallableDeclaration().getParameters()));
    getCallableDeclaration().setParameters(list.getParameterNodes());
    return list;
  }

  // its parameters (SourceLocalVariable), in order
  public java.util.List getSourceParameters()
  {
    java.util.List params = new java.util.ArrayList();
    for (Object p : getCallableDeclaration().getParameters())
      params.add(getOwningSourceFile().wrap((Node) p));
    return params;
  }

  // gives the method another return type (the entity engine retypes its finders)
  public void setSourceReturnType(SourceTypeReference type)
  {
    if (node instanceof com.github.javaparser.ast.body.MethodDeclaration)
    {
      ((com.github.javaparser.ast.body.MethodDeclaration) node).setType(
        com.github.javaparser.StaticJavaParser.parseType(type.getName()));
      getOwningSourceFile().regenerate();
    }
  }

  // gives the method a doc comment
  public void setDocComment(oracle.javatools.parser.java.v2.model.doc.SourceDocComment comment)
  {
    node.setComment((com.github.javaparser.ast.comments.JavadocComment) comment.getNode());
    getOwningSourceFile().regenerate();
  }

  /** Its throws clause, live: a type reference (SourceTypeReference) added is put in the clause. */
  public java.util.List getSourceExceptions()
  {
    final CallableDeclaration<?> decl = (CallableDeclaration<?>) node;
    return new java.util.AbstractList()
    {
      public Object get(int i)
      {
        return getOwningSourceFile().wrap(decl.getThrownException(i));
      }

      public int size()
      {
        return decl.getThrownExceptions().size();
      }

      public void add(int i, Object type)
      {
        decl.getThrownExceptions().add(i, (ReferenceType) com.github.javaparser.StaticJavaParser.parseClassOrInterfaceType(((SourceTypeReference) type).getName()));
      }
    };
  }

  // whether its last parameter takes any number of arguments
  public boolean isVarargs()
  {
    com.github.javaparser.ast.NodeList<com.github.javaparser.ast.body.Parameter> parameters = getCallableDeclaration().getParameters();
    return !parameters.isEmpty() && parameters.get(parameters.size() - 1).isVarArgs();
  }

  // its type parameters (SourceTypeParameter), in order
  public java.util.List getSourceTypeParameters()
  {
    java.util.List parameters = new java.util.ArrayList();
    for (Object p : getCallableDeclaration().getTypeParameters())
      parameters.add(getOwningSourceFile().wrap((Node) p));
    return parameters;
  }

  // its throws clause, or null when it throws nothing
  public SourceThrowsClause getThrowsClause()
  {
    if (getCallableDeclaration().getThrownExceptions().isEmpty())
      return null;
    java.util.List<SourceTypeReference> types = new java.util.ArrayList<SourceTypeReference>();
    for (Object t : getCallableDeclaration().getThrownExceptions())
      types.add((SourceTypeReference) getOwningSourceFile().wrap((Node) t));
    return new SourceThrowsClause(node, getOwningSourceFile(), types);
  }

  // the same method as one of the same class, name and parameter types read otherwise (a
  // call resolves to such a one)
  public boolean equals(Object object)
  {
    if (object instanceof SourceElement)
      return super.equals(object);
    return object instanceof JavaMethod && SignatureMethod.same(this, (JavaMethod) object);
  }

  public int hashCode()
  {
    return SignatureMethod.hash(this);
  }
}
