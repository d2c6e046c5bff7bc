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
    this.file = file == null ? (SourceFile) this : file;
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
    List children = new ArrayList();
    for (Node child : node.getChildNodes())
      children.add(file.wrap(child));
    return children;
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

  /** Removes the element from its file. */
  public void removeSelf()
  {
    node.remove();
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

  /** The JavaParser node it stands over. */
  public Node getNode()
  {
    return node;
  }
}
