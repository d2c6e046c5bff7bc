// Stand-in for the history-view library's model: the entries a history view shows and their properties (columns).
package oracle.javatools.history;

public interface HistoryModel
{
  HistoryProperty[] getProperties();

  int getSize();

  HistoryEntry getEntry(int index);
}
