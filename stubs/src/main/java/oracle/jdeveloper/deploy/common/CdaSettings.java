// Stand-in for the deployment framework's archive-contents settings: the archives whose contents are selected.
package oracle.jdeveloper.deploy.common;

public class CdaSettings
{
  private SelectedArchives selectedArchives;

  public void setSelectedArchives(SelectedArchives selectedArchives)
  {
    this.selectedArchives = selectedArchives;
  }

  public SelectedArchives getSelectedArchives()
  {
    return selectedArchives;
  }
}
