// Stand-in for the vendor's XQuery engine: prepares queries; the compiling is handed to Saxon's XQuery compiler.
package oracle.xquery;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.XQueryCompiler;

public class XQueryContext
{
  private final Processor processor = new Processor(false);

  /** Compiles the query text read from reader; a syntax or static error is an XQException. */
  public PreparedXQuery prepareXQuery(Reader reader, Configuration config) throws XQException
  {
    XQueryCompiler compiler = processor.newXQueryCompiler();
    try
    {
      if (config != null && config.getBaseURI() != null)
        compiler.setBaseURI(new URI(config.getBaseURI()));
      return new PreparedXQuery(compiler.compile(reader));
    }
    catch (SaxonApiException e)
    {
      throw new XQException(e.getMessage(), e);
    }
    catch (IOException e)
    {
      throw new XQException(e.getMessage(), e);
    }
    catch (java.net.URISyntaxException e)
    {
      throw new XQException(e.getMessage(), e);
    }
  }
}
