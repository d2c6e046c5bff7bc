package oracle.jdeveloper.history;

import java.net.URL;

import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryProperty;

/**
 * A source of history entries for files: local history, or a version-control system. The history
 * manager asks each registered provider whether it serves a URL and collects their entries.
 */
public abstract class HistoryProvider
{
  /** The filter that accepts exactly this provider's entries. */
  public abstract HistoryFilter getTypeFilter();

  /** The properties (columns) this provider's entries carry. */
  public abstract HistoryProperty[] getProperties();

  public abstract boolean isProviderFor(URL url);

  /** The entries of url that pass filter (a null filter passes all); never null. */
  public abstract HistoryEntry[] getEntries(URL url, HistoryFilter filter);

  /** Further filters offered with this provider's entries; none by default. */
  public HistoryFilter[] getPredefinedFilters()
  {
    return new HistoryFilter[0];
  }
}
