/*
 * Bean customizer for Profileable beans that takes item labels from the bean's own propertyLabel.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.analyzer.Profileable;
import oracle.jdeveloper.audit.bean.BeanCustomizer;

public class ProfileableCustomizer extends BeanCustomizer
{
  public Class getType()
  {
    return Profileable.class;
  }

  public String label(Object bean, String itemName)
  {
    Profileable profileable = (Profileable)bean;
    String label = profileable.propertyLabel(itemName);
    // A missing label, or one starting with '?', gives null.
    return label == null || label.charAt(0) == '?' ? null : label;
  }
}
