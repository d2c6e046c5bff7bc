// Stand-in for the history-view library's entry: one revision of a file, with a value per property.
package oracle.javatools.history;

import oracle.javatools.compare.CompareContributor;

public interface HistoryEntry
{
  Object getValue(HistoryProperty property);

  /** The content of this revision for a compare. */
  CompareContributor getCompareContributor() throws Exception;
}
