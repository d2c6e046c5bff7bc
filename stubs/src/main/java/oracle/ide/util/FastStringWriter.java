// Stand-in for the IDE host's fast string writer (oracle.ide.util.FastStringWriter): a print writer collecting text in memory; toString gives what was written.
package oracle.ide.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class FastStringWriter extends PrintWriter
{
  public FastStringWriter()
  {
    super(new StringWriter());
  }

  public String toString()
  {
    flush();
    return out.toString();
  }
}
