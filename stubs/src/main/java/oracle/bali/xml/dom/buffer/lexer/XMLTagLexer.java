// Stand-in for the IDE's XML tag lexer: reads the parts of one tag of a text buffer (the stand-in reads the tag's name; see DocumentPathGenerator).
package oracle.bali.xml.dom.buffer.lexer;

import oracle.javatools.buffer.ReadTextBuffer;

public class XMLTagLexer
{
  private ReadTextBuffer _buffer;

  public void setTextBuffer(ReadTextBuffer buffer)
  {
    _buffer = buffer;
  }

  public ReadTextBuffer getTextBuffer()
  {
    return _buffer;
  }

  /** The qualified name of the tag starting at offset ("<" or "</" then the name), or null. */
  public String readTagName(int offset)
  {
    if (_buffer == null)
      return null;
    int length = _buffer.getLength();
    int i = offset;
    if (i < length && _buffer.getChar(i) == '<')
      i++;
    if (i < length && _buffer.getChar(i) == '/')
      i++;
    int start = i;
    while (i < length)
    {
      char c = _buffer.getChar(i);
      if (Character.isWhitespace(c) || c == '>' || c == '/')
        break;
      i++;
    }
    return i > start ? _buffer.getString(start, i - start) : null;
  }
}
