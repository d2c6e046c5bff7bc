// Stand-in for the IDE's Java doc comment (oracle.javatools.parser.java.v2.model.doc.SourceDocComment), over a JavaParser Javadoc comment.
package oracle.javatools.parser.java.v2.model.doc;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.comments.JavadocComment;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;

public class SourceDocComment extends SourceElement
{
  public SourceDocComment(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** Makes the comment the doc comment of method. */
  public void addSelf(SourceMethod method)
  {
    method.getCallableDeclaration().setComment((JavadocComment) node);
    getOwningSourceFile().regenerate();
  }

  /** A copy of the comment, belonging to file. */
  public SourceElement cloneSelf(SourceFile file)
  {
    return new SourceDocComment(node.clone(), file);
  }

  /** Adds a block tag ("@return") with its description at the end of the comment. */
  public void addTag(String tag, String description)
  {
    JavadocComment comment = (JavadocComment) node;
    String content = comment.getContent();
    int end = content.lastIndexOf('\n');
    String head = end < 0 ? content : content.substring(0, end + 1);
    comment.setContent(head + " * " + tag + " " + description + "\n ");
    getOwningSourceFile().regenerate();
  }
}
