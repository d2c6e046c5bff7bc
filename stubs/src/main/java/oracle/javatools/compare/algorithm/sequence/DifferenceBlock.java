// Stand-in for the compare library's difference block: a run of lines that differs between the two sides.
package oracle.javatools.compare.algorithm.sequence;

public final class DifferenceBlock
{
  /** Lines only on the second side. */
  public static final int INSERT = 0;
  /** Lines only on the first side. */
  public static final int DELETE = 1;
  /** Lines that differ on both sides. */
  public static final int CHANGE = 2;

  private final int type;
  private final int firstStart;
  private final int firstLength;
  private final int secondStart;
  private final int secondLength;

  /** Starts are 0-based line indexes, lengths are line counts. */
  public DifferenceBlock(int type, int firstStart, int firstLength, int secondStart, int secondLength)
  {
    this.type = type;
    this.firstStart = firstStart;
    this.firstLength = firstLength;
    this.secondStart = secondStart;
    this.secondLength = secondLength;
  }

  public int getType()
  {
    return type;
  }

  public int getFirstStart()
  {
    return firstStart;
  }

  public int getFirstLength()
  {
    return firstLength;
  }

  public int getSecondStart()
  {
    return secondStart;
  }

  public int getSecondLength()
  {
    return secondLength;
  }

  public String toString()
  {
    String[] names = { "insert", "delete", "change" };
    return names[type] + " " + (firstStart + 1) + "," + firstLength + " / " + (secondStart + 1) + "," + secondLength;
  }
}
