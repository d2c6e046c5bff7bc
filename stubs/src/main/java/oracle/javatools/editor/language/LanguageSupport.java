// Stand-in for the IDE's code editor: the language services of a document (its brace matcher).
package oracle.javatools.editor.language;

import oracle.javatools.buffer.TextBuffer;

public class LanguageSupport
{
  private final TextBuffer buffer;

  /** The language services a language module makes, before a document is given. */
  public LanguageSupport()
  {
    this(null);
  }

  public LanguageSupport(TextBuffer buffer)
  {
    this.buffer = buffer;
  }

  public TextBuffer getTextBuffer()
  {
    return buffer;
  }

  public BraceProvider getBraceProvider()
  {
    return new BraceProvider(buffer);
  }
}
