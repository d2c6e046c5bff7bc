/*
 * Starts Ant in a separate Java VM and relays its logging back to the IDE. start opens a loopback
 * server socket, builds the command line in buildCommand with the port as a system property, and
 * launches the VM. A reader thread then decodes the build's messages and input requests in
 * readMessages and writes them to the log page. Afterwards it stores the exit code and signals
 * that the run finished, and waitForProcess joins that thread before reading the code.
 */
package oracle.jdevimpl.ant.runner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdeveloper.externaltools.macro.MacroRegistry;

/**
 * Runs Ant in a VM of its own. The build logs through OutOfProcessAntLogger, which connects back
 * to a local port (OutOfProcessIDEHook.ANT_PORT_PROPERTY) and sends its messages and input
 * requests; they are written to the process's log page here.
 */
public class OutOfProcessAntStarter extends AntStarter
{
  // Commands sent by OutOfProcessIDEHook
  private static final int SERVER_COMMAND_MESSAGE = 0;
  private static final int SERVER_COMMAND_TASK_MESSAGE = 1;
  private static final int SERVER_COMMAND_INPUT_REQUEST = 2;

  private Process process;
  private Thread reader;

  protected OutOfProcessAntStarter(AntProcess runProcess)
  {
    super(runProcess);
  }

  public boolean start()
  {
    final AntLogPage logPage = (AntLogPage) runProcess.getLogPage();
    try
    {
      // Port 0 lets the system pick a free port, and the backlog of 1 fits the single connection
      // the build makes back.
      final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      ProcessBuilder pb = new ProcessBuilder(buildCommand(server.getLocalPort()));
      pb.directory(runProcess.getStartDirectory());
      pb.redirectErrorStream(true);
      String[] env = runProcess.getStartEnvironmentParams();
      if (env != null)
      {
        // When the run supplies its own environment, the inherited one is cleared, so the VM sees
        // only the listed variables; each entry is split at its first '=', so "A=b=c" sets A to
        // "b=c".
        pb.environment().clear();
        for (int i = 0; i < env.length; i++)
        {
          int eq = env[i].indexOf('=');
          pb.environment().put(env[i].substring(0, eq), env[i].substring(eq + 1));
        }
      }
      try
      {
        process = pb.start();
      }
      catch (IOException ioe)
      {
        // Otherwise the socket would stay open with no thread to close it; the rethrown exception
        // reaches the outer catch, which records it and returns false.
        server.close();
        throw ioe;
      }
      // Messages are read until the connection ends, then the exit code is stored before
      // runProcess and this starter are told the run finished, so the code is already set when
      // either hears of it.
      reader = new Thread("Apache Ant (out of process)")
      {
        public void run()
        {
          readMessages(server, logPage);
          try
          {
            setExitCode(Integer.valueOf(process.waitFor()));
          }
          catch (InterruptedException ie)
          {
          }
          runProcess.finished();
          OutOfProcessAntStarter.this.finished();
        }
      };
      reader.start();
      return true;
    }
    catch (IOException ioe)
    {
      setStartException(ioe);
      return false;
    }
  }

