package oracle.jdevimpl.xml.xquery.runner;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;

import oracle.xml.xqxp.datamodel.XMLItem;
import oracle.xml.xqxp.datamodel.XMLSequence;
import oracle.xquery.Configuration;
import oracle.xquery.PreparedXQuery;
import oracle.xquery.XQException;
import oracle.xquery.XQueryContext;

/**
 * Runs an XQuery file in a process of its own (the XQueryStarter starts it with the file's path):
 * each item of the result is written to standard output, a query error to standard error. The
 * query's base URI is the file's directory, so doc("books.xml") reads a file beside it.
 */
public class XQueryRunner
{
  public static void main(String[] args) throws Exception
  {
    if (args.length != 1)
    {
      System.err.println("usage: XQueryRunner <query file>");
      System.exit(2);
    }
    File file = new File(args[0]).getAbsoluteFile();
    Reader reader = new FileReader(file);
    try
    {
      XQueryContext context = new XQueryContext();
      Configuration config = new Configuration();
      config.setBaseURI(file.getParentFile().toURI().toString());
      PreparedXQuery query = context.prepareXQuery(reader, config);
      XMLSequence result = query.executeQuery();
      while (result.next())
      {
        String output = getOutputString(result.getCurrentItem());
        if (output != null)
          System.out.println(output);
      }
    }
    catch (XQException xqe)
    {
      System.err.println(xqe.getLocalizedMessage());
      System.exit(1);
    }
    finally
    {
      reader.close();
    }
  }

  /**
   * The text shown for one result item: a node as its XML markup, an atomic value as its string
   * value; null for no item.
   */
  public static String getOutputString(XMLItem item)
  {
    if (item == null)
      return null;
    return item.isNode() ? item.toXMLString() : item.getStringValue();
  }
}
