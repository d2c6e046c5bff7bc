// Stand-in for the IDE's buffer DOM parser: how a document's text is read into its DOM (the scanner, the well-formedness check, a root assumed for fragments).
package oracle.bali.xml.dom.buffer;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.javatools.buffer.TextBuffer;

public class ParserConfiguration
{
  /** The scanner of the document's text: the plain XML one (none in the stand-in, which parses with JAXP). */
  public DocumentScanner createDocumentScanner()
  {
    return null;
  }

  /** The well-formedness errors of model's text: none found by the stand-in. */
  public List doWellFormednessCheck(BufferDomModel model, TextBuffer buffer)
  {
    return Collections.EMPTY_LIST;
  }

  /** The root element assumed around a fragment of text: none. */
  public ResolvedName getSimulatedRootName()
  {
    return null;
  }
}
