/*
 * Runs an Ant build described by an AntRunConfiguration as an IDE run process, and picks an
 * in-process or out-of-process starter from that configuration. start tells each registered
 * AntListener the build began, saves open work if the IDE option asks for it, then hands control
 * to the base class. started and finished mark the build's start and end on the Ant log page, and
 * finished tells the listeners again. setListeners must be called before start or finished,
 * because both iterate that list. The starter takes its working directory and environment from the
 * configuration; configured values are macro-expanded and merged over variables read from a
 * spawned shell command.
 */
package oracle.jdevimpl.ant.runner;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.SaveAllCommand;
import oracle.ide.log.LogPage;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.RunProcessListener;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalToolManager;
import oracle.jdeveloper.externaltools.macro.MacroRegistry;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.validator.AntValidatorCallback;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class AntProcess extends RunProcess 
{
  public AntProcess(AntRunConfiguration cfg, Context context) 
  {
    super(context);
    runConfiguration = cfg;
    // 4 is Ant's debug output level
    logCommandString = cfg.getOutputLevel() == 4;
  }

  public void setRunProcessListener(RunProcessListener l) 
  {
    runProcessListener = l;
  }
  
  public void setListeners(List listeners)
  {
    this.listeners = listeners;
  }

  public AntRunConfiguration getAntRunConfiguration() 
  { 
    return runConfiguration; 
  }

  /**
   * Starts the build, then blocks in the starter's waitForProcess; the in-process starter returns
   * the launcher's exit code there, or -1 when it has none.
   */
  public int execAndWait() 
  {
    start();
    return starter.waitForProcess();
  }

  public Exception getExecException() 
  {
    return starter.getStartException();
  }

  // RunProcess impl

  public String  getShortLabel()           
  { 
    return AntArb.getString(AntArb.ANT_PROCESS_LABEL); 
  }

  public String  getProcessLabelPrefix()   
  { 
    return getShortLabel(); 
  }

  public String  getShortLabelWithPrefix() 
  { 
    return getShortLabel(); 
  }

  public String  getLongLabel()            
  { 
    return getShortLabel(); 
  }

  public Icon    getIcon()                 
  { 
    return AntArb.getIcon(AntArb.ANT_ICON); 
  }

  // RunProcessImpl impl

  protected LogPage makeLogPage(boolean show)
  {
    // Every run reuses the one Ant log page for this context and clears it, so a new build never
    // shows the previous build's output; the show flag is not consulted.
    AntLogPage lp = AntLogPage.getAntLogPage(context);
    lp.clearAll();
    return lp;
  }

  // AbstractRunProcess impl
  
  protected void determineTargetAndStarter()
  {
    // The starter is built at most once per process; the configuration's in-process flag chooses
    // between running Ant on an IDE thread and the out-of-process starter.
    if (starter == null)
    {
      if (runConfiguration.isInProcess())
        starter = new InProcessAntStarter(this);
      else
        starter = new OutOfProcessAntStarter(this);
    }
  }
  
  public void start()
  {
    // Listeners are told the build started before any saving happens and before the base class
    // launches anything.
    for (Iterator iter = listeners.iterator(); iter.hasNext();)
    {
      AntListener l = (AntListener) iter.next();
      l.buildStarted(runConfiguration);
    }
    saveAll();
    super.start();
  }

  public void started()
  {
    super.started();
    ((AntLogPage) getLogPage()).buildStarted();
    checkBuildfile();
  }

  /** The build file's tasks are checked first: what one lacks shows in the log above the build's output. */
  private void checkBuildfile()
  {
    URL buildfile = runConfiguration.getBuildfile();
    final String name = URLFileSystem.getFileName(buildfile);
    try (java.io.InputStream in = URLFileSystem.openInputStream(buildfile))
    {
      javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      // Only problems the validator reports through the handler's error callback reach the log,
      // each prefixed with the build file's name, e.g. "build.xml: " followed by the parser
      // message.
      AntValidatorCallback.validate(f.newDocumentBuilder().parse(in), new DefaultHandler()
      {
        public void error(SAXParseException e)
        {
          log(name + ": " + e.getMessage() + "\n");
        }
      });
    }
    catch (Exception e)
    {
      // a build file that can't be read or parsed is reported by Ant itself
    }
  }
  
  public void finished()
  {
    // Order is base-class completion, then each listener's buildFinished, then the log page's
    // end-of-build marker.
    super.finished();
    for (Iterator iter = listeners.iterator(); iter.hasNext();)
      ((AntListener) iter.next()).buildFinished(runConfiguration);
    ((AntLogPage) getLogPage()).buildFinished();
  }

  public File getStartDirectory()
  {
    // Returns null when the configuration has no working directory.
    URL url = runConfiguration.getWorkingDirectory();
    if (url != null)
      return new File(URLFileSystem.getPath(url));
    else
      return null;
  }

  
  public String[] getStartEnvironmentParams()
  {
    // With no configured variables this returns null instead of the inherited environment;
    // otherwise the whole inherited environment is rebuilt and configured names replace inherited
    // ones. Names and values are paired by index, so the values list must be at least as long as
    // the names list. Example: a configured FOO with value bar yields "FOO=bar" in the array
    // alongside every inherited NAME=value entry.
    List envNames = runConfiguration.getEnvironmentNames();
    if (!envNames.isEmpty())
    {
      // Each call spawns a fresh shell command to read the current environment.
      Map env = AntProcess.getenv();
      List envValues = runConfiguration.getEnvironmentValues();
      MacroRegistry registry = ExternalToolManager.getExternalToolManager().getMacroRegistry();
      int len = envNames.size();
      for (int ii = 0; ii < len; ii++)
      {
        String name = (String) envNames.get(ii);
        String value = (String) envValues.get(ii);
        value = registry.expand(value, this.context);
        env.put(name, value);
      }
      ArrayList collection = new ArrayList();
      for (Iterator iter = env.keySet().iterator(); iter.hasNext();)
      {
        String key = (String) iter.next();
        String value = (String) env.get(key);
        StringBuffer buffer = new StringBuffer().append(key);
        buffer.append("=");
        buffer.append(value);
        collection.add(buffer.toString());
      }
      return (String[]) collection.toArray(new String[0]);
    }
    else
      return null;
  }

  /**
   * Parses each output line of the platform's environment command at its first '='. Lines with no
   * '=', or that start with '=', are skipped, and a later duplicate key overwrites an earlier one;
   * "A=b=c" gives key A and value "b=c". On an IOException the pairs read so far are returned,
   * possibly none.
   */
  public static Map getenv()
  {
    Map vars  = new HashMap();
    try
    {
      String command = getEnvCommand();
      Process p = Runtime.getRuntime().exec(command);
      BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
      try
      {
        String line;
        while ((line = in.readLine()) != null)
        {
          int idx = line.indexOf('=');
          if (idx > 0)
          {
            String key = line.substring(0,idx);
            String value = line.substring(idx+1);
            vars.put(key, value);
          }
        }
      }
      finally
      {
        // The child process is destroyed and its streams closed whether reading finished or
        // failed.
        p.destroy();
        p.getOutputStream().close();
        p.getErrorStream().close();
        in.close();
      }
    }
    catch (IOException e)
    {
    }
    return vars;
  }

  private static String getEnvCommand()
  {
    // Matching is on the lower-cased os.name: a name containing "windows 9" uses command.com; one
    // containing "nt", "windows 2000" or "windows xp" uses cmd.exe; every other name runs env.
    String name = System.getProperty("os.name");
    String command;
    name = name.toLowerCase();
    if (name.indexOf("windows 9") > -1) 
      command = "command.com /c set";
    else if (name.indexOf("nt") > -1
             || name.indexOf("windows 2000") > -1
             || name.indexOf("windows xp") > -1) 
      command = "cmd.exe /c set";
    else 
    {
      command = "env";
    }
    return command;
  }

  private void saveAll()
  {
    // Saving happens only when the save-before-compile option is on, and it runs through
    // IdeUtil.runNow. Any exception from the save is swallowed, so the build still starts.
    if (Ide.getEnvironOptions().getSaveBeforeCompile())
      IdeUtil.runNow(new Runnable() {
        public void run() {
          try {
            SaveAllCommand.saveAll(); 
          } catch (Exception e) {}
        }
      });
  }
  
  private AntRunConfiguration       runConfiguration;
  private List                      listeners;

}
