package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.FieldDescription;
import oracle.jdeveloper.refactoring.model.SearchCriteria;

/**
 * Looking for the reads and writes of a field, in comments and libraries when asked, within a scope.
 */
public class SearchFieldCriteria extends AbstractSearchCriteria implements SearchCriteria
{
  private final FieldDescription _fieldDescription;

  public SearchFieldCriteria(FieldDescription fieldDescription)
  {
    _fieldDescription = fieldDescription;
  }

  public FieldDescription getFieldDescription()
  {
    return _fieldDescription;
  }

  /** The field search's code. */
  public int getSearchType()
  {
    return 4;
  }

  public String getShortTitle()
  {
    return _fieldDescription.getClassName() + "." + _fieldDescription.getMemberName();
  }

  public String getLongTitle()
  {
    return _fieldDescription.getFqClassName() + "." + _fieldDescription.getMemberName();
  }

  public boolean isValid()
  {
    return _fieldDescription != null;
  }
}
