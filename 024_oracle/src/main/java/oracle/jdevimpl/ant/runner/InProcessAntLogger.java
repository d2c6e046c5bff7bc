/*
 * Ant logger that sends build output to a log page object through two log methods found by
 * reflection. One is log(int, String); the other is log(int, String, String, String, int), which
 * also carries task name, file name and line number. Target headers and messages without a task
 * use the short form; messages from a task use the long form. setTerminated makes the next
 * taskStarted throw a BuildException.
 */
package oracle.jdevimpl.ant.runner;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class InProcessAntLogger extends DefaultLogger
{
  private static String       LINE_SEPARATOR
    = System.getProperty("line.separator");

  public InProcessAntLogger(Object logPage)
  {
    this.logPage = logPage;
    
    try
    {
      Class cls = logPage.getClass();
      // The String class is looked up once and cached in a static field. If either log method is
      // missing, the exception is swallowed and that Method field stays null.
      logMethod = cls.getMethod("log", new Class[] { Integer.TYPE, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass } );
      logWithTaskMethod = cls.getMethod("log",
                                        new Class[] { Integer.TYPE, // priority
                                                      (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, // msg
                                                      (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, // task name
                                                      (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, // file name
                                                      Integer.TYPE });
    }
    catch (NoSuchMethodException ns)
    {
      
    }
  }
  
  public void setTerminated()
  {
    this.terminated = true;
  }

  protected void printMessage(String message, PrintStream stream, int priority)
  {
    // The stream argument is ignored; everything DefaultLogger prints through this method goes to
    // the log page at the given priority.
    Integer Tint = new Integer(priority);

    invoke(logMethod, new Object[] { Tint, message });
  }


  public void taskStarted(BuildEvent event)
  {
    if (this.terminated)
      throw new BuildException("Ant Build Cancelled");
  }

  public void targetStarted(BuildEvent event)
  {
    // A header is written only when INFO is within the output level and the target has a name;
    // target "compile" produces a line separator followed by "compile:".
    if (Project.MSG_INFO <= msgOutputLevel
        && event.getTarget().getName().length() > 0)
    {
      String msg = LINE_SEPARATOR
        + event.getTarget().getName()
        + ":";

      printMessage(msg, out, Project.MSG_INFO);
    }
  }

  public void messageLogged(BuildEvent event)
  {
    if (event.getPriority() <= msgOutputLevel)
    {
      String  message = event.getMessage();

      // Messages beginning with "Assert:" are dropped before they reach the log page.
      if (message.startsWith("Assert:"))
        return;

      Task    task    = event.getTask();
      Integer Tint    = new Integer(event.getPriority());

      if (task != null)
      {
        // The task's location is wrapped in AntLocation to get the file name and line number that
        // the five-argument log method takes.
        AntLocation location = new AntLocation(task.getLocation());
        invoke(logWithTaskMethod,
               new Object[] { Tint,
                              message,
                              task.getTaskName(),
                              location.getFileName(),
                              new Integer(location.getLineNumber()) });
      }
      else
      {
        invoke(logMethod, new Object[] { Tint, message });
      }
    }
  }

  private void invoke(Method method, Object[] args)
  {
    try
    {
      // Exceptions thrown by the log page, and access failures, are discarded; that message is
      // simply not logged.
      method.invoke(logPage, args);
    }
    catch (InvocationTargetException ex)
    {
    }
    catch (IllegalAccessException ex)
    {
    }
  }
  
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnf)
    {
      // A missing core class is rethrown as NoClassDefFoundError, so callers need no checked
      // exception.
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }

  private Object      logPage;
  private Method      logMethod;
  private Method      logWithTaskMethod;
  private boolean     terminated;
  private static Class stringClass;
}
