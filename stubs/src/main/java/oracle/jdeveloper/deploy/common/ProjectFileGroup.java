// Stand-in for the IDE's deployment framework: a file group packing the files a project holds.
package oracle.jdeveloper.deploy.common;

public class ProjectFileGroup extends FileGroup
{

  public ProjectFileGroup()
  {
  }

  public ProjectFileGroup(String name)
  {
    setName(name);
  }

  public int type()
  {
    return 2;
  }

  private final SelectedProjectFiles _selectedProjectFiles = new SelectedProjectFiles();
  private final CdaSettings _cdaSettings = new CdaSettings();

  /** The project files the group starts its dependency analysis from. */
  public SelectedProjectFiles getSelectedProjectFiles()
  {
    return _selectedProjectFiles;
  }

  /** The group's dependency-analysis settings (its libraries and filters). */
  public CdaSettings getCdaSettings()
  {
    if (_cdaSettings.getSelectedArchives() == null)
      _cdaSettings.setSelectedArchives(new SelectedArchives());
    return _cdaSettings;
  }
}
