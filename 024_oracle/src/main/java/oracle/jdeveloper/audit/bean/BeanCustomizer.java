package oracle.jdeveloper.audit.bean;

/**
 * Customizes how the properties of beans of a type are shown for editing (in the profile
 * editor): whether a property shows, its label, its type and the field that edits it. A null
 * answer leaves the decision to the customizers of the supertypes, then to the defaults.
 */
public abstract class BeanCustomizer
{
  /** The type whose beans this customizes. */
  public abstract Class getType();

  /** Whether propertyName of bean shows, or null for no answer. */
  public Boolean visible(Object bean, String propertyName)
  {
    return null;
  }

  /** The label of propertyName of bean, or null for no answer. */
  public String label(Object bean, String propertyName)
  {
    return null;
  }

  /** The type the value of propertyName of bean is edited as, or null for no answer. */
  public Class type(Object bean, String propertyName)
  {
    return null;
  }

  /** The names of the items of group of bean, or null for no answer. */
  public String[] items(Object bean, String group)
  {
    return null;
  }

  /** Whether itemName of bean may be changed, or null for no answer. */
  public Boolean modifiable(Object bean, String itemName)
  {
    return null;
  }

  /** The field editing propertyName of bean, or null for the default field of its type. */
  public PropertyField field(Object bean, String propertyName)
  {
    return null;
  }
}
