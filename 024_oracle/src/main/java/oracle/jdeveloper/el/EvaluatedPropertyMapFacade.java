package oracle.jdeveloper.el;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The value of a variable or property that a {@link VariableProvider} evaluated, as the EL
 * evaluator sees it. The evaluator reads <code>a.b</code> as an entry "b" of the map standing for
 * <code>a</code>: looking that entry up asks the providers, through the resolver, for the property
 * <code>a.b</code>. Where the value itself is used, the facade stands for it by its text.
 */
final class EvaluatedPropertyMapFacade extends AbstractMap
{
  EvaluatedPropertyMapFacade(Object value, String propertyName, PropertyVariableResolver resolver)
  {
    m_Value = value;
    m_PropertyName = propertyName;
    m_Resolver = resolver;
  }

  /** The value the provider evaluated. */
  public Object getValue()
  {
    return m_Value;
  }

  public Object get(Object key)
  {
    ELManager elManager = ELManager.getELManager();
    List tokens = new ArrayList(elManager.tokenizeExpression(m_PropertyName));
    tokens.add(String.valueOf(key));
    return m_Resolver.resolveVariable(elManager.getExpression(tokens));
  }

  public boolean containsKey(Object key)
  {
    return get(key) != null;
  }

  public Set entrySet()
  {
    return Collections.EMPTY_SET;
  }

  public String toString()
  {
    return String.valueOf(m_Value);
  }

  private final Object m_Value;
  private final String m_PropertyName;
  private final PropertyVariableResolver m_Resolver;
}
