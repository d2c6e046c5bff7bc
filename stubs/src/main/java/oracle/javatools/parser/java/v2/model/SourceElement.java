// Stand-in for the IDE's Java source model element (oracle.javatools.parser.java.v2.model.SourceElement), over a JavaParser node of its file.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.Node;

public class SourceElement
{
  protected final Node node;
  private final SourceFile file;

  protected SourceElement(Node node, SourceFile file)
  {
    this.node = node;
    this.file = file == null && this instanceof SourceFile ? (SourceFile) this : file; // a list the factory makes may have no file yet
  }

  public SourceFile getOwningSourceFile()
  {
    return file;
  }

  /** The enclosing element, or null for the file. */
  public SourceElement getParent()
  {
    return node.getParentNode().isPresent() ? file.wrap(node.getParentNode().get()) : null;
  }

  /** The elements directly inside this one, in source order. */
  public List getChildren()
  {
    // setting a child puts the new element in the old one's place in the file
    List children = new ArrayList()
    {
      public Object set(int index, Object element)
      {
        SourceElement old = (SourceElement) super.set(index, element);
        old.node.replace(((SourceElement) element).node);
        if (file != null)
          file.regenerate();
        return old;
      }

      // a statement removed from a block's children leaves the block, a type its file or class; one
      // added goes into the block at that place (the children of other elements are a copy)
      public Object remove(int index)
      {
        SourceElement old = (SourceElement) super.remove(index);
        if (!(node instanceof com.github.javaparser.ast.stmt.BlockStmt && old.node instanceof com.github.javaparser.ast.stmt.Statement)
            && !(old.node instanceof com.github.javaparser.ast.body.TypeDeclaration))
          return old;
        old.node.remove();
        if (file != null)
          file.regenerate();
        return old;
      }

      public boolean remove(Object element)
      {
        int index = indexOf(element);
        if (index < 0)
          return false;
        remove(index);
        return true;
      }

      public void add(int index, Object element)
      {
        Node added = ((SourceElement) element).node;
        // a child taken out by its removeSelf gets the added element in its place (a cast put around it, ...)
        java.util.function.Consumer<Node> place = index < size() ? file.places.remove(((SourceElement) get(index)).node) : null;
        if (place != null)
        {
          place.accept(added);
          super.add(index, element);
          file.regenerate();
          return;
        }
        if (!(node instanceof com.github.javaparser.ast.stmt.BlockStmt) || !(added instanceof com.github.javaparser.ast.stmt.Statement))
        {
          super.add(index, element);
          return;
        }
        com.github.javaparser.ast.NodeList<com.github.javaparser.ast.stmt.Statement> statements =
          ((com.github.javaparser.ast.stmt.BlockStmt) node).getStatements();
        Node before = index < size() ? ((SourceElement) get(index)).node : null;
        int at = statements.size();
        for (int i = 0; i < statements.size(); i++)
          if (statements.get(i) == before)
            at = i;
        statements.add(at, (com.github.javaparser.ast.stmt.Statement) added);
        super.add(index, element);
        if (file != null)
          file.regenerate();
      }
    };
    for (Node child : node.getChildNodes())
      children.add(file.wrap(child));
    return children;
  }

  // the children with, when flags hold a comment bit (0x10000, 0x20000), the comments that
  // stand before them, in source order
  public List getChildren(int flags)
  {
    List children = getChildren();
    if ((flags & 0x30000) == 0)
      return children;
    List all = new ArrayList(children);
    for (Node child : node.getChildNodes())
      if (child.getComment().isPresent() && child.getComment().get().getBegin().isPresent())
        all.add(file.wrap(child.getComment().get()));
    all.sort(java.util.Comparator.comparingInt(e -> ((SourceElement) e).getStartOffset()));
    return all;
  }

  /** Offset of the element's first character in the file's text as parsed. */
  public int getStartOffset()
  {
    return file.offsetOf(node.getBegin().get());
  }

  /** Offset just past the element's last character. */
  public int getEndOffset()
  {
    return file.offsetOf(node.getEnd().get()) + 1;
  }

  /** The element's source text. */
  public String getText()
  {
    return file.getParsedText().substring(getStartOffset(), getEndOffset());
  }

