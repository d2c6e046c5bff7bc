// Stand-in for the history library's component: a list of history entries of which one may be selected.
package oracle.javatools.history;

public interface HistoryComponent
{
  /** The one selected entry, or null. */
  HistoryEntry getSingleSelection();
}
