// Stand-in for the compare library's view factory: the side-by-side view of a text compare model.
package oracle.javatools.compare;

import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.compare.view.EditorPaneView;

public final class CompareViewFactory
{
  private CompareViewFactory()
  {
  }

  public static CompareView createCompareView(CompareModel model)
  {
    // a three-way model (a merge) shows its result between the sides
    if (model.getContributor(ContributorKind.ANCESTOR) != null)
      return new oracle.javatools.compare.view.wedge.WedgeCompareView((TextCompareModel) model);
    return new EditorPaneView((TextCompareModel) model);
  }
}