  /** Removes the element from its file (its place kept, for an element added to its parent's children at its index). */
  public void removeSelf()
  {
    Node parent = node.getParentNode().orElse(null);
    if (parent != null && file != null)
    {
      file.places.put(node, placeIn(parent));
      if (node instanceof com.github.javaparser.ast.expr.Expression)
        file.keepTypes(node, node);
    }
    if (!node.remove() && parent != null)
      node.setParentNode(null); // a part its parent can't lack (an operand): out of the parent, until put elsewhere or back
  }

  // what puts another node where node stands in parent: at its index of a list, else by the setter of its property
  private java.util.function.Consumer<Node> placeIn(Node parent)
  {
    for (com.github.javaparser.metamodel.PropertyMetaModel property : parent.getMetaModel().getAllPropertyMetaModels())
    {
      Object value = property.getValue(parent);
      if (value instanceof com.github.javaparser.ast.NodeList)
      {
        com.github.javaparser.ast.NodeList list = (com.github.javaparser.ast.NodeList) value;
        for (int i = 0; i < list.size(); i++)
          if (list.get(i) == node)
          {
            final int at = i;
            return other -> list.add(at, other);
          }
      }
      else if (value == node)
        return other -> {
          for (java.lang.reflect.Method setter : parent.getClass().getMethods())
            if (setter.getName().equals(property.getSetterMethodName()) && setter.getParameterCount() == 1
                && setter.getParameterTypes()[0].isInstance(other))
            {
              try
              {
                setter.invoke(parent, other);
                return;
              }
              catch (ReflectiveOperationException e)
              {
                throw new IllegalStateException(e);
              }
            }
        };
    }
    return other -> {};
  }

  public boolean equals(Object object)
  {
    return object instanceof SourceElement && ((SourceElement) object).node == node;
  }

  public int hashCode()
  {
    return System.identityHashCode(node);
  }

  public String toString()
  {
    return getClass().getSimpleName() + "(" + node.getClass().getSimpleName() + ")";
  }

  /** The type of a literal argument (String.class, int.class, ...), or null for any other expression. */
  protected static Class literalType(com.github.javaparser.ast.expr.Expression argument)
  {
    if (argument.isStringLiteralExpr() || argument.isTextBlockLiteralExpr())
      return String.class;
    if (argument.isIntegerLiteralExpr())
      return int.class;
    if (argument.isLongLiteralExpr())
      return long.class;
    if (argument.isDoubleLiteralExpr())
      return argument.toString().toLowerCase().endsWith("f") ? float.class : double.class;
    if (argument.isBooleanLiteralExpr())
      return boolean.class;
    if (argument.isCharLiteralExpr())
      return char.class;
    return null;
  }

  /** Prints the element's source text (the indent is for elements printed on lines of their own). */
  public void print(oracle.ide.util.FastStringWriter writer, int indent)
  {
    writer.print(getText());
  }

  /** A copy of the element, belonging to file (not yet placed in it). */
  public SourceElement cloneSelf(SourceFile file)
  {
    return file.wrap(node.clone());
  }

