// Stand-in for the IDE host's log writer: a PrintWriter whose text goes to a log page (standard output when there is none).
package oracle.ide.log;

import java.io.PrintWriter;
import java.io.Writer;

public class LogPrintWriter extends PrintWriter
{
  public LogPrintWriter(final LogPage page)
  {
    super(new Writer()
    {
      public void write(char[] cbuf, int off, int len)
      {
        String text = new String(cbuf, off, len);
        if (page != null)
          page.log(text);
        else
          System.out.print(text);
      }

      public void flush()
      {
        System.out.flush();
      }

      public void close()
      {
      }
    }, true);
    logPage = page;
  }

  private final LogPage logPage;

  /** The page the text goes to; null for standard output. */
  public LogPage getLogPage()
  {
    return logPage;
  }

  /** The log page this writer writes to. */
  public LogPage getWrappedLogPage()
  {
    return logPage;
  }
}
