// Stand-in for the compare library's text model: line differences of two (or three) text contributors.
package oracle.javatools.compare.algorithm.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.github.difflib.DiffUtils;
import com.github.difflib.patch.AbstractDelta;
import com.github.difflib.patch.DeltaType;
import com.github.difflib.patch.Patch;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.DifferenceBlock;

public class TextCompareModel implements CompareModel
{
  private final TextCompareContributor first;
  private final TextCompareContributor second;
  private final TextCompareContributor ancestor;
  private final DifferenceBlock[] blocks;

  public TextCompareModel(TextCompareContributor first, TextCompareContributor second,
                          TextCompareContributor ancestor, DifferenceBlock[] blocks)
  {
    this.first = first;
    this.second = second;
    this.ancestor = ancestor;
    this.blocks = blocks;
  }

  /** Compares the lines of first and second; whitespace is ignored when either side asks for it. */
  public static TextCompareModel compare(TextCompareContributor first, TextCompareContributor second)
  {
    boolean ignoreWs = first.getIgnoreWhitespace() || second.getIgnoreWhitespace();
    List<String> a = lines(first.getTextBuffer());
    List<String> b = lines(second.getTextBuffer());
    Patch<String> patch = ignoreWs
      ? DiffUtils.diff(a, b, (x, y) -> x.replaceAll("\\s+", "").equals(y.replaceAll("\\s+", "")))
      : DiffUtils.diff(a, b);
    List<DifferenceBlock> out = new ArrayList<DifferenceBlock>();
    for (AbstractDelta<String> d : patch.getDeltas())
    {
      int type = d.getType() == DeltaType.INSERT ? DifferenceBlock.INSERT
               : d.getType() == DeltaType.DELETE ? DifferenceBlock.DELETE : DifferenceBlock.CHANGE;
      out.add(new DifferenceBlock(type, d.getSource().getPosition(), d.getSource().size(),
                                  d.getTarget().getPosition(), d.getTarget().size()));
    }
    return new TextCompareModel(first, second, null, out.toArray(new DifferenceBlock[0]));
  }

  /** The lines of a buffer, without their line ends. */
  public static List<String> lines(TextBuffer buffer)
  {
    String text = buffer.getString(0, buffer.getLength());
    if (text.isEmpty())
      return new ArrayList<String>();
    String[] parts = text.split("\\r\\n|\\r|\\n", -1);
    int n = text.endsWith("\n") || text.endsWith("\r") ? parts.length - 1 : parts.length;
    return new ArrayList<String>(Arrays.asList(parts).subList(0, n));
  }

  public CompareContributor getContributor(ContributorKind kind)
  {
    if (kind == ContributorKind.FIRST)
      return first;
    if (kind == ContributorKind.SECOND)
      return second;
    return ancestor;
  }

  public int getDifferenceCount()
  {
    return blocks.length;
  }

  public DifferenceBlock[] getDifferenceBlocks()
  {
    return blocks.clone();
  }

  public Object[] getDifferences()
  {
    return getDifferenceBlocks();
  }
}
