package oracle.jdevimpl.externaltools.program;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.NodeUtil;
import oracle.ide.runner.RunProcessListener;
import oracle.ide.runner.SimpleProcess;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdeveloper.externaltools.ToolRunException;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**A tool that allows you to launch OS programs
 */
public class ExternalProgramTool extends ExternalTool
{
  /**The command to execute
   */
  private String m_command;
  private String m_workingDirectory;
  /**The command-line arguments string
   */
  private String m_arguments;

  /**Stores the icon that's used by default for all "program" based
   * external tools.
   */
  private static Icon s_defaultIcon;

  /**Underlying constructor.*/
  public ExternalProgramTool()
  {
    super();
  }


  /**Return a "generic program launcher" icon
   */
  @Override
  public Icon getIconWhenRequired()
  {
    // One icon is created on first use and shared by every program tool.
    if(s_defaultIcon == null)
    {
      // The image is looked up next to this class, in its package.
      s_defaultIcon = new ImageIcon((programToolClass!=null ? programToolClass : (programToolClass=loadClass("oracle.jdevimpl.externaltools.program.ExternalProgramTool"))).getResource("programtool.gif"));
    }
    return s_defaultIcon;
  }


  /**Returns the command to execute on activation
   */
  public String getExecutable()
  {
    return m_command;
  }


  /**Sets the command to execute on activation
   */
  public void setExecutable(String command)
  {
    m_command = command;
  }


  /**Returns the working directory for the process
   */
  public String getRunDirectory()
  {
    return m_workingDirectory;
  }


  /**Sets the working directory for the process
   */
  public void setRunDirectory(String workingDirectory)
  {
    m_workingDirectory = workingDirectory;
  }


  /**Returns the command-line arguments string
   */
  public String getArguments()
  {
    return m_arguments;
  }


  /**Sets the command-line arguments
   */
  public void setArguments(String arguments)
  {
    m_arguments = arguments;
  }


  /**Builds the command-line array for exec().
   */

  private static String[] buildCmdArray(String program, String arguments)
  {
    ArrayList l = new ArrayList();

    l.add(program);

    // Quotes and spaces come back as tokens of their own, so a quote can group words. For example,
    // -a "b c" d gives [program, -a, b c, d]. A null arguments string makes the tokenizer throw.
    StringTokenizer tok = new StringTokenizer(arguments, "\" ", true);
    boolean inQuote = false;
    StringBuffer  quoteBuffer = null;
    String lastToken = null;

    while (tok.hasMoreTokens())
    {
      String token = tok.nextToken();

      // Each quote switches quote mode. A closing quote adds what was gathered, so "" adds an
      // empty argument.
      if ("\"".equals(token)) {
        if (inQuote)
        {
          inQuote = false;
          l.add(quoteBuffer.toString());
          quoteBuffer = null;
        }
        else
        {
          inQuote = true;
          quoteBuffer = new StringBuffer(lastToken != null ? lastToken : "");
          lastToken = null;
        }
      }
      else if (" ".equals(token))
      {
        if (inQuote)
        {
          quoteBuffer.append(token);
        }
        else
        {
          // Outside quotes a space ends the pending word. Runs of spaces add nothing.
          if (lastToken != null)
          {
            l.add(lastToken);
            lastToken = null;
          }
        }
      }
      else
      {
        if (inQuote)
        {
          quoteBuffer.append(token);
        }
        else
        {
          lastToken = token;
        }
      }
    }

    if (lastToken != null)
    {
      l.add(lastToken);
    }

    // With no closing quote, the gathered text still becomes the last argument.
    if (inQuote && (quoteBuffer != null))
    {
      // no terminating quote that appears as the last token on the line
      l.add(quoteBuffer.toString());
    }

    String[] cmdArray = new String[l.size()];
    l.toArray(cmdArray);

    return cmdArray;
  }


  /**Runs the program defined in this tool.
   * <p>If buffer reloading is enabled, the open buffers are reloaded
   * once the process has finished.
   */
  @Override
  public void run(final ExternalToolManager mgr, Context ctx)
    throws ToolRunException
  {
    String expandedExec = mgr.getMacroRegistry().expand(m_command, ctx);
    String expandedRunDir = mgr.getMacroRegistry().expand(m_workingDirectory, ctx);
    String expandedArguments = mgr.getMacroRegistry().expand(m_arguments, ctx);

    final SimpleProcess simpleProcess =
                           new SimpleProcess(buildCmdArray(expandedExec, expandedArguments));

    simpleProcess.setLabel(StringUtils.stripMnemonic(super.getCaption()));

    // A null or blank directory leaves the process working directory unset.
    if (expandedRunDir != null && expandedRunDir.trim().length() != 0)
    {
      File f = new File(expandedRunDir);

      // A missing directory needs the user's consent. Declining cancels the run, and confirming
      // still passes the missing directory on.
      if (!f.exists() || !f.isDirectory())
      {
        boolean b =
          MessageDialog.confirm(ctx.getView().getGUI(),
                                     ExternalToolsArb.getString(ExternalToolsArb.RUN_IN_BAD_DIRECTORY),
                                     ExternalToolsArb.getString(ExternalToolsArb.RUN_IN_BAD_DIRECTORY_TITLE),
                                     null);

        if (!b) {
          return;
        }
      }

     simpleProcess.setWorkingDirectory(f);
    }

    if (getReloadBuffers())
    {
      // Timestamps are taken before exec, so the reload afterwards compares against the state
      // before the run.
      final HashMap timestampMap = new HashMap();
      NodeUtil.storeAllTimestamps(timestampMap);

      simpleProcess.setRunProcessListener(new RunProcessListener()
      {
        @Override
        public void processFinished(int exitCode)
        {
          NodeUtil.reloadBuffers(timestampMap);
          // The listener removes itself after the first finish.
          simpleProcess.setRunProcessListener(null);
        }
      });
    }

    simpleProcess.exec();

    // A failed start is reported through getExecException rather than thrown.
    if (simpleProcess.getExecException() != null)
    {
      MessageDialog.error(Ide.getMainWindow(), new StringBuffer().append(ExternalToolsArb.format(ExternalToolsArb.RUN_TOOL_EXCEPTION, getCaption())).toString(), ExternalToolsArb.getString(ExternalToolsArb.RUN_TOOL_EXCEPTION_TITLE), null);
    }
  }


  /**Copies this ExternalProgramTool to target.
   */
  public Object copyTo(Object target)
  {
    // A null target gets a new tool. Any other target must be an ExternalProgramTool, or the cast
    // fails.
    ExternalProgramTool copy = target != null
      ? (ExternalProgramTool)target
      : new ExternalProgramTool();
    copyToImpl(copy);
    return copy;
  }


  /**Copies all properties to target.
   */
  public void copyToImpl(ExternalTool et)
  {
    // The base class properties are copied first, then the program fields.
    super.copyToImpl(et);
    ExternalProgramTool ept = (ExternalProgramTool)et;
    ept.setExecutable(getExecutable());
    ept.setRunDirectory(getRunDirectory());
    ept.setArguments(getArguments());
  }


  /**Returns the type descriptor class for this tool.
   */
  @Override
  public Class getType()
  {
    // The type class is loaded by name once and then cached.
    return programTypeClass!=null ? programTypeClass : (programTypeClass=loadClass("oracle.jdevimpl.externaltools.program.ExternalProgramType"));
  }


  private static Class programTypeClass;
  private static Class programToolClass;

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // A missing class is turned into an Error, so callers need no checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