  /**
   * The code of the element's kind, as the model's users switch on it: 2 block, 3 class, 6 method, 9 field
   * declaration, 10 field variable, 11 file, 13 formal parameter, 14 import, 17 local variable, 18 local variable declaration, 19 constructor,
   * 20 name, 21 package, 27 type reference, 28-45 statements, 46-61 expressions; 0 for any other.
   */
  public int getSymbolKind()
  {
    Node n = node;
    if (n instanceof com.github.javaparser.ast.CompilationUnit) return 11;
    if (n instanceof com.github.javaparser.ast.comments.LineComment || n instanceof com.github.javaparser.ast.comments.BlockComment) return 69; // a lexical comment
    if (n instanceof com.github.javaparser.ast.comments.JavadocComment) return 63; // the kinds the JSR-198 bridge's trees stand for
    if (n instanceof com.github.javaparser.ast.body.InitializerDeclaration) return 5;
    if (n instanceof com.github.javaparser.ast.body.EnumConstantDeclaration) return 7;
    if (n instanceof com.github.javaparser.ast.stmt.LabeledStmt) return 16;
    if (n instanceof com.github.javaparser.ast.stmt.SwitchEntry) return 23;
    if (n instanceof com.github.javaparser.ast.type.TypeParameter) return 26;
    if (n instanceof com.github.javaparser.ast.type.WildcardType
        || n instanceof com.github.javaparser.ast.type.Type && n.getParentNode().orElse(null) instanceof com.github.javaparser.ast.nodeTypes.NodeWithTypeArguments
           && ((com.github.javaparser.ast.nodeTypes.NodeWithTypeArguments<?>) n.getParentNode().get()).getTypeArguments().map(a -> a.contains(n)).orElse(false))
      return 25;
    if (n instanceof com.github.javaparser.ast.expr.ArrayInitializerExpr) return 51;
    if (n instanceof com.github.javaparser.ast.expr.ThisExpr || n instanceof com.github.javaparser.ast.expr.SuperExpr) return 57;
    if (n instanceof com.github.javaparser.ast.expr.ClassExpr || n instanceof com.github.javaparser.ast.expr.TypeExpr) return 58;
    if (n instanceof com.github.javaparser.ast.body.TypeDeclaration) return 3;
    if (n instanceof com.github.javaparser.ast.body.MethodDeclaration) return 6;
    if (n instanceof com.github.javaparser.ast.body.ConstructorDeclaration) return 19;
    if (n instanceof com.github.javaparser.ast.body.FieldDeclaration) return 9;
    if (n instanceof com.github.javaparser.ast.body.VariableDeclarator)
      return n.getParentNode().orElse(null) instanceof com.github.javaparser.ast.body.FieldDeclaration ? 10 : 17;
    if (n instanceof com.github.javaparser.ast.body.Parameter) return 13;
    if (n instanceof com.github.javaparser.ast.ImportDeclaration) return 14;
    if (n instanceof com.github.javaparser.ast.PackageDeclaration) return 21;
    if (n instanceof com.github.javaparser.ast.expr.SimpleName) return 20;
    if (n instanceof com.github.javaparser.ast.type.Type) return 27;
    if (n instanceof com.github.javaparser.ast.stmt.BlockStmt)
      return n.getParentNode().orElse(null) instanceof com.github.javaparser.ast.stmt.Statement ? 29 : 2;
    if (n instanceof com.github.javaparser.ast.stmt.AssertStmt) return 28;
    if (n instanceof com.github.javaparser.ast.stmt.BreakStmt) return 30;
    if (n instanceof com.github.javaparser.ast.stmt.CatchClause) return 31;
    if (n instanceof com.github.javaparser.ast.stmt.ContinueStmt) return 32;
    if (n instanceof com.github.javaparser.ast.stmt.DoStmt) return 33;
    if (n instanceof com.github.javaparser.ast.stmt.EmptyStmt) return 35;
    if (n instanceof com.github.javaparser.ast.stmt.ExpressionStmt) // a local variable declaration is 18
      return ((com.github.javaparser.ast.stmt.ExpressionStmt) n).getExpression().isVariableDeclarationExpr() ? 18 : 36;
    if (n instanceof com.github.javaparser.ast.stmt.ForStmt || n instanceof com.github.javaparser.ast.stmt.ForEachStmt) return 38;
    if (n instanceof com.github.javaparser.ast.stmt.IfStmt) return 39;
    if (n instanceof com.github.javaparser.ast.stmt.ReturnStmt) return 40;
    if (n instanceof com.github.javaparser.ast.stmt.SwitchStmt) return 41;
    if (n instanceof com.github.javaparser.ast.stmt.SynchronizedStmt) return 42;
    if (n instanceof com.github.javaparser.ast.stmt.ThrowStmt) return 43;
    if (n instanceof com.github.javaparser.ast.stmt.TryStmt) return 44;
    if (n instanceof com.github.javaparser.ast.stmt.WhileStmt) return 45;
    if (n instanceof com.github.javaparser.ast.expr.AnnotationExpr) return 46;
    if (n instanceof com.github.javaparser.ast.expr.ArrayAccessExpr) return 47;
    if (n instanceof com.github.javaparser.ast.expr.AssignExpr) return 48;
    if (n instanceof com.github.javaparser.ast.expr.FieldAccessExpr) return 49;
    if (n instanceof com.github.javaparser.ast.expr.BinaryExpr || n instanceof com.github.javaparser.ast.expr.InstanceOfExpr) return 50;
    if (n instanceof com.github.javaparser.ast.expr.LiteralExpr) return 52;
    if (n instanceof com.github.javaparser.ast.expr.MethodCallExpr) return 53;
    if (n instanceof com.github.javaparser.ast.expr.ArrayCreationExpr) return 54;
    if (n instanceof com.github.javaparser.ast.expr.ObjectCreationExpr) return 55;
    if (n instanceof com.github.javaparser.ast.expr.ConditionalExpr) return 56;
    if (n instanceof com.github.javaparser.ast.expr.NameExpr) return 57;
    if (n instanceof com.github.javaparser.ast.expr.CastExpr) return 59;
    if (n instanceof com.github.javaparser.ast.expr.UnaryExpr) return 60;
    if (n instanceof com.github.javaparser.ast.expr.EnclosedExpr) return 61;
    return 0;
  }

