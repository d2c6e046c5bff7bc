package oracle.jdevimpl.webapp.css.inspector;

import java.awt.Component;
import java.beans.Customizer;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.Context;
import oracle.ide.inspector.DefaultInspectable;
import oracle.ide.model.Element;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;

/**
 * Inspectable that provides the information for each CSS rule set object.
 */
public class CSSRuleSetInspectable extends DefaultInspectable
{
  protected Object m_Target;
  protected String m_TargetName;
  protected PropertyModel m_PropertyModel;
  protected CSSSourceNode _mCSSTextNode;

  public CSSRuleSetInspectable()
  {
    int inspect = 1;
  }

  /**
   * Sets the associated context to this inspectable.
   */
  public void setContext(Context context)
  {
    super.setContext(context);

    // With a non-empty selection the context element is inspected, otherwise the context node.
    if (context != null)
    {
      Element[] selection = context.getSelection();
      if ((selection != null) && (selection.length >= 1))
      {
         m_Target = ((Element)(context.getElement())).getData();
         m_TargetName = (((Element)(context.getElement())).getShortLabel());
      }
      else
      {
        m_Target = ((Element)(context.getNode())).getData();
        m_TargetName = (((Element)(context.getNode())).getShortLabel());
      }

      // When the element or node gives no data, the element or node itself becomes the target.
      if (m_Target == null)
      {
        m_Target = (selection != null) && (selection.length >= 1) 
                      ? (Object)(((Element)(context.getElement()))) 
                      : (Object)(((Element)(context.getNode())));
      }
      
      // The context node must be a CSSSourceNode or this cast fails.
      _mCSSTextNode = (CSSSourceNode)(context.getNode());
    }

    // Cleared on every setContext so that the next getPropertyModel builds a model for the new
    // target.
    m_PropertyModel = null;
  }

  /**
   * Returns an object representating the target this inspectable is 
   * inspecting.
   */
  public Object getTarget()
  {
    return m_Target;
  }

  /**
   * Gets the property model associated with this inspectable.
   * @return returns a <code>PropertyModel</code> for the inspectable.
   */
  public PropertyModel getPropertyModel()
  {
    // Built lazily; the target must be an OCSSStyleDeclaration or this cast fails.
    if (m_PropertyModel == null)
    {
      m_PropertyModel = new StyleRulePropertyModel((OCSSStyleDeclaration)m_Target, m_TargetName);
    }
    return m_PropertyModel;
  }

  /**
   * This method always returns <code>null</code>. There is no customizer
   * associated with a rule set.
   */
  public Customizer getCustomizer()
  {
    return null;
  }

  /**
   * This method always returns <code>null</code>. There are no 
   * additional tabs associated with a rule set.
   */
  public Component[] getAdditionalTabPages()
  {
    return null;
  }
}
