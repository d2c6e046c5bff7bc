package oracle.jdeveloper.history;

import java.net.URL;

import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryModel;

/**
 * A history filter that decides with the view's model (its columns) and the file's URL at hand,
 * as the history view asks it.
 */
public abstract class DefaultHistoryFilter extends HistoryFilter
{
  public abstract boolean accept(HistoryModel model, URL url, HistoryEntry entry);

  /** Without a model or URL at hand. */
  public boolean accept(HistoryEntry entry)
  {
    return accept(null, null, entry);
  }
}
