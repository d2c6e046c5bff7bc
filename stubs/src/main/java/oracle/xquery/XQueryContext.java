// Stand-in for the vendor's XQuery engine: prepares queries; the parsing is handed to BaseX's query processor.
package oracle.xquery;

import java.io.IOException;
import java.io.Reader;

import org.basex.core.Context;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;

public class XQueryContext
{
  /** A BaseX context of its own, reading and writing no settings file. */
  private final Context context = new Context(false);

  /** Parses the query text read from reader; a syntax or static error is an XQException. */
  public PreparedXQuery prepareXQuery(Reader reader, Configuration config) throws XQException
  {
    StringBuilder text = new StringBuilder();
    char[] chunk = new char[4096];
    try
    {
      for (int n; (n = reader.read(chunk)) > 0; )
        text.append(chunk, 0, n);
    }
    catch (IOException e)
    {
      throw new XQException(e.getMessage(), e);
    }
    QueryProcessor processor = new QueryProcessor(text.toString(), context);
    try
    {
      if (config != null && config.getBaseURI() != null)
        processor.sc.baseURI(config.getBaseURI());
      processor.parse();
      return new PreparedXQuery(processor);
    }
    catch (QueryException e)
    {
      processor.close();
      throw new XQException(e.getMessage(), e);
    }
  }
}
