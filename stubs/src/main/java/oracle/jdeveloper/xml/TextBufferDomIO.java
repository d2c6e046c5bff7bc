// Stand-in for the IDE's descriptor DOM reader over a text buffer: parses the buffer's XML into a document of the XML parser stand-in.
package oracle.jdeveloper.xml;

import java.io.CharArrayReader;
import java.io.IOException;
import java.net.URL;

import oracle.javatools.buffer.TextBuffer;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class TextBufferDomIO extends DomIO
{
  private final TextBuffer textBuffer;

  public TextBufferDomIO(TextBuffer textBuffer, URL url)
  {
    super(url);
    this.textBuffer = textBuffer;
  }

  /** The buffer's document (an empty one for an empty buffer). */
  public Document load() throws IOException
  {
    char[] chars = textBuffer.getChars(0, textBuffer.getLength());
    if (new String(chars).trim().length() == 0)
      return new XMLDocument();
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(true);
    parser.setEntityResolver(oracle.jdeveloper.xml.dtd.DtdRegistry.getEntityResolver());
    InputSource source = new InputSource(new CharArrayReader(chars));
    if (getURL() != null)
      source.setSystemId(getURL().toString());
    try
    {
      parser.parse(source);
    }
    catch (oracle.xml.parser.v2.XMLParseException e)
    {
      // the parse error is the cause, as callers look for it
      IOException ioe = new IOException(e.getMessage());
      ioe.initCause(e);
      throw ioe;
    }
    return parser.getDocument();
  }
}
