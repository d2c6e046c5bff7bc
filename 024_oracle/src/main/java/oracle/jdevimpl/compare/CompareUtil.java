/*
 * Static helpers that read the compare options from the IDE settings, falling back to defaults
 * when none are stored. They build a compare model and word the prompt shown when a compare finds
 * no differences.
 */
package oracle.jdevimpl.compare;

import oracle.ide.Ide;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareModelFactory;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.resource.CompareArb;

public class CompareUtil
{
  private CompareUtil() {} // no instances of me

  public static final CompareModel createCompareModel(CompareContributor left, CompareContributor right)
  {
    // Contributors must be TextCompareContributors, and each gets this ignore-whitespace setting
    // before the model is built.
    CompareOptions jdevOptions = (CompareOptions) Ide.getSettings().getData(CompareOptions.KEY);
    if (jdevOptions == null)
      jdevOptions = new CompareOptions();

    (( TextCompareContributor )left).setIgnoreWhitespace(jdevOptions.getIgnoreWhitespace());
    (( TextCompareContributor )right).setIgnoreWhitespace(jdevOptions.getIgnoreWhitespace());

    // A CompareFailedException is printed and turned into a null result, which
    // CompareIdeViewer.show treats as a failed compare.
    try
    {
      return CompareModelFactory.createCompareModel(left, right);
    }
    catch (CompareFailedException cfe)
    {
      cfe.printStackTrace();
    }
    return null;
  }

  public static final boolean confirmIdenticalCompare()
  {
    CompareOptions jdevOptions = (CompareOptions) Ide.getSettings().getData(CompareOptions.KEY);
    if (jdevOptions == null)
      jdevOptions = new CompareOptions();
    String message;

    // Chooses the wording by the same ignore-whitespace setting that createCompareModel applied;
    // true from the dialog means open the compare anyway.
    if (jdevOptions.getIgnoreWhitespace())
      message = CompareArb.getString(CompareArb.COMPARE_IDENTICAL_MESSAGE_NO_WHITESPACE);
    else
      message = CompareArb.getString(CompareArb.COMPARE_IDENTICAL_MESSAGE);

    return MessageDialog.confirm(Ide.getMainWindow(), message, CompareArb.getString(CompareArb.COMPARE_IDENTICAL_TITLE), null, true);
  }
}
