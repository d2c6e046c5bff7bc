package oracle.jdevimpl.refactoring.model;

import java.util.HashMap;

import oracle.ide.Context;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;

/**
 * What every search or refactoring operation holds: the context it was started from, its
 * criteria, and the properties its handlers keep on it while it runs.
 */
public class BasicOperation
  implements SearchOperation
{
  private final Context _context;
  private final SearchCriteria _criteria;
  private HashMap _properties = new HashMap();

  public BasicOperation(Context context, SearchCriteria criteria)
  {
    _context = context;
    _criteria = criteria;
  }

  public Context getContext()
  {
    return _context;
  }

  public SearchCriteria getCriteria()
  {
    return _criteria;
  }

  public Object getProperty(String key)
  {
    return _properties.get(key);
  }

  public void setProperty(String key, Object value)
  {
    _properties.put(key, value);
  }

  /** Drops what the last run kept (the handlers' properties). */
  public void clear()
  {
    _properties = new HashMap();
  }
}
