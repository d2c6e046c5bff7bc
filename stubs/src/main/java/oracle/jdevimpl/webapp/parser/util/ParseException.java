// Stand-in for the XML parser's parse exception: the failure a parse ends with, the error manager's message it stopped at.
package oracle.jdevimpl.webapp.parser.util;

import org.xml.sax.SAXException;

public class ParseException extends SAXException
{
  /** The parse stopped at message index of the error manager. */
  public ParseException(ParserError error, int index)
  {
    super(error.formatErrorMesg(index));
  }

  public ParseException(ParserError error, Exception cause)
  {
    super(cause);
  }

  public ParseException(ParserError error, int index, Exception cause)
  {
    super(error.formatErrorMesg(index), cause);
  }
}
