package oracle.jdevimpl;

import oracle.ideimpl.AddinLoader;

/**
 * Starts the add-ins on the test class path once per test run, as the IDE start does.
 */
public final class IdeTestStart
{
  private static AddinLoader loader;

  private IdeTestStart()
  {
  }

  public static synchronized AddinLoader start() throws Exception
  {
    if (loader == null)
    {
      // the host's naming context, as the IDE start sets it up
      Class.forName("oracle.ide.IdeMain");
      // with a display the add-ins start with the IDE's main window (the window tests' IDE), once a VM
      if (!java.awt.GraphicsEnvironment.isHeadless())
        oracle.ide.WindowUser.start();
      loader = new AddinLoader();
      loader.loadAddins(IdeTestStart.class.getClassLoader());
    }
    return loader;
  }
}
