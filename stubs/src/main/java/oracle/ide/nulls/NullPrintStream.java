// Stand-in for the IDE host's print stream that throws away what is printed to it.
package oracle.ide.nulls;

import java.io.OutputStream;
import java.io.PrintStream;

public class NullPrintStream extends PrintStream
{
  /** A stream standing in for out: nothing reaches out. */
  public NullPrintStream(OutputStream out)
  {
    super(OutputStream.nullOutputStream());
  }
}
