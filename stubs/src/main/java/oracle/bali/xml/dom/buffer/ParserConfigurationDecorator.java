// Stand-in for the IDE's buffer DOM parser: a parser configuration that hands on to another.
package oracle.bali.xml.dom.buffer;

import java.util.List;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.javatools.buffer.TextBuffer;

public class ParserConfigurationDecorator
  extends ParserConfiguration
{
  private final ParserConfiguration _base;

  public ParserConfigurationDecorator(ParserConfiguration base)
  {
    _base = base;
  }

  public ParserConfiguration getBaseConfiguration()
  {
    return _base;
  }

  public DocumentScanner createDocumentScanner()
  {
    return _base == null ? super.createDocumentScanner() : _base.createDocumentScanner();
  }

  public List doWellFormednessCheck(BufferDomModel model, TextBuffer buffer)
  {
    return _base == null ? super.doWellFormednessCheck(model, buffer) : _base.doWellFormednessCheck(model, buffer);
  }

  public ResolvedName getSimulatedRootName()
  {
    return _base == null ? super.getSimulatedRootName() : _base.getSimulatedRootName();
  }
}
