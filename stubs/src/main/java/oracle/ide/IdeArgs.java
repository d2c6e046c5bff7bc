// Stand-in for the IDE host's command-line arguments: whether the IDE shows its window, and the flags it was started with.
package oracle.ide;

import java.util.Arrays;
import java.util.List;

public class IdeArgs
{
  private final List<String> args;
  private final boolean createUI;

  public IdeArgs(String[] args, boolean createUI)
  {
    this.args = Arrays.asList(args);
    this.createUI = createUI;
  }

  /** False when the IDE runs without its window (no display, or a batch run). */
  public boolean getCreateUI()
  {
    return createUI;
  }

  public boolean hasArg(String arg)
  {
    return args.contains(arg);
  }
}
