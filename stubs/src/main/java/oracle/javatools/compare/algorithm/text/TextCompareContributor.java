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

  /** A read-only buffer over text, for contributors whose content is a string. */
  protected static TextBuffer createTextBuffer(final String text)
  {
    return new TextBuffer()
    {
      public int getLength()
      {
        return text.length();
      }

      public String getString(int offset, int count)
      {
        return text.substring(offset, offset + count);
      }

      public void write(Writer writer) throws IOException
      {
        try
        {
          writer.write(text);
        }
        finally
        {
          writer.close();
        }
      }
    };
  }
}