  private List buildCommand(int port)
  {
    AntRunConfiguration rc = ((AntProcess) runProcess).getAntRunConfiguration();
    Context context = runProcess.getContext();
    List cmd = new ArrayList();
    // the run configuration's JDK, else the project's, else the IDE's default; its VM arguments
    oracle.jdeveloper.library.JDK jdk = rc.getJDK(context.getProject());
    if (jdk == null && context.getProject() != null)
      jdk = oracle.jdeveloper.model.JProjectLibraries.getInstance(context.getProject()).getJDK();
    if (jdk == null)
      jdk = oracle.jdeveloper.library.JLibraryManager.getDefaultJDK();
    java.net.URL exe = jdk != null ? jdk.getJavaExecutable() : null;
    cmd.add(exe != null ? URLFileSystem.getPlatformPathName(exe)
                         : System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    if (rc.getJavaArgs() != null && rc.getJavaArgs().trim().length() > 0)
      cmd.addAll(java.util.Arrays.asList(rc.getJavaArgs().trim().split("\\s+")));
    cmd.add("-classpath");
    cmd.add(rc.getAntClassPath(context.getProject()));
    cmd.add("-D" + OutOfProcessIDEHook.ANT_PORT_PROPERTY + "=" + port);
    cmd.add("org.apache.tools.ant.Main");
    cmd.add("-logger");
    cmd.add(OutOfProcessAntLogger.class.getName());
    cmd.add("-buildfile");
    cmd.add(URLFileSystem.getPlatformPathName(rc.getBuildfile()));
    // Indexed by the output level, which AntMainPage stores as its combo index: 0 and 1 (Errors,
    // Warnings) both give -quiet, 2 (Information) adds no flag, 3 gives -verbose and 4 -debug.
    String[] levels = { "-quiet", "-quiet", null, "-verbose", "-debug" };
    if (levels[rc.getOutputLevel()] != null)
      cmd.add(levels[rc.getOutputLevel()]);
    if (rc.getKeepGoing())
      cmd.add("-keep-going");
    if (rc.getUseInputFile())
      cmd.add("-Dant.input.properties=" + URLFileSystem.getPlatformPathName(rc.getInputFile()));
    MacroRegistry registry = ExternalToolManager.getExternalToolManager().getMacroRegistry();
    // Names and values are walked in step, so the nth name takes the nth value, expanded by the
    // macro registry when one exists.
    Iterator values = rc.getPropertyValues().iterator();
    for (Iterator names = rc.getPropertyNames().iterator(); names.hasNext(); )
    {
      String value = (String) values.next();
      cmd.add("-D" + names.next() + "=" + (registry != null ? registry.expand(value, context) : value));
    }
    for (Iterator files = rc.getPropertyFiles().iterator(); files.hasNext(); )
    {
      cmd.add("-propertyfile");
      cmd.add(files.next());
    }
    cmd.addAll(rc.getTargetList());
    return cmd;
  }

  private void readMessages(ServerSocket server, AntLogPage logPage)
  {
    try
    {
      // The 500 ms accept timeout turns the wait into a poll, so a VM that ends before connecting
      // is noticed instead of blocking forever.
      server.setSoTimeout(500);
      Socket socket = null;
      // wait for the build to connect, unless it ends first (it could not start Ant)
      while (socket == null)
      {
        try
        {
          socket = server.accept();
        }
        catch (java.net.SocketTimeoutException ste)
        {
          if (!process.isAlive())
            break;
        }
      }
      server.close();
      if (socket == null)
      {
        // No connection means Ant never reached its logger; what the VM printed tells why.
        copyOutput(logPage);
        return;
      }
      DataInputStream in = new DataInputStream(socket.getInputStream());
      DataOutputStream out = new DataOutputStream(socket.getOutputStream());
      try
      {
        // Each record starts with an int command, and its fields must be read in the order the
        // logger writes them or the stream falls out of step.
        while (true)
        {
          int command = in.readInt();
          if (command == SERVER_COMMAND_MESSAGE)
          {
            int priority = in.readInt();
            logPage.log(priority, in.readUTF());
          }
          else if (command == SERVER_COMMAND_TASK_MESSAGE)
          {
            String task = in.readUTF();
            String file = in.readUTF();
            int line = in.readInt();
            int priority = in.readInt();
            logPage.log(priority, in.readUTF(), task, file, line);
          }
          else if (command == SERVER_COMMAND_INPUT_REQUEST)
          {
            // The reply is a boolean saying whether an answer follows, then the answer; the flush
            // sends it at once. An empty choice list is passed on as null.
            String prompt = in.readUTF();
            String[] choices = new String[in.readInt()];
            for (int i = 0; i < choices.length; i++)
              choices[i] = in.readUTF();
            String answer = new AntInputHandler().getInput(prompt, choices.length > 0 ? choices : null);
            out.writeBoolean(answer != null);
            if (answer != null)
              out.writeUTF(answer);
            out.flush();
          }
        }
      }
      catch (IOException eof)
      {
        // the build closed the connection
      }
      socket.close();
      // copyOutput reads the VM's merged output and error until the stream ends.
      copyOutput(logPage);
    }
    catch (IOException ioe)
    {
      setStartException(ioe);
    }
  }

  /** Output the build wrote outside the logger (a failure to start Ant, say). */
  private void copyOutput(AntLogPage logPage) throws IOException
  {
    InputStream s = process.getInputStream();
    byte[] b = s.readAllBytes();
    if (b.length > 0)
      logPage.log(new String(b));
  }

  public boolean canTerminate()
  {
    return process != null;
  }

  public void terminate()
  {
    if (process != null)
      process.destroy();
  }

  /**
   * Joins the reader thread so the exit code it stores is set; if interrupted, the VM is
   * destroyed, and -1 is returned when no code was stored.
   */
  public int waitForProcess()
  {
    try
    {
      if (reader != null)
        reader.join();
    }
    catch (InterruptedException ie)
    {
      terminate();
    }
    Integer code = getExitCode();
    return code != null ? code.intValue() : -1;
  }
}
