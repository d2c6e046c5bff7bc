// Stand-in for the XML parser's error manager: the messages a parse collected, each with its type (0 fatal error, 1 error, 2 warning), line and column.
package oracle.jdevimpl.webapp.parser.util;

import java.util.ArrayList;
import java.util.List;

public class ParserError
{
  private final List<Object[]> _messages = new ArrayList<Object[]>();

  /** Records an error at line and column (1-based; 0 when not known). */
  public void error(int line, int col, String msg)
  {
    _messages.add(new Object[] { msg, 1, line, col });
  }

  public int getNumMessages()
  {
    return _messages.size();
  }

  public String getMessage(int i)
  {
    return (String) _messages.get(i)[0];
  }

  public int getMessageType(int i)
  {
    return (Integer) _messages.get(i)[1];
  }

  public int getLineNumber(int i)
  {
    return (Integer) _messages.get(i)[2];
  }

  public int getColumnNumber(int i)
  {
    return (Integer) _messages.get(i)[3];
  }
}
