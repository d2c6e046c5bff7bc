// Stand-in for the IDE's Java type reference in source (oracle.javatools.parser.java.v2.model.SourceTypeReference), over a JavaParser type.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.type.Type;

public class SourceTypeReference extends SourceElement implements JavaHasType // a type reference has its type
{
  public static final SourceTypeReference[] EMPTY_ARRAY = new SourceTypeReference[0];

  public SourceTypeReference(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The type as written, e.g. "String" or "java.util.List<String>". */
  public String getName()
  {
    return ((Type) node).asString();
  }

  /** The type it names, resolved as javac would in its file. */
  public JavaType getResolvedType()
  {
    return CompiledJavaFile.type(getOwningSourceFile(), (Type) node, 0);
  }

  /** Whether it names a primitive type (or void). */
  public boolean isPrimitive()
  {
    return node instanceof com.github.javaparser.ast.type.PrimitiveType || node instanceof com.github.javaparser.ast.type.VoidType;
  }

  /** Its type arguments, live: one added is appended ("List" becomes "List<String>"). */
  public java.util.List getTypeArguments()
  {
    final com.github.javaparser.ast.type.ClassOrInterfaceType type = (com.github.javaparser.ast.type.ClassOrInterfaceType) node;
    return new java.util.AbstractList()
    {
      public Object get(int index)
      {
        return getOwningSourceFile().wrap(type.getTypeArguments().get().get(index));
      }

      public int size()
      {
        return type.getTypeArguments().isPresent() ? type.getTypeArguments().get().size() : 0;
      }

      public void add(int index, Object argument)
      {
        com.github.javaparser.ast.NodeList<Type> args = type.getTypeArguments().orElse(new com.github.javaparser.ast.NodeList<Type>());
        args.add(index, (Type) ((SourceElement) argument).getNode());
        type.setTypeArguments(args);
        getOwningSourceFile().regenerate();
      }
    };
  }

  // the name token of the type as written (its component's for an array), or null for a primitive type
  public SourceName getNameElement()
  {
    Type t = (Type) node;
    while (t.isArrayType())
      t = t.asArrayType().getComponentType();
    if (!t.isClassOrInterfaceType())
      return null;
    SourceElement name = getOwningSourceFile().wrap(t.asClassOrInterfaceType().getName());
    return name instanceof SourceName ? (SourceName) name : null;
  }

  // a qualified name (Map.Entry, java.io.File) is one reference with one name, so its qualifier is no child of it
  public java.util.List getChildren()
  {
    java.util.List children = super.getChildren();
    if (((Type) node).isClassOrInterfaceType())
    {
      java.util.Optional scope = ((Type) node).asClassOrInterfaceType().getScope();
      if (scope.isPresent())
        children.remove(getOwningSourceFile().wrap((com.github.javaparser.ast.Node) scope.get()));
    }
    return children;
  }

  // how many array dimensions it has (String[][]: 2)
  public int getArrayDimension()
  {
    return ((com.github.javaparser.ast.type.Type) node).getArrayLevel();
  }

  // as a model element it stands for a type (kind 3) and is its own source
  public int getElementKind()
  {
    return 3;
  }

  public SourceElement getSourceElement()
  {
    return this;
  }

  // names another class (a class type keeps its type arguments and array dimensions)
  public void setName(String name)
  {
    com.github.javaparser.ast.type.Type t = ((com.github.javaparser.ast.type.Type) node).getElementType();
    if (t instanceof com.github.javaparser.ast.type.ClassOrInterfaceType)
    {
      com.github.javaparser.ast.type.ClassOrInterfaceType c = (com.github.javaparser.ast.type.ClassOrInterfaceType) t;
      int dot = name.lastIndexOf('.');
      c.setName(name.substring(dot + 1));
      c.setScope(dot < 0 ? null : com.github.javaparser.StaticJavaParser.parseClassOrInterfaceType(name.substring(0, dot)));
      if (getOwningSourceFile() != null)
        getOwningSourceFile().regenerate();
    }
  }

  // whether it names an array type
  public boolean isArray()
  {
    return node instanceof com.github.javaparser.ast.type.ArrayType;
  }
}
