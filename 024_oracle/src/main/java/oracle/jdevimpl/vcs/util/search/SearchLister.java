package oracle.jdevimpl.vcs.util.search;

/**
 * A kind of search a version system offers (list checkouts, list changes...): how its results
 * window looks (its setup) and what finds the results (its worker).
 */
public interface SearchLister
{
  SearchSetup getSearchSetup();

  SearchWorker getSearchWorker();
}
