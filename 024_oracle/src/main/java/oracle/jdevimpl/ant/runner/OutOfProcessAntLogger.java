/*
 * Ant logger for a build in a separate VM that sends its output to the IDE through
 * OutOfProcessIDEHook: it connects at build start, sends messages in between and disconnects at
 * build end. messageLogged passes the event's task along, which may be null; target headers and
 * DefaultLogger's own output go through printMessage.
 */
package oracle.jdevimpl.ant.runner;

import java.io.PrintStream;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;

public class OutOfProcessAntLogger extends DefaultLogger
{
  protected void printMessage(String message, PrintStream stream, int priority)
  {
    OutOfProcessIDEHook.sendMessage(message, priority);
  }

  public void buildStarted(BuildEvent event)
  {
    OutOfProcessIDEHook.connect();
    super.buildStarted(event);
  }

  public void buildFinished(BuildEvent event)
  {
    super.buildFinished(event);
    // Disconnects only after DefaultLogger has printed its build result through printMessage, so
    // the result is still sent.
    OutOfProcessIDEHook.disconnect();
  }

  public void targetStarted(BuildEvent event)
  {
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
    // Lower numbers are more severe; at INFO level, warnings and errors pass while verbose and
    // debug messages are dropped.
    if (event.getPriority() <= msgOutputLevel)
    {
      Task    task = event.getTask();

      OutOfProcessIDEHook.sendMessage(task, event.getMessage(), event.getPriority());
    }
  }

  private static String LINE_SEPARATOR
    = System.getProperty("line.separator");
}
