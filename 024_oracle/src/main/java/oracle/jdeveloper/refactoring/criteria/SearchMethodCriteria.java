package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.util.Util;

/**
 * Looking for the uses of a method: its declarations (overrides) and its calls, in comments and
 * libraries when asked, within a scope.
 */
public class SearchMethodCriteria extends AbstractSearchCriteria implements SearchCriteria
{
  private final MethodDescription _methodDescription;
  private final boolean _overloadedMethods;
  private boolean _includeDeclaration;
  private boolean _includeInvocation;

  public SearchMethodCriteria(MethodDescription methodDescription, boolean overloadedMethods)
  {
    _methodDescription = methodDescription;
    _overloadedMethods = overloadedMethods;
  }

  public MethodDescription getMethodDescription()
  {
    return _methodDescription;
  }

  public boolean isOverloadedMethods()
  {
    return _overloadedMethods;
  }

  public void setIncludeDeclaration(boolean includeDeclaration)
  {
    _includeDeclaration = includeDeclaration;
  }

  public boolean isIncludeDeclaration()
  {
    return _includeDeclaration;
  }

  public void setIncludeInvocation(boolean includeInvocation)
  {
    _includeInvocation = includeInvocation;
  }

  public boolean isIncludeInvocation()
  {
    return _includeInvocation;
  }

  /** The method search's code (the class search is 1, the variable search 6). */
  public int getSearchType()
  {
    return 3;
  }

  public String getShortTitle()
  {
    return _methodDescription.getClassName() + "." + _methodDescription.getMemberName();
  }

  public String getLongTitle()
  {
    return Util.getFullMethodName(_methodDescription.getFqClassName(), _methodDescription.getMemberName(),
                                  _methodDescription.getParameterTypes());
  }

  /** Complete when it knows the method and looks for its declarations or its calls. */
  public boolean isValid()
  {
    return _methodDescription != null && (_includeDeclaration || _includeInvocation);
  }
}
