package oracle.jdevimpl.ant;

/**
 * The IDE's Ant preferences (kept in the client settings as "AntOptions"):
 * which targets a build file's Targets menu shows.
 */
public class AntOptions
{
  private boolean _showOnlyMainTargets;
  private boolean _showImportedTargets = true;

  /**
   * Only targets with a description, when the build file has any.
   */
  public boolean getShowOnlyMainTargets()
  {
    return _showOnlyMainTargets;
  }

  public void setShowOnlyMainTargets(boolean b)
  {
    _showOnlyMainTargets = b;
  }

  /**
   * Also the targets of the build files it imports.
   */
  public boolean getShowImportedTargets()
  {
    return _showImportedTargets;
  }

  public void setShowImportedTargets(boolean b)
  {
    _showImportedTargets = b;
  }
}
