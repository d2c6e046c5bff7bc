// Stand-in for the IDE's code editor: the brace matching of a Java text buffer (braces, brackets and parentheses paired by nesting).
package oracle.javatools.editor.language.java;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.BraceProvider;

public class JavaBraceProvider extends BraceProvider
{
  public JavaBraceProvider(TextBuffer buffer)
  {
    super(buffer);
  }
}
