// Stand-in for the patch library's engine: the patch that turns one side into the other, by line diff (java-diff-utils).
package oracle.javatools.patch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.difflib.DiffUtils;
import com.github.difflib.UnifiedDiffUtils;
import com.github.difflib.patch.Patch;

public class PatchEngine
{
  private final PatchContributor target;

  public PatchEngine(PatchContributor target)
  {
    this.target = target;
  }

  /** The patch from source to the engine's target: no entry when their texts have the same lines. */
  public PatchModel createModel(PatchContributor source, PatchCreateOptions options) throws java.io.IOException
  {
    PatchIndexFile from = source.getIndexFile();
    PatchIndexFile to = target.getIndexFile();
    List<String> a = lines(from != null ? from.getText() : "");
    List<String> b = lines(to != null ? to.getText() : "");
    Patch<String> patch = options != null && options.isIgnoreWhitespace()
      ? DiffUtils.diff(a, b, (x, y) -> x.replaceAll("\\s+", "").equals(y.replaceAll("\\s+", "")))
      : DiffUtils.diff(a, b);
    if (patch.getDeltas().isEmpty())
      return new PatchModel(new PatchEntry[0]);
    String oldName = source.getName() + (from != null ? "\t" + from.getHeaderLabel() : "");
    String newName = target.getName() + (to != null ? "\t" + to.getHeaderLabel() : "");
    List<String> diff = UnifiedDiffUtils.generateUnifiedDiff(oldName, newName, a, patch, 3);
    return new PatchModel(new PatchEntry[] { new PatchEntry(source.getName(), target.getName(), diff) });
  }

  static List<String> lines(String text)
  {
    if (text.isEmpty())
      return new ArrayList<String>();
    String[] parts = text.split("\\r\\n|\\r|\\n", -1);
    int n = text.endsWith("\n") || text.endsWith("\r") ? parts.length - 1 : parts.length;
    return new ArrayList<String>(Arrays.asList(parts).subList(0, n));
  }
}
