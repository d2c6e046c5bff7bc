// Stand-in for the IDE's doc comment reference (oracle.javatools.parser.java.v2.model.doc.SourceDocReference): a class named in a doc tag ({@link ...}, @see, @throws).
package oracle.javatools.parser.java.v2.model.doc;

import com.github.javaparser.ast.Node;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceDocReference extends SourceElement
{
  public SourceDocReference(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The class the reference names (its text up to a '#'), found as the file's imports find it; null if none. */
  public JavaHasType getResolvedObject()
  {
    String name = getText().trim();
    int hash = name.indexOf('#');
    if (hash >= 0)
      name = name.substring(0, hash);
    Class c = getOwningSourceFile().resolveClass(name);
    return c == null ? null : JavaClass.forClass(c);
  }

  /** Offset and text of a reference that is a word of a doc comment's text (node is the comment); -1 for a node's own. */
  private int wordOffset = -1;
  private String word;

  SourceDocReference(Node comment, SourceFile file, int offset, String word)
  {
    super(comment, file);
    this.wordOffset = offset;
    this.word = word;
  }

  public int getStartOffset()
  {
    return wordOffset < 0 ? super.getStartOffset() : wordOffset;
  }

  public int getEndOffset()
  {
    return wordOffset < 0 ? super.getEndOffset() : wordOffset + word.length();
  }

  public String getText()
  {
    return wordOffset < 0 ? super.getText() : word;
  }

  /** The parameter name an @param tag's reference names. */
  public String getParameterName()
  {
    return getText().trim();
  }

  // the parameter of the documented method or constructor that the reference names, or null
  public oracle.javatools.parser.java.v2.model.SourceVariable getResolvedParameter()
  {
    Node commented = node instanceof com.github.javaparser.ast.comments.Comment
      ? ((com.github.javaparser.ast.comments.Comment) node).getCommentedNode().orElse(null) : null;
    if (!(commented instanceof com.github.javaparser.ast.body.CallableDeclaration))
      return null;
    for (Object p : ((com.github.javaparser.ast.body.CallableDeclaration<?>) commented).getParameters())
      if (((com.github.javaparser.ast.body.Parameter) p).getNameAsString().equals(getParameterName()))
      {
        Object e = getOwningSourceFile().wrap((Node) p);
        return e instanceof oracle.javatools.parser.java.v2.model.SourceVariable ? (oracle.javatools.parser.java.v2.model.SourceVariable) e : null;
      }
    return null;
  }

  // puts the reference into a block tag after its name, in place of the one there (an @param tag's parameter name)
  public void addSelf(SourceDocBlockTag tag)
  {
    String rest = tag.getText().trim().substring(tag.getName().length()).trim();
    int space = rest.indexOf(' ');
    tag.setText(tag.getName() + " " + getText() + (space < 0 ? "" : rest.substring(space)));
  }
}
