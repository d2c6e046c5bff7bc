package oracle.jdevimpl.uieditor;

/**
 * The palette tool chosen for the designer: the class of the component the next creation adds,
 * until the tool is used.
 */
public final class UIUtils
{
  private static String toolName;

  private UIUtils()
  {
  }

  /** The qualified class name of the chosen tool, or null. */
  public static synchronized String getToolName()
  {
    return toolName;
  }

  public static synchronized void setToolName(String name)
  {
    toolName = name;
  }

  /** The chosen tool has made its component: none is chosen any more. */
  public static synchronized void toolUsed()
  {
    toolName = null;
  }
}
