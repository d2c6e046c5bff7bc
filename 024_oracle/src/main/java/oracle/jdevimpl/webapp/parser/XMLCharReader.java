package oracle.jdevimpl.webapp.parser;

/**
 * A reader of the text of an entity the scanner opened (the document's, or an entity's value),
 * with the ids of the entity it was read from and the reader it was opened in. The text sits
 * after PUSHBACK free places, so characters read can be pushed back in front of it.
 */
public class XMLCharReader
{
  /**
   * The free places before the text: a reader's position counts from the start of its buffer.
   */
  static final int PUSHBACK = 32;

  private final String systemId;
  private final String publicId;
  private XMLCharReader prevReader;
  char[] buf;
  int pos;
  int end;
  /**
   * The entity whose value this reader reads (null for a document or an external subset).
   */
  XMLEntity entity;

  public XMLCharReader(String text, String systemId, String publicId)
  {
    this.systemId = systemId;
    this.publicId = publicId;
    buf = new char[PUSHBACK + text.length()];
    text.getChars(0, text.length(), buf, PUSHBACK);
    pos = PUSHBACK;
    end = buf.length;
  }

  public String getSystemId()
  {
    return systemId;
  }

  public String getPublicId()
  {
    return publicId;
  }

  /**
   * The reader this one was opened in: reading goes on there when this one ends.
   */
  public void setPrevReader(XMLCharReader prevReader)
  {
    this.prevReader = prevReader;
  }

  XMLCharReader getPrevReader()
  {
    return prevReader;
  }

  int read()
  {
    return pos < end ? buf[pos++] : -1;
  }

  int peek(int ahead)
  {
    return pos + ahead < end ? buf[pos + ahead] : -1;
  }

  void push(char c)
  {
    if (pos > 0)
      buf[--pos] = c;
  }

  boolean isEOF()
  {
    return pos >= end;
  }

  /**
   * The 1-based line and column of the next character.
   */
  int[] lineAndColumn()
  {
    int line = 1;
    int col = 1;
    for (int i = PUSHBACK; i < pos && i < end; i++)
    {
      if (buf[i] == '\n')
      {
        line++;
        col = 1;
      }
      else
        col++;
    }
    return new int[] { line, col };
  }
}
