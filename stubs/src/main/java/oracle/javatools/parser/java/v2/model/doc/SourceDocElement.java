// Stand-in for the IDE's Java source model doc-comment element (oracle.javatools.parser.java.v2.model.doc.SourceDocElement): a doc comment or a part of one, over a JavaParser Javadoc comment.
package oracle.javatools.parser.java.v2.model.doc;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.comments.Comment;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;

public abstract class SourceDocElement extends SourceElement
{
  protected SourceDocElement(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The member the comment documents, or null. */
  public SourceElement getOwningMember()
  {
    Node commented = node instanceof Comment ? ((Comment) node).getCommentedNode().orElse(null) : null;
    return commented == null ? null : getOwningSourceFile().wrap(commented);
  }

  /** The comment's text without its delimiters and the stars that begin its lines. */
  public String getDocText()
  {
    String content = node instanceof Comment ? ((Comment) node).getContent() : getText();
    return content.replaceAll("(?m)^\\s*\\*( |$)?", "").trim();
  }
}
