package oracle.jdevimpl.webapp.model.css.sacext;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionFactory;
import org.w3c.css.sac.PositionalCondition;

/**
 * SAC condition factory extended with structural (positional) conditions and named function
 * conditions. Callers can also ask which pseudo class names it supports, so they can check a name
 * before creating a condition that would be rejected.
 */
public interface ExtendedConditionFactory extends ConditionFactory {

  /**
   * Create a structural condition.
   * @param type See constants in {@link PositionalCondition}
   * @param position See {@link PositionalCondition} 
   * @param repeating See {@link PositionalCondition}
   * @param fromBegining See {@link PositionalCondition}
   * @param ofType See {@link PositionalCondition}
   * @return The condition.
   * @exception CSSException
   */
  public PositionalCondition createStructuralCondition(short type, int position, 
                                                       int repeating, 
                                                       boolean fromBegining, 
                                                       boolean ofType) 
    throws CSSException;

  /**
   * Create a function condition (e.g. "undefined-property(attr1, attr2)").
   * @param functionName 
   * @param parameters 
   * @return The condition.
   * @exception CSSException
   */
  public Condition createFunctionCondition(String functionName, 
                                           String[] parameters) 
    throws CSSException;
  
  /**
   * Check if <code>name</code> is a supported pseudo class by this factory.
   * @param name The pseudo class name.
   * @return <code>true</code> if so, <code>false</code> otherwise.
   */
  public boolean isPseudoClass(String name);
}
