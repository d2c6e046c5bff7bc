// Stand-in for the IDE's null objects: a PrintWriter that discards what it is given.
package oracle.ide.nulls;

import java.io.PrintWriter;
import java.io.Writer;

public class NullPrintWriter extends PrintWriter
{
  public NullPrintWriter()
  {
    super(Writer.nullWriter());
  }
}
