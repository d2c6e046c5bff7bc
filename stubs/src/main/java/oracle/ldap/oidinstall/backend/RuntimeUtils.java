// Stands in for the directory installer's RuntimeUtils: runs a command, feeding it input lines that are not echoed.
package oracle.ldap.oidinstall.backend;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Iterator;

import oracle.ias.repca.process.ProcessCommandList;
import oracle.ias.repca.process.ProcessInputQueue;

public class RuntimeUtils
{
  /**
   * Runs the command, writes each queued input as a line on its standard input (the lines may
   * hold passwords, so they are never printed), copies its output to System.out and waits for it.
   *
   * @throws Exception when the command cannot start or ends with a non-zero status
   */
  public void executeSecureCmd(ProcessCommandList cmd, ProcessInputQueue input) throws Exception
  {
    ProcessBuilder pb = new ProcessBuilder(cmd.getCommands());
    pb.redirectErrorStream(true);
    Process p = pb.start();
    try (OutputStream in = p.getOutputStream())
    {
      for (Iterator it = input.getInputs().iterator(); it.hasNext(); )
        in.write((it.next() + "\n").getBytes());
    }
    InputStream out = p.getInputStream();
    PrintStream console = System.out;
    byte[] buf = new byte[4096];
    int n;
    while ((n = out.read(buf)) > 0)
      console.write(buf, 0, n);
    console.flush();
    int status = p.waitFor();
    if (status != 0)
      throw new Exception("Command " + cmd.getCommands().get(0) + " ended with status " + status);
  }
}
