/*
 * Tailors how a Rule's properties are shown: it hides "enabled", shows "defaultTransformName" only
 * when the rule has transforms and gives that property a DefaultTransformField, and takes labels
 * for three properties from CoreBundle. For any other property each hook returns null.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdeveloper.audit.bean.PropertyField;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * Instances of <tt>RuleCustomizer</tt> provide specialized presentation
 * for <tt>Rule</tt>s.
 *
 * @see Rule
 */
public class RuleCustomizer extends BeanCustomizer
{
  /**
   * Creates a new <tt>RuleCustomizer</tt>.
   */
  public RuleCustomizer() {
  }

  public Class getType() {
    // Loads Rule by name on the first call and keeps it in the static field, so later calls return
    // the cached Class.
    return ruleClass != null
      ? ruleClass
      : (ruleClass = classForName("oracle.jdeveloper.audit.analyzer.Rule"));
  }

  public Boolean visible(Object object, String propertyName) {
    if (propertyName.equals("enabled")) return Boolean.FALSE;

    if (propertyName.equals("defaultTransformName")) {
      // A rule with no transforms never shows a default-transform choice.
      return ((Rule) object).getTransforms().length > 0;
    }

    return null;
  }

  public PropertyField field(Object object, String propertyName) {
    if (propertyName.equals("defaultTransformName")) {
      Rule rule = (Rule) object;
      return new DefaultTransformField(rule, rule.getTransforms());
    }

    return null;
  }

  public String label(Object object, String propertyName) {
    if (propertyName.equals("severity")) return BUNDLE.get("rule.severity.label");
    if (propertyName.equals("style"))    return BUNDLE.get("rule.style.label");

    if (propertyName.equals("defaultTransformName")) {
      return BUNDLE.get("rule.default-transform-name.label");
    }

    return null;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked Error, so the lookup can sit inside
   * expressions and field initializers.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

  private static Class ruleClass;
  private static Class coreBundleClass;

  /**
   * Static fields initialize in declaration order, so coreBundleClass is still null here and
   * CoreBundle is loaded at this point. If it is missing, the Error stops this class from
   * initializing.
   */
  private static final FormatBundle BUNDLE =
    new FormatBundle(coreBundleClass != null
                     ? coreBundleClass
                     : (coreBundleClass = classForName("oracle.jdevimpl.audit.core.CoreBundle")));
}
