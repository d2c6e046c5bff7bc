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

  private SelectionRules _beforeFilters = new SelectionRules();
  private SelectionRules _duringFilters = new SelectionRules();
  private SelectionRules _afterFilters = new SelectionRules();

  /** The filters applied to the starting classes, before the dependency search. */
  public SelectionRules getBeforeFilters()
  {
    return _beforeFilters;
  }

  /** The filters a class found during the search must pass to be followed. */
  public SelectionRules getDuringFilters()
  {
    return _duringFilters;
  }

  /** The filters applied to the classes found, after the search. */
  public SelectionRules getAfterFilters()
  {
    return _afterFilters;
  }
}
