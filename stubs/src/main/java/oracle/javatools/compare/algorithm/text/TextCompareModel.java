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

  /** The regions of a three-way merge, one a difference block (null in a two-way compare). */
  private MergeRegion[] regions;
  /** The ancestor's lines the merge started from. */
  private List<String> base;

  /** One region of the ancestor that one side or both changed. */
  private static final class MergeRegion
  {
    int baseStart;
    int baseEnd;
    List<String> firstLines;
    List<String> secondLines;
    boolean conflict;
    /** The side taken for a conflict (FIRST or SECOND), null while unresolved. */
    ContributorKind resolution;
  }

  /** A change of one side against the ancestor: lines [start, end) of the ancestor become lines. */
  private static final class Change
  {
    final int start;
    final int end;
    final List<String> lines;

    Change(int start, int end, List<String> lines)
    {
      this.start = start;
      this.end = end;
      this.lines = lines;
    }
  }

  private static List<Change> changes(List<String> from, List<String> to)
  {
    List<Change> l = new ArrayList<Change>();
    for (AbstractDelta<String> d : DiffUtils.diff(from, to).getDeltas())
      l.add(new Change(d.getSource().getPosition(), d.getSource().getPosition() + d.getSource().size(),
                       new ArrayList<String>(d.getTarget().getLines())));
    return l;
  }

  /** The ancestor's lines [start, end) with the side's changes that lie in them applied. */
  private static List<String> apply(List<String> base, int start, int end, List<Change> changes)
  {
    List<String> out = new ArrayList<String>();
    int at = start;
    for (Change c : changes)
    {
      out.addAll(base.subList(at, c.start));
      out.addAll(c.lines);
      at = c.end;
    }
    out.addAll(base.subList(at, end));
    return out;
  }

  /**
   * A three-way merge: the changes first and second made to the ancestor. A region only one side
   * changed (or both alike) is merged at once; a region both changed differently is a conflict
   * that keeps the ancestor's lines until a side is taken (resolve). The ancestor's buffer is
   * rewritten with the merge result.
   */
  public static TextCompareModel merge(TextCompareContributor first, TextCompareContributor second,
                                       TextCompareContributor ancestor)
  {
    List<String> b = lines(ancestor.getTextBuffer());
    List<String> f = lines(first.getTextBuffer());
    List<String> sec = lines(second.getTextBuffer());
    List<Change> cf = changes(b, f);
    List<Change> cs = changes(b, sec);
    List<MergeRegion> regions = new ArrayList<MergeRegion>();
    List<DifferenceBlock> blocks = new ArrayList<DifferenceBlock>();
    int i = 0, j = 0, shiftFirst = 0, shiftSecond = 0;
    while (i < cf.size() || j < cs.size())
    {
      boolean takeFirst = j >= cs.size() || (i < cf.size() && cf.get(i).start <= cs.get(j).start);
      Change c = takeFirst ? cf.get(i) : cs.get(j);
      int start = c.start, end = c.end;
      List<Change> ofFirst = new ArrayList<Change>(), ofSecond = new ArrayList<Change>();
      // take in every change of either side that overlaps or touches the region
      boolean grew = true;
      while (grew)
      {
        grew = false;
        if (i < cf.size() && cf.get(i).start <= end && (cf.get(i).start >= start || ofFirst.isEmpty()))
        {
          ofFirst.add(cf.get(i));
          end = Math.max(end, cf.get(i++).end);
          grew = true;
        }
        if (j < cs.size() && cs.get(j).start <= end && (cs.get(j).start >= start || ofSecond.isEmpty()))
        {
          ofSecond.add(cs.get(j));
          end = Math.max(end, cs.get(j++).end);
          grew = true;
        }
      }
      MergeRegion r = new MergeRegion();
      r.baseStart = start;
      r.baseEnd = end;
      r.firstLines = apply(b, start, end, ofFirst);
      r.secondLines = apply(b, start, end, ofSecond);
      r.conflict = !ofFirst.isEmpty() && !ofSecond.isEmpty() && !r.firstLines.equals(r.secondLines);
      regions.add(r);
      blocks.add(new DifferenceBlock(DifferenceBlock.CHANGE, start + shiftFirst, r.firstLines.size(),
                                     start + shiftSecond, r.secondLines.size()));
      shiftFirst += r.firstLines.size() - (end - start);
      shiftSecond += r.secondLines.size() - (end - start);
    }
    TextCompareModel model = new TextCompareModel(first, second, ancestor, blocks.toArray(new DifferenceBlock[0]));
    model.base = b;
    model.regions = regions.toArray(new MergeRegion[0]);
    model.writeMergeResult();
    return model;
  }

  /** The merge result: the ancestor with every region merged or, for an open conflict, as it was. */
  private void writeMergeResult()
  {
    StringBuilder sb = new StringBuilder();
    int at = 0;
    for (MergeRegion r : regions)
    {
      for (String l : base.subList(at, r.baseStart))
        sb.append(l).append('\n');
      List<String> lines = !r.conflict ? (r.firstLines.equals(base.subList(r.baseStart, r.baseEnd)) ? r.secondLines : r.firstLines)
                         : r.resolution == ContributorKind.FIRST ? r.firstLines
                         : r.resolution == ContributorKind.SECOND ? r.secondLines
                         : base.subList(r.baseStart, r.baseEnd);
      for (String l : lines)
        sb.append(l).append('\n');
      at = r.baseEnd;
    }
    for (String l : base.subList(at, base.size()))
      sb.append(l).append('\n');
    TextBuffer buffer = ancestor.getTextBuffer();
    buffer.remove(0, buffer.getLength());
    buffer.insert(0, sb.toString().toCharArray());
  }

  /** Offsets of the blocks in the contributors' texts (computed as the model is made). */
  public void evaluateOffsets()
  {
  }

  public int getConflictCount()
  {
    int n = 0;
    if (regions != null)
      for (MergeRegion r : regions)
        if (r.conflict)
          n++;
    return n;
  }

  public int getResolvedCount()
  {
    int n = 0;
    if (regions != null)
      for (MergeRegion r : regions)
        if (r.conflict && r.resolution != null)
          n++;
    return n;
  }

  /** Whether difference index is a conflict of a three-way merge. */
  public boolean isConflict(int index)
  {
    return regions != null && regions[index].conflict;
  }

  /**
   * Takes side (FIRST or SECOND; null undoes the choice) for conflict index and rewrites the
   * merge result; the side taken before, or null.
   */
  public ContributorKind resolve(int index, ContributorKind side)
  {
    ContributorKind before = regions[index].resolution;
    if (regions[index].conflict)
    {
      regions[index].resolution = side;
      writeMergeResult();
    }
    return before;
  }
}
