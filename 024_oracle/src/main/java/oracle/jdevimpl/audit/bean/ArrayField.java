package oracle.jdevimpl.audit.bean;

import java.lang.reflect.Array;

import oracle.jdeveloper.audit.bean.AbstractTextField;

/**
 * A field editing an array of strings as text, one element after another separated by commas.
 */
public class ArrayField extends AbstractTextField
{
  public Object getValue()
  {
    String text = ((String)super.getValue()).trim();
    String[] elements = text.length() == 0 ? new String[0] : text.split("\\s*,\\s*");
    Object array = Array.newInstance(getType().getComponentType(), elements.length);
    System.arraycopy(elements, 0, array, 0, elements.length);
    return array;
  }

  public void setValue(Object value)
  {
    StringBuffer text = new StringBuffer();
    for (int i = 0; value != null && i < Array.getLength(value); i++)
      text.append(i > 0 ? ", " : "").append(Array.get(value, i));
    super.setValue(text.toString());
  }
}
