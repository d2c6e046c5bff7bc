package oracle.jdevimpl.webapp.common.addins;

/**
 * The web editing add-in's support for finding the edited element in the structure pane. The add-in makes one and
 * initializes it when it starts; no file of the code base says what it registers there, so it
 * registers nothing.
 */
public final class FindInExplorerSupport
{
  /** Called once when the web editing add-in starts. */
  public void initialize()
  {
  }
}
