// Stand-in for the IDE's Java parser entry (oracle.javatools.parser.java.v2.JavaParser): the source model of a text buffer.
package oracle.javatools.parser.java.v2;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class JavaParser
{
  /** The model of buffer's text (its package and imports read at once, the rest parsed when asked), or null for no buffer. */
  public static SourceFile parse(ReadTextBuffer buffer)
  {
    return buffer instanceof TextBuffer ? new SourceFile((TextBuffer) buffer) : null;
  }
}
