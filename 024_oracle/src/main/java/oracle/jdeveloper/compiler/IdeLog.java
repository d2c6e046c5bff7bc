package oracle.jdeveloper.compiler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.log.LogPage;
import oracle.ojc.interfaces.Storage;

/**
 * The build's log: counts errors and warnings and writes each as a Message to the log pages
 * registered for the build.
 */
public class IdeLog implements Translator.Log
{
  private final List<LogPage> pages = new CopyOnWriteArrayList<LogPage>();
  private int errors;
  private int warnings;

  /** One line of the log: "path(line,column): text". */
  public static class Message
  {
    private final String text;

    Message(String text)
    {
      this.text = text;
    }

    public String toString()
    {
      return text;
    }
  }

  public void registerAsynchronousLogPage(LogPage page)
  {
    if (page != null && !pages.contains(page))
      pages.add(page);
  }

  public void unregisterAsynchronousLogPage(LogPage page)
  {
    pages.remove(page);
  }

  public void error(Storage source, int line, int column, int errNumber, String message)
  {
    errors++;
    write(source, line, column, CompArb.getString(CompArb.ERROR_PREFIX) + ": " + message);
  }

  public void warning(Storage source, int line, int column, int errNumber, String message)
  {
    warnings++;
    write(source, line, column, CompArb.getString(CompArb.WARNING_PREFIX) + ": " + message);
  }

  public void clear(Storage source)
  {
  }

  private oracle.ide.model.Project project;
  private oracle.ide.model.Workspace workspace;

  /** The project and workspace the logged build is of. */
  public void setProject(oracle.ide.model.Project project)
  {
    this.project = project;
  }

  public void setWorkspace(oracle.ide.model.Workspace workspace)
  {
    this.workspace = workspace;
  }

  /** Ends a build logged outside the build system: the counts go back to 0. */
  public void completed()
  {
    reset();
  }

  public int nerrors()
  {
    return errors;
  }

  public int nwarnings()
  {
    return warnings;
  }

  /** Starts a new build: the counts go back to 0. */
  void reset()
  {
    errors = 0;
    warnings = 0;
  }

  private void write(Storage source, int line, int column, String text)
  {
    Message m = new Message((source != null ? source.getPath() : "") + "(" + line + "," + column + "): " + text);
    for (LogPage p : pages)
      p.log(m);
  }
}
