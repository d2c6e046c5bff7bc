package oracle.jdevimpl.webapp.css.inspector;

import java.beans.PropertyEditor;
import java.util.Map;

import oracle.bali.xml.grammar.ElementDef;
import oracle.jdevimpl.webapp.model.css.Property;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

/**
 * One row of a style rule's property model: a CSS property and its value in the rule's
 * declarations.
 */
public class PropertyElement
{
  protected final StyleRulePropertyModel m_RuleSet;
  protected final Property m_Property;

  public PropertyElement(StyleRulePropertyModel ruleSet, Property property, ElementDef def, Map dict)
  {
    m_RuleSet = ruleSet;
    m_Property = property;
  }

  public Object getID()
  {
    return m_Property.getName();
  }

  public String getName()
  {
    return m_Property.getName();
  }

  /**
   * The description of the property, else its name.
   */
  public String getDescription()
  {
    String description = m_Property.getDescription();
    return description != null ? description : m_Property.getName();
  }

  /**
   * The value the rule declares for the property, empty text when it declares none.
   */
  public String getValue()
  {
    PropertyDecl decl = m_RuleSet._mModel.getDeclaration(getName());
    return decl == null ? "" : decl.getValueAsString();
  }

  /**
   * Declares the property with the text given, or removes its declaration for empty text.
   * True when the rule changed.
   */
  public boolean setValue(String rawValue)
  {
    OCSSStyleDeclaration rule = m_RuleSet._mModel;
    PropertyDecl decl = rule.getDeclaration(getName());
    if (rawValue == null || rawValue.trim().length() == 0)
    {
      if (decl == null)
        return false;
      rule.removeDeclaration(getName());
      return true;
    }
    if (decl == null)
    {
      decl = rule.createDeclaration(m_Property, m_Property.parseValue(rawValue));
      decl.setAsText(rawValue);
      return rule.addDecl(decl);
    }
    if (rawValue.equals(decl.getValueAsString()))
      return false;
    decl.setAsText(rawValue);
    rule.setDecl(decl);
    return true;
  }

  /**
   * The model of the parts of the property; a plain property has none.
   */
  public Object getModel()
  {
    return null;
  }

  /**
   * The property's own editor: its text, with the values the property takes (keywords, colors)
   * offered and a picker for the others.
   */
  public PropertyEditor getPropertyEditor()
  {
    return new oracle.jdevimpl.webapp.css.inspector.propertyeditor.DefaultCSSPropertyEditor(m_Property);
  }

  public String toString()
  {
    return getName();
  }
}