  /** Writes the element's source text to out (indent: the columns a new line would start at). */
  public void print(java.io.Writer out, int indent)
  {
    try
    {
      out.write(getText());
    }
    catch (java.io.IOException e)
    {
      throw new java.io.UncheckedIOException(e);
    }
  }

  /** The JavaParser node it stands over. */
  public Node getNode()
  {
    return node;
  }

  // puts the statement in its place
  public void replaceSelf(oracle.javatools.parser.java.v2.model.statement.SourceStatement replacement)
  {
    node.replace(replacement.getNode());
    getOwningSourceFile().regenerate();
  }

  // puts the element just before sibling (a statement in its block, a member in its class)
  public void addSelfBefore(SourceElement sibling)
  {
    Node place = sibling.getNode();
    Node parent = place.getParentNode().orElse(null);
    if (parent instanceof com.github.javaparser.ast.stmt.BlockStmt)
      ((com.github.javaparser.ast.stmt.BlockStmt) parent).getStatements().addBefore((com.github.javaparser.ast.stmt.Statement) node,
                                                                                  (com.github.javaparser.ast.stmt.Statement) place);
    else if (parent instanceof com.github.javaparser.ast.stmt.SwitchEntry)
      ((com.github.javaparser.ast.stmt.SwitchEntry) parent).getStatements().addBefore((com.github.javaparser.ast.stmt.Statement) node,
                                                                                    (com.github.javaparser.ast.stmt.Statement) place);
    else if (parent instanceof com.github.javaparser.ast.body.TypeDeclaration)
      ((com.github.javaparser.ast.body.TypeDeclaration<?>) parent).getMembers().addBefore((com.github.javaparser.ast.body.BodyDeclaration<?>) node,
                                                                                        (com.github.javaparser.ast.body.BodyDeclaration<?>) place);
    else
      throw new UnsupportedOperationException("no place before " + sibling);
    getOwningSourceFile().regenerate();
  }

  // puts this statement just after sibling (in sibling's block)
  public void addSelfAfter(SourceElement sibling)
  {
    Node place = sibling.getNode();
    Node parent = place.getParentNode().orElse(null);
    if (parent instanceof com.github.javaparser.ast.stmt.BlockStmt)
      ((com.github.javaparser.ast.stmt.BlockStmt) parent).getStatements().addAfter((com.github.javaparser.ast.stmt.Statement) node,
                                                                                 (com.github.javaparser.ast.stmt.Statement) place);
    else if (parent instanceof com.github.javaparser.ast.stmt.SwitchEntry)
      ((com.github.javaparser.ast.stmt.SwitchEntry) parent).getStatements().addAfter((com.github.javaparser.ast.stmt.Statement) node,
                                                                                   (com.github.javaparser.ast.stmt.Statement) place);
    else
      throw new UnsupportedOperationException("no place after " + sibling);
    getOwningSourceFile().regenerate();
  }

  // the elements directly inside it, as an array
  public SourceElement[] getContainedElements()
  {
    List children = getChildren();
    return (SourceElement[]) children.toArray(new SourceElement[children.size()]);
  }

  // the class it is declared in (nearest enclosing class declaration), or null
  public SourceClass getEnclosingClass()
  {
    for (SourceElement e = getParent(); e != null; e = e.getParent())
      if (e instanceof SourceClass)
        return (SourceClass) e;
    return null;
  }

  // puts replacement in its place
  public void replaceSelf(SourceElement replacement)
  {
    node.replace(replacement.getNode());
    getOwningSourceFile().regenerate();
  }

  // the objects users of the model attach to the element, by binding type
  private java.util.Map<Integer, NodeBinding> bindings;

  public NodeBinding getBinding(int type)
  {
    return bindings == null ? null : bindings.get(type);
  }

  public void setBinding(NodeBinding binding)
  {
    if (bindings == null)
      bindings = new java.util.HashMap<Integer, NodeBinding>();
    bindings.put(binding.getBindingType(), binding);
  }

