package oracle.jdeveloper.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.jsp.el.VariableResolver;

import oracle.ide.Context;
import oracle.ide.util.Mutables;

/**
 * This class is the glue that allows the EL expression evaluator to get
 * context-sensitive property values from the IDE.
 */
final class PropertyVariableResolver implements VariableResolver
{

  /**
   * Construct a PropertyVariableResolver
   */
  public PropertyVariableResolver(Context context, Object location)
  {
    initialize();
    m_Context = context;
    m_Location = location;
  }

  public Object resolveVariable(String variableName)
  {
    ELManager elManager = ELManager.getELManager();

    // Providers are snapshotted on the first lookup and reused for the life of this resolver.
    // Providers registered later are not seen by it.
    if (m_VariableProviders == null)
      m_VariableProviders = elManager.getVariableProviders();

    Mutables.Object output = new Mutables.Object(null);
    // Dotted or bracketed names reach the providers as separate segments.
    List tokens = elManager.tokenizeExpression(variableName);

    for (int i = 0; i < m_VariableProviders.length; i++)
    {
      try
      {
        VariableProvider variableProvider = m_VariableProviders[i];
        // Always asks for JSP support. The first provider that resolves the name wins, and a
        // provider that throws is skipped.
        if (variableProvider.supportsContext(m_Context, m_Location, ELType.JSP) &&
            variableProvider.evaluateProperty(m_Context, m_Location, tokens, output))
          // wrap the evaluated value in a map facade
          return new EvaluatedPropertyMapFacade(output.get(), variableName, this);
      }
      catch (Exception e)
      {
      }
    }

    // Fail, add to list of unknown variables
    if (m_UnknownVariables == null)
      m_UnknownVariables = new ArrayList();
    // Every failed lookup appends, so a name looked up twice appears twice.
    m_UnknownVariables.add(variableName);

    return null;
  }


  public List getUnknownVariables()
  {
    // Returns the internal list itself, not a copy. The empty case is immutable.
    return m_UnknownVariables != null ? m_UnknownVariables : Collections.EMPTY_LIST;
  }

  void initialize()
  {
    // Clears the unknown names but leaves the provider snapshot in place.
    m_UnknownVariables = null;
  }

  private VariableProvider[] m_VariableProviders;
  private ArrayList m_UnknownVariables;
  private final Context m_Context;
  private final Object m_Location;
}
