// Stand-in for the vendor XML parser's parse error: a document that is not well formed or not valid.
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;

public class XMLParseException extends SAXException
{
  public XMLParseException(String message, Exception cause)
  {
    super(message, cause);
  }

  /** The number of parse messages: this stand-in keeps one, the parse error. */
  public int getNumMessages()
  {
    return 1;
  }

  /** The line of message i (-1 when unknown). */
  public int getLineNumber(int i)
  {
    Throwable cause = getCause() != null ? getCause() : getException();
    return cause instanceof org.xml.sax.SAXParseException ? ((org.xml.sax.SAXParseException) cause).getLineNumber() : -1;
  }

  public String getMessage(int i)
  {
    return getMessage();
  }
}
