// Stand-in for the compare library's text contributor: a side whose content is a text buffer, compared line by line.
package oracle.javatools.compare.algorithm.text;

import java.io.IOException;
import java.io.Writer;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.CompareContributor;

public abstract class TextCompareContributor implements CompareContributor
{
  private boolean ignoreWhitespace;

  public abstract TextBuffer getTextBuffer();

  public void setIgnoreWhitespace(boolean ignore)
  {
    ignoreWhitespace = ignore;
  }

  public boolean getIgnoreWhitespace()
  {
    return ignoreWhitespace;
  }

  /** A buffer over text, for contributors whose content is a string. */
  protected static TextBuffer createTextBuffer(final String text)
  {
    TextBuffer buffer = oracle.javatools.buffer.TextBufferFactory.createTextBuffer();
    buffer.insert(0, text.toCharArray());
    return buffer;
  }
}
