// Stand-in for the IDE host's log stream: a PrintStream whose text goes to a log page (standard output when there is none).
package oracle.ide.log;

import java.io.OutputStream;
import java.io.PrintStream;

public class LogPrintStream extends PrintStream
{
  public LogPrintStream(final LogPage page)
  {
    super(new OutputStream()
    {
      public void write(int b)
      {
        write(new byte[] { (byte) b }, 0, 1);
      }

      public void write(byte[] b, int off, int len)
      {
        String text = new String(b, off, len);
        if (page != null)
          page.log(text);
        else
          System.out.print(text);
      }
    }, true);
  }
}
