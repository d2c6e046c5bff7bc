// Stand-in for the help engine's XML parser factory (hands on to the JDK's DOM parser).
package oracle.help.common.xml;

import java.io.Reader;

public class ParserFactory
{
  public static Parser createParser(Reader reader) throws XMLParseException
  {
    return new Parser(reader);
  }
}
