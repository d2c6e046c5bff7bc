package oracle.jdevimpl.webapp.editor;

/**
 * The page editors' show options. The web editing add-in initializes it when it starts; no file
 * of the code base says what it sets up there, so it sets up nothing.
 */
public final class ViewShowSupport
{
  private ViewShowSupport()
  {
  }

  /** Called once when the web editing add-in starts. */
  public static void initialize()
  {
  }
}
