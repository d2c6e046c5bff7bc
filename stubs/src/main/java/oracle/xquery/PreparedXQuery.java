// Stand-in for the vendor's XQuery engine: a parsed query; running it is handed to BaseX's query processor.
package oracle.xquery;

import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;

import oracle.xml.xqxp.datamodel.XMLSequence;

public class PreparedXQuery
{
  private final QueryProcessor processor;

  PreparedXQuery(QueryProcessor processor)
  {
    this.processor = processor;
  }

  /** Runs the query; a dynamic error (a missing document, a type error) is an XQException. */
  public XMLSequence executeQuery() throws XQException
  {
    try
    {
      return new XMLSequence(processor.value());
    }
    catch (QueryException e)
    {
      throw new XQException(e.getMessage(), e);
    }
    finally
    {
      processor.close();
    }
  }
}
