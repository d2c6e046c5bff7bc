/*
 * Presents a TypeSafeEnumeration type as a choice of labels. setType asks the factory for the
 * type's tags, builds parallel arrays of values and their labels, and passes the labels to the
 * superclass as enumerals. stringOf and valueOf then translate between a value and its label by
 * array position. setType must run before either lookup, since both read the arrays it fills.
 */
package oracle.jdevimpl.audit.bean;

import java.awt.event.ActionListener;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.bean.AbstractEnumerationField;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;

/**
 * Field for enumeration of type safe values.
 * @see oracle.jdeveloper.audit.service.TypeSafeEnumeration
 */
public class TypeSafeEnumerationField
  extends AbstractEnumerationField
  implements ActionListener
{
  public TypeSafeEnumerationField()
  {
    super();
  }
  
  /**
   * Sets the input type of this enumeration field.
   * @param type a type that implements the TypeSafeEnumeration interface.
   * @see oracle.jdeveloper.audit.service.TypeSafeEnumeration
   */
  public void setType(Class type)
  {
    assert TypeSafeEnumeration.class.isAssignableFrom(type);
    super.setType(type);
    descriptor = TypeSafeEnumerationFactory.factory(type);
    String[] tags = descriptor.getTags();
    labels = new String[tags.length];
    values = new Object[tags.length];
    LOG.trace("setting type of {0} to {1}, tags {2}", this, type, tags);
    for (int index = 0; index < tags.length; index++)
    {
      String tag = tags[index];
      // Index i of values and labels always describes the same tag, which both lookups depend on.
      values[index] = descriptor.value(tag);
      labels[index] = descriptor.label(values[index]);
    }
    setEnumerals(labels);
  }
  
  public String stringOf(Object value)
  {
    String result = null;
    for (int i = 0; i < values.length; i++)
    {
      // Matching is by identity, so only the objects stored in values are found; an unmatched
      // value returns null, which the assertion reports only when assertions are enabled.
      if (value == values[i])
      {
        result = labels[i];
        break;
      }
    }
    LOG.trace("mapped {0} to {1}", value, result);
    assert result != null;
    return result;
  }

  public Object valueOf(String text)
  {
    assert labels.length == values.length;
    Object result = null;
    for (int i = 0; i < labels.length; i++)
    {
      // Labels are also compared by identity, so the text must be the very String object placed in
      // labels, not merely equal text; otherwise null is returned.
      if (text == labels[i])
      {
        result = values[i];
        break;
      }
    }
    LOG.trace("mapped {0} to {1}", text, result);
    return result;
  }

  private TypeSafeEnumerationFactory descriptor;
  private String[] labels;
  private Object[] values;
  private static final Log LOG = new Log("beanpanel");
}
