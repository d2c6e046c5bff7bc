// Stand-in for the IDE host's copy listener: told of each resource file the build copies to the output directory.
package oracle.ide.compiler;

import java.net.URL;

public interface CopyListener
{
  default void fileCopied(URL source, URL target)
  {
  }

  /** Called before the files of project are copied to its output. */
  void initialize(oracle.ide.model.Project project);

  /** Called after the copy pass. */
  void terminate();

  /**
   * Called for each file copied: may change target[0] (where it goes); true when the listener
   * handled the file itself (it is not copied then).
   */
  boolean handleCopy(URL source, URL[] target);
}
