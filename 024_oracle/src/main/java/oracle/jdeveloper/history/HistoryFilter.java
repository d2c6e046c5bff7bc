package oracle.jdeveloper.history;

import java.net.URL;

import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryModel;

/**
 * Picks the history entries a view shows; its short label names it in the filter list.
 */
public abstract class HistoryFilter
{
  public abstract String getShortLabel();

  public abstract boolean accept(HistoryEntry entry);

  /** As the history view asks: with its model and the file's URL; plain filters need neither. */
  public boolean accept(HistoryModel model, URL url, HistoryEntry entry)
  {
    return accept(entry);
  }

  public String toString()
  {
    return getShortLabel();
  }
}
