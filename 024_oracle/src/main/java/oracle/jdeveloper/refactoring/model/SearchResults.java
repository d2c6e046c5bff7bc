package oracle.jdeveloper.refactoring.model;

import java.util.ArrayList;

/**
 * What a search found: one entry per URL handler and project that chose files.
 */
public class SearchResults
{
  private final ArrayList _results = new ArrayList();

  public void add(SearchResultsPerHandler results)
  {
    _results.add(results);
  }

  public SearchResultsPerHandler[] getResults()
  {
    return (SearchResultsPerHandler[]) _results.toArray(new SearchResultsPerHandler[_results.size()]);
  }

  /** All the usages found, every handler's in one model (in the order of the results). */
  public UsageModel getUsageModel()
  {
    UsageModel all = new UsageModel();
    for (int i = 0; i < _results.size(); i++)
    {
      UsageModel model = ((SearchResultsPerHandler) _results.get(i)).getUsageModel();
      if (model != null)
      {
        all.getUsageEntries().addAll(model.getUsageEntries());
      }
    }
    return all;
  }
}
