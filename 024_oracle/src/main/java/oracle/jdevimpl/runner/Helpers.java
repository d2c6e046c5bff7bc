package oracle.jdevimpl.runner;

import java.net.ServerSocket;
import java.util.EventObject;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.resource.ControlsArb;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * Helpers for other classes in the package.
 */
public final class Helpers {

  /**
   * @return <code>true</code> if the source of the event of <code>context</code> is
   *                <code>source</code>.
   */
  public static boolean contextMatchesSource(Context context, Object source) {
    // Compares by identity. With no event, the context matches only a null source.
    EventObject e = context.getEvent();
    Object eSource = (e != null) ? e.getSource() : null;

    return (eSource == source);
  }

  /**
   * @return an available local port, zero if there is no one.
   */
  public static int getLocalPort() {
    // Port 0 lets the OS choose a free port. The socket is closed before returning so the caller
    // can bind that port. Any failure prints the trace and returns 0.
    try {
      ServerSocket available = new ServerSocket(0);
      int port = available.getLocalPort();
      available.close();
      return port;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return 0;
  }

  /**
   * @return an available local port between <code>min</code> and
   *                <code>max</code> if available, zero otherwise.
   */
  public static int getLocalPort(int min, int max) {
    // The range is inclusive, and the first port that binds wins. If min > max, the result is 0.
    for (int port = min; port <= max; port++) {
      try {
        ServerSocket available = new ServerSocket(port);
        available.close();
        return port;
      } catch (Exception e) {
        // try the next port
      }
    }

    return 0;
  }

  /**
   * Return the active JDK definition for the given project.
   */
  public static JDK getActiveJdkDefinition(Project project) {
    JProjectLibraries libs = JProjectLibraries.getInstance(project);
    if (libs != null)
      return libs.getJDK();
    return null;
  }

  public static Icon getUpArrowIcon() {
    return ControlsArb.getIcon(2);
  }

  public static Icon getDownArrowIcon() {
    return ControlsArb.getIcon(1);
  }
}
