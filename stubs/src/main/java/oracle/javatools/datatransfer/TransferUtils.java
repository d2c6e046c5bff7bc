// Stand-in for the IDE's data-transfer helpers: ranks of the handlers offered for a drop (0 to 1, higher preferred).
package oracle.javatools.datatransfer;

public final class TransferUtils
{
  private TransferUtils() {}

  /** A rank preferred to rank: halfway from it to 1, so raising it again stays below 1. */
  public static float higherRank(float rank)
  {
    return rank + (1f - rank) / 2f;
  }
}
