// Stand-in for the IDE host's starter: what one run process starts (a command line run as a child process, in a start directory).
package oracle.ide.runner;

import java.io.File;

public abstract class Starter
{
  /** The command line of the child process. */
  public abstract String[] getCommand();

  /** The directory the child process starts in; null for the IDE's current directory. */
  public File getStartDirectory()
  {
    return null;
  }
}
