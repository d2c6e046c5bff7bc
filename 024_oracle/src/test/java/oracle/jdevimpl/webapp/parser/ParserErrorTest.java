package oracle.jdevimpl.webapp.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.parser.util.ParseException;

import org.junit.jupiter.api.Test;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ParserErrorTest
{
  /** The collected messages reach the SAX handler in order; the first error ends the flush. */
  @Test
  public void flushDeliversMessagesAndThrowsAtTheFirstError() throws Exception
  {
    List<String> seen = new ArrayList<String>();
    ParserError errors = new ParserError();
    errors.setErrorHandler(new DefaultHandler()
    {
      public void warning(SAXParseException e) { seen.add("warning " + e.getMessage()); }
      public void error(SAXParseException e) { seen.add("error " + e.getLineNumber() + " " + e.getMessage()); }
    });

    // The handler is expected to receive this message as a warning, not as an error.
    errors.error1(1900, 2, "odd name");
    errors.flushAllErrors();
    assertEquals(List.of("warning odd name"), seen);
    // flushAllErrors empties the list after delivering it.
    assertEquals(0, errors.getNumMessages());

    errors.error(1, 0, null, "page.dtd", "bad declaration", 3, 7, false);
    // The handler's error method is called before the throw, which is why seen holds the message
    // at index 1.
    ParseException e = assertThrows(ParseException.class, errors::flushErrors);
    assertEquals("<Line 3, Column 7>: bad declaration", e.getMessage());
    assertEquals("error 3 <Line 3, Column 7>: bad declaration", seen.get(1));
  }
}
