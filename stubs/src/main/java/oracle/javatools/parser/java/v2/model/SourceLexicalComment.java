// Stand-in for the IDE's Java model comment (oracle.javatools.parser.java.v2.model.SourceLexicalComment): a line or block comment of the source, over a JavaParser comment.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceLexicalComment extends SourceElement
{
  public SourceLexicalComment(Node node, SourceFile file)
  {
    super(node, file);
  }

  /** The lexer's token code of the comment: 24 line comment, 25 block comment, 26 doc comment. */
  public int getTokenValue()
  {
    if (node instanceof com.github.javaparser.ast.comments.LineComment)
      return 24;
    return node instanceof com.github.javaparser.ast.comments.JavadocComment ? 26 : 25;
  }
}
