package oracle.jdeveloper.history;

import oracle.javatools.history.HistoryEntry;

/**
 * Picks the history entries a view shows; its short label names it in the filter list.
 */
public abstract class HistoryFilter
{
  public abstract String getShortLabel();

  public abstract boolean accept(HistoryEntry entry);

  public String toString()
  {
    return getShortLabel();
  }
}
