package oracle.jdeveloper.refactoring.model;

import oracle.ide.Context;

/**
 * One run of a search or refactoring: the context it was started from, its criteria, and
 * properties the handlers keep on it while it runs (a handler's cached changes, for one).
 */
public interface SearchOperation
{
  Context getContext();

  SearchCriteria getCriteria();

  Object getProperty(String key);

  void setProperty(String key, Object value);
}
