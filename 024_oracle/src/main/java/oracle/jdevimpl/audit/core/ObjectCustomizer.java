/*
 * Bean customizer whose type is Object; all other behaviour comes from BeanCustomizer.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.bean.BeanCustomizer;

public class ObjectCustomizer extends BeanCustomizer
{
  public Class getType()
  {
    return Object.class;
  }
}
