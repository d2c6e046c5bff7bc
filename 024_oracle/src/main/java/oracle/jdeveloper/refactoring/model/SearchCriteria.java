package oracle.jdeveloper.refactoring.model;

/**
 * What a search or refactoring operation looks for: its kind (a search type code the URL handlers
 * test to tell whether a search is theirs), whether it is complete enough to run, and the titles it
 * is shown under.
 */
public interface SearchCriteria
{
  int getSearchType();

  boolean isValid();

  String getShortTitle();

  String getLongTitle();
}
