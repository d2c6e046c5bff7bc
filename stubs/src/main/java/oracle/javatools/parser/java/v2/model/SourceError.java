// Stand-in for the IDE's source error (oracle.javatools.parser.java.v2.model.SourceError): a syntax error of a Java file, at the element where the parser met it, with its message.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.Node;

public class SourceError extends SourceElement
{
  private final String message;

  public SourceError(Node node, SourceFile file, String message)
  {
    super(node, file);
    this.message = message;
  }

  public String getErrorMessage()
  {
    return message;
  }

  // a syntax error of a text that did not parse, at the offset where the parser met it
  private int offset = -1;

  public SourceError(SourceFile file, String message, int offset)
  {
    this(null, file, message);
    this.offset = offset;
  }

  public int getStartOffset()
  {
    return offset >= 0 ? offset : super.getStartOffset();
  }

  public int getEndOffset()
  {
    return offset >= 0 ? offset + 1 : super.getEndOffset();
  }
}
