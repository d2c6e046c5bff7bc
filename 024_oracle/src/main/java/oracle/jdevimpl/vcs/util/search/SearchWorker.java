package oracle.jdevimpl.vcs.util.search;

import java.util.Map;

/**
 * Finds the results of a search (on a thread of its own) and adds each to the results model.
 */
public interface SearchWorker
{
  void search(Map args, SearchTableModel results) throws SearchException;
}
