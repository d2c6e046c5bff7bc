// Stand-in for the help engine's XML parser: parses with the JDK's DOM parser.
package oracle.help.common.xml;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class Parser
{
  private final XMLNode _root;

  Parser(Reader reader) throws XMLParseException
  {
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      _root = new XMLNode(f.newDocumentBuilder().parse(new InputSource(reader)));
    }
    catch (Exception e)
    {
      throw new XMLParseException(e.getMessage());
    }
  }

  /** The document: its first child is the top-level element. */
  public XMLNode getRoot()
  {
    return _root;
  }
}
