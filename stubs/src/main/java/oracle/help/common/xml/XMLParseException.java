// Stand-in for the help engine's XML parse error.
package oracle.help.common.xml;

import java.io.IOException;

public class XMLParseException extends IOException
{
  public XMLParseException(String message)
  {
    super(message);
  }
}
