/*
 * Text compare contributor for one side of a merge that holds its buffer, type and title, and
 * reports that one title as both its short and long label.
 */
package oracle.jdeveloper.merge;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

/**
 * A text compare contributor for merges that does not ignore whitespace.
 */
public class TextMergeContributor extends TextCompareContributor
{

  public TextMergeContributor(TextBuffer textBuffer, 
                              String type, 
                              String title)
  {
    // Turns off whitespace ignoring, so lines that differ only in whitespace are compared as
    // different.
    setIgnoreWhitespace(false);
    _textBuffer = textBuffer;
    _type = type;
    _title = title;
  }

  public TextBuffer getTextBuffer()
  {
    return _textBuffer;
  }

  public String getType()
  {
    return _type;
  }

  public String getLongLabel()
  {
    return _title;
  }

  public String getShortLabel()
  {
    return _title;
  }

  private final TextBuffer _textBuffer;
  private final String _type;
  private final String _title;
}
