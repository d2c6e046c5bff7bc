// Stand-in for the compare add-in's context keys: the contributors of the compare an IDE context shows.
package oracle.jdeveloper.compare;

import oracle.ide.Context;
import oracle.javatools.compare.CompareContributor;

public final class CompareContext
{
  private static final String CONTRIBUTORS = "oracle.jdeveloper.compare.CompareContext.contributors";

  private CompareContext()
  {
  }

  public static void setContributors(Context context, CompareContributor[] contributors)
  {
    context.setProperty(CONTRIBUTORS, contributors);
  }

  public static CompareContributor[] getContributors(Context context)
  {
    return (CompareContributor[]) context.getProperty(CONTRIBUTORS);
  }
}
