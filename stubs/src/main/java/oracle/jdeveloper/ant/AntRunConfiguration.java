// Stand-in for the IDE's Ant API: how to run a build file (targets, properties, output level, in or out of process, Ant home and class path).
package oracle.jdeveloper.ant;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;

public class AntRunConfiguration
{
  private URL buildfile;
  private URL antHome;
  private URL workingDirectory;
  private URL inputFile;
  private boolean useInputFile;
  private boolean inProcess = true;
  private boolean keepGoing;
  private oracle.ide.net.URLPath classPath = new oracle.ide.net.URLPath();
  private boolean includeUserJars;
  private int outputLevel = 2; // information
  private final List targetList = new ArrayList();
  private final List propertyNames = new ArrayList();
  private final List propertyValues = new ArrayList();
  private final List propertyFiles = new ArrayList();
  private final List environmentNames = new ArrayList();
  private final List environmentValues = new ArrayList();

  public URL getBuildfile() { return buildfile; }
  public void setBuildfile(URL url) { buildfile = url; }
  /** The Ant installation to use; unset, the directory holding the Ant library the IDE runs with. */
  public URL getAntHome()
  {
    if (antHome == null)
    {
      URL main = AntRunConfiguration.class.getClassLoader().getResource("org/apache/tools/ant/Main.class");
      if (main != null && "jar".equals(main.getProtocol()))
      {
        try
        {
          String jar = main.getPath().substring(0, main.getPath().indexOf("!/"));
          return new File(new URL(jar).toURI()).getParentFile().toURI().toURL();
        }
        catch (Exception e)
        {
          return null;
        }
      }
    }
    return antHome;
  }
  public void setAntHome(URL url) { antHome = url; }
  public URL getWorkingDirectory() { return workingDirectory; }
  public void setWorkingDirectory(URL url) { workingDirectory = url; }
  public URL getInputFile() { return inputFile; }
  public void setInputFile(URL url) { inputFile = url; }
  public boolean getUseInputFile() { return useInputFile; }
  public void setUseInputFile(boolean b) { useInputFile = b; }
  public boolean isInProcess() { return inProcess; }
  public void setInProcess(boolean b) { inProcess = b; }
  public boolean getKeepGoing() { return keepGoing; }
  public void setKeepGoing(boolean b) { keepGoing = b; }
  /** 0 error, 1 warning, 2 information, 3 verbose, 4 debug. */
  public int getOutputLevel() { return outputLevel; }
  public void setOutputLevel(int level) { outputLevel = level; }
  public List getTargetList() { return targetList; }
  /** Entries added to Ant's class path (none unless set). */
  public oracle.ide.net.URLPath getClassPath() { return classPath; }
  public void setClassPath(oracle.ide.net.URLPath path) { classPath = path != null ? path : new oracle.ide.net.URLPath(); }
  public boolean getIncludeUserJars() { return includeUserJars; }
  public void setIncludeUserJars(boolean b) { includeUserJars = b; }
  public List getPropertyNames() { return propertyNames; }
  public List getPropertyValues() { return propertyValues; }
  public List getPropertyFiles() { return propertyFiles; }
  public List getEnvironmentNames() { return environmentNames; }
  public List getEnvironmentValues() { return environmentValues; }
  /** The variables a separate-process run adds to its environment, paired with setEnvironmentValues by index. */
  public void setEnvironmentNames(List names) { copyInto(environmentNames, names); }
  public void setEnvironmentValues(List values) { copyInto(environmentValues, values); }
  private static void copyInto(List to, List from)
  {
    if (from == to)
      return;
    to.clear();
    if (from != null)
      to.addAll(from);
  }
  /** Arguments of the Java VM a separate-process run starts (null: none). */
  public String getJavaArgs() { return javaArgs; }
  public void setJavaArgs(String args) { javaArgs = args; }
  /**
   * The JDK a separate-process run uses, as set (null: the project's, else the IDE's default, which
   * the starter resolves); typed by the caller, since the JDK type is the code base's own.
   */
  public void setJDK(Object jdk) { this.jdk = jdk; }
  @SuppressWarnings("unchecked")
  public <T> T getJDK(Project project) { return (T) jdk; }
  private String javaArgs;
  private Object jdk;

  /** The loader Ant and the IDE's launcher are loaded from: the IDE's own. */
  public ClassLoader getAntClassLoader(Project project)
  {
    return AntRunConfiguration.class.getClassLoader();
  }

  /** The class path a build runs with: the IDE's own (it holds Ant). */
  public String getAntClassPath(Project project)
  {
    return System.getProperty("java.class.path");
  }

  private static final String PROJECT_KEY = AntRunConfiguration.class.getName();

  /** The run settings kept with project (made on first use). */
  public static AntRunConfiguration getInstance(Project project)
  {
    Object config = project.getTransientProperties().get(PROJECT_KEY);
    if (!(config instanceof AntRunConfiguration))
    {
      config = new AntRunConfiguration();
      project.getTransientProperties().put(PROJECT_KEY, config);
    }
    return (AntRunConfiguration) config;
  }

  /** Copies these settings into other (a new configuration when null) and returns it. */
  public AntRunConfiguration copyTo(AntRunConfiguration other)
  {
    AntRunConfiguration c = other == null ? new AntRunConfiguration() : other;
    c.buildfile = buildfile;
    c.antHome = antHome;
    c.workingDirectory = workingDirectory;
    c.inputFile = inputFile;
    c.useInputFile = useInputFile;
    c.inProcess = inProcess;
    c.keepGoing = keepGoing;
    c.outputLevel = outputLevel;
    c.classPath = new oracle.ide.net.URLPath(classPath);
    c.includeUserJars = includeUserJars;
    c.setTargetList(targetList);
    c.propertyNames.clear();
    c.propertyNames.addAll(propertyNames);
    c.propertyValues.clear();
    c.propertyValues.addAll(propertyValues);
    c.propertyFiles.clear();
    c.propertyFiles.addAll(propertyFiles);
    c.environmentNames.clear();
    c.environmentNames.addAll(environmentNames);
    c.environmentValues.clear();
    c.environmentValues.addAll(environmentValues);
    c.javaArgs = javaArgs;
    c.jdk = jdk;
    return c;
  }

  /** The targets to run, in order (null or empty: the buildfile's default). */
  public void setTargetList(List targets)
  {
    if (targets == targetList)
      return;
    targetList.clear();
    if (targets != null)
      targetList.addAll(targets);
  }
}
