// Stand-in for the IDE's Java model member (oracle.javatools.parser.java.v2.model.SourceMember): a declaration inside a class body (a source element).
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public abstract class SourceMember extends SourceElement
{
  // a member is a source element (its users take its offsets and kind); none for an empty list's toArray
  public static final SourceMember[] EMPTY_ARRAY = new SourceMember[0];

  protected SourceMember(Node node, SourceFile file)
  {
    super(node, file);
  }

  public abstract String getName();

  // its modifiers (java.lang.reflect.Modifier bits), those of its declaration
  public int getModifiers()
  {
    return node instanceof com.github.javaparser.ast.nodeTypes.NodeWithModifiers
      ? CompiledJavaFile.modifiers((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) node) : 0;
  }

  // adds or takes off modifiers (java.lang.reflect.Modifier bits) of its declaration
  public void addModifiers(int modifiers)
  {
    applyModifiers(getModifiers() | modifiers);
  }

  public void removeModifiers(int modifiers)
  {
    applyModifiers(getModifiers() & ~modifiers);
  }

  private void applyModifiers(int modifiers)
  {
    if (this instanceof SourceVariable)
      ((SourceVariable) this).setModifiers(modifiers);
    else if (node instanceof com.github.javaparser.ast.nodeTypes.NodeWithModifiers)
      ((com.github.javaparser.ast.nodeTypes.NodeWithModifiers<?>) node).setModifiers(SourceModifiers.of(modifiers));
    getOwningSourceFile().regenerate();
  }

  // whether it is declared static
  public boolean isStatic()
  {
    return java.lang.reflect.Modifier.isStatic(getModifiers());
  }

  // the class the member is declared in (the innermost enclosing one), or null
  public JavaClass getOwningClass()
  {
    for (SourceElement e = getParent(); e != null; e = e.getParent())
      if (e instanceof SourceClass)
        return (SourceClass) e;
    return null;
  }
  // a member's doc comment (read and set on its declaration)
  public oracle.javatools.parser.java.v2.model.doc.SourceDocComment getDocComment()
  {
    com.github.javaparser.ast.comments.Comment c = node.getComment().orElse(null);
    return c instanceof com.github.javaparser.ast.comments.JavadocComment
      ? new oracle.javatools.parser.java.v2.model.doc.SourceDocComment(c, getOwningSourceFile()) : null;
  }

  // gives the member that doc comment
  public void setDocComment(oracle.javatools.parser.java.v2.model.doc.SourceDocComment comment)
  {
    node.setComment((com.github.javaparser.ast.comments.Comment) comment.getNode());
    getOwningSourceFile().regenerate();
  }
}
