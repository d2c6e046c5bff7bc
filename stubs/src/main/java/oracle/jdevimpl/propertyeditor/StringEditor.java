// Stands in for the IDE's property editor of a String: the text is the value, written in source as a quoted literal.
package oracle.jdevimpl.propertyeditor;

import java.beans.PropertyEditorSupport;

public class StringEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
  {
    setValue(text);
  }

  public String getJavaInitializationString()
  {
    Object value = getValue();
    if (value == null)
      return "null";
    StringBuilder sb = new StringBuilder("\"");
    for (char c : value.toString().toCharArray())
    {
      switch (c)
      {
        case '"': sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n"); break;
        case '\t': sb.append("\\t"); break;
        default: sb.append(c);
      }
    }
    return sb.append('"').toString();
  }
}
