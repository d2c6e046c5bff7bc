/*
 * Describes a search for the uses of a constructor: the target description is fixed at
 * construction, while the flags for which uses count and whether overloads join in are set
 * afterwards. Both titles derive from that description, and getSearchType reports 2, distinct from
 * the class (1), method (3), field (4) and variable (6) codes here.
 */
package oracle.jdeveloper.refactoring.criteria;

import oracle.jdeveloper.refactoring.model.AbstractSearchCriteria;
import oracle.jdeveloper.refactoring.model.MethodDescription;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.util.Util;

/**
 * Looking for the uses of a constructor (or of all of its class's constructors): its new
 * expressions and super/this calls, in libraries when asked, within a scope.
 */
public class SearchConstructorCriteria extends AbstractSearchCriteria implements SearchCriteria
{
  private final MethodDescription _methodDescription;
  private boolean _includeAllocation;
  private boolean _includeSuperAndThis;
  private boolean _overloadedMethods;

  public SearchConstructorCriteria(MethodDescription methodDescription)
  {
    _methodDescription = methodDescription;
  }

  public MethodDescription getMethodDescription()
  {
    return _methodDescription;
  }

  public void setIncludeAllocation(boolean includeAllocation)
  {
    _includeAllocation = includeAllocation;
  }

  public void setIncludeSuperAndThis(boolean includeSuperAndThis)
  {
    _includeSuperAndThis = includeSuperAndThis;
  }

  public void setOverloadedMethods(boolean overloadedMethods)
  {
    _overloadedMethods = overloadedMethods;
  }

  public boolean isOverloadedMethods()
  {
    return _overloadedMethods;
  }

  /** The constructor search's code. */
  public int getSearchType()
  {
    return 2;
  }

  public String getShortTitle()
  {
    // Uses the simple class name, whereas getLongTitle uses the qualified name plus parameter
    // types.
    return _methodDescription.getClassName() + "." + _methodDescription.getMemberName();
  }

  public String getLongTitle()
  {
    return Util.getFullMethodName(_methodDescription.getFqClassName(), _methodDescription.getMemberName(),
                                  _methodDescription.getParameterTypes());
  }

  public boolean isValid()
  {
    // Only the description matters; the flags start false and never affect validity, unlike the
    // method search, which also needs declarations or calls included.
    return _methodDescription != null;
  }
}