  public void clearBinding(int type)
  {
    if (bindings != null)
      bindings.remove(type);
  }

  // the elements beside it in its parent, in source order (the file has none)
  public java.util.ListIterator getSiblings()
  {
    SourceElement parent = getParent();
    return (parent == null ? new ArrayList() : parent.getChildren()).listIterator();
  }

  public SourceElement getSiblingBefore()
  {
    return sibling(-1);
  }

  public SourceElement getSiblingAfter()
  {
    return sibling(1);
  }

  private SourceElement sibling(int step)
  {
    SourceElement parent = getParent();
    if (parent == null)
      return null;
    List children = parent.getChildren();
    int i = children.indexOf(this) + step;
    return i >= 0 && i < children.size() && children.indexOf(this) >= 0 ? (SourceElement) children.get(i) : null;
  }

  // adds the element into parent: a statement at the end of a block, a member at the end of a class,
  // a class or an import into a file, a parameter or an argument at the end of its list
  public void addSelf(SourceElement parent)
  {
    Node p = parent.node;
    if (p instanceof com.github.javaparser.ast.stmt.BlockStmt && node instanceof com.github.javaparser.ast.stmt.Statement)
      ((com.github.javaparser.ast.stmt.BlockStmt) p).addStatement((com.github.javaparser.ast.stmt.Statement) node);
    else if (p instanceof com.github.javaparser.ast.body.TypeDeclaration && node instanceof com.github.javaparser.ast.body.BodyDeclaration)
      ((com.github.javaparser.ast.body.TypeDeclaration<?>) p).addMember((com.github.javaparser.ast.body.BodyDeclaration<?>) node);
    else if (p instanceof com.github.javaparser.ast.CompilationUnit && node instanceof com.github.javaparser.ast.body.TypeDeclaration)
      ((com.github.javaparser.ast.CompilationUnit) p).addType((com.github.javaparser.ast.body.TypeDeclaration<?>) node);
    else if (p instanceof com.github.javaparser.ast.CompilationUnit && node instanceof com.github.javaparser.ast.ImportDeclaration)
      ((com.github.javaparser.ast.CompilationUnit) p).addImport((com.github.javaparser.ast.ImportDeclaration) node);
    else if (parent instanceof SourceFormalParameterList && node instanceof com.github.javaparser.ast.body.Parameter)
      ((SourceFormalParameterList) parent).getParameterNodes().add((com.github.javaparser.ast.body.Parameter) node);
    else if (parent instanceof oracle.javatools.parser.java.v2.model.expression.SourceListExpression
             && node instanceof com.github.javaparser.ast.expr.Expression)
      ((oracle.javatools.parser.java.v2.model.expression.SourceListExpression) parent).getExpressions().add((com.github.javaparser.ast.expr.Expression) node);
    else
      throw new UnsupportedOperationException(this + " cannot be added to " + parent);
    parent.getOwningSourceFile().regenerate();
  }

  // adds the element beside sibling (a statement in its block, a member in its class, an import)
  public void addSelf(SourceElement sibling, boolean before)
  {
    Node s = sibling.node;
    Node p = s.getParentNode().orElse(null);
    com.github.javaparser.ast.NodeList list = null;
    if (p instanceof com.github.javaparser.ast.stmt.BlockStmt)
      list = ((com.github.javaparser.ast.stmt.BlockStmt) p).getStatements();
    else if (p instanceof com.github.javaparser.ast.body.TypeDeclaration && s instanceof com.github.javaparser.ast.body.BodyDeclaration)
      list = ((com.github.javaparser.ast.body.TypeDeclaration<?>) p).getMembers();
    else if (p instanceof com.github.javaparser.ast.CompilationUnit && s instanceof com.github.javaparser.ast.ImportDeclaration)
      list = ((com.github.javaparser.ast.CompilationUnit) p).getImports();
    else if (p instanceof com.github.javaparser.ast.CompilationUnit && s instanceof com.github.javaparser.ast.body.TypeDeclaration)
      list = ((com.github.javaparser.ast.CompilationUnit) p).getTypes();
    if (list == null)
      throw new UnsupportedOperationException(this + " cannot be added beside " + sibling);
    if (before)
      list.addBefore(node, s);
    else
      list.addAfter(node, s);
    sibling.getOwningSourceFile().regenerate();
  }
}
