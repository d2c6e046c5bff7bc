// Stand-in for the vendor's XQuery engine: a compiled query; running it is handed to Saxon's evaluator.
package oracle.xquery;

import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.XQueryExecutable;

import oracle.xml.xqxp.datamodel.XMLSequence;

public class PreparedXQuery
{
  private final XQueryExecutable executable;

  PreparedXQuery(XQueryExecutable executable)
  {
    this.executable = executable;
  }

  /** Runs the query; a dynamic error (a missing document, a type error) is an XQException. */
  public XMLSequence executeQuery() throws XQException
  {
    try
    {
      return new XMLSequence(executable.load().evaluate());
    }
    catch (SaxonApiException e)
    {
      throw new XQException(e.getMessage(), e);
    }
  }
}
