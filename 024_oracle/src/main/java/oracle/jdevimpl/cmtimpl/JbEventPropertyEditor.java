package oracle.jdevimpl.cmtimpl;

import java.beans.PropertyEditorSupport;

/**
 * The inspector's editor of an event: its value is the name of the handler method the designer
 * generates for it ("" while there is none). The text is the name; only Java identifiers (or "")
 * are taken.
 */
final class JbEventPropertyEditor extends PropertyEditorSupport
{
  JbEventPropertyEditor()
  {
    setValue("");
  }

  public String getAsText()
  {
    Object v = getValue();
    return (v != null) ? v.toString() : "";
  }

  public void setAsText(String text)
  {
    String name = (text != null) ? text.trim() : "";
    if (name.length() > 0)
    {
      boolean ok = Character.isJavaIdentifierStart(name.charAt(0));
      for (int i = 1; ok && i < name.length(); i++)
        ok = Character.isJavaIdentifierPart(name.charAt(i));
      if (!ok)
        throw new IllegalArgumentException(name);
    }
    setValue(name);
  }

  public String getJavaInitializationString()
  {
    return getAsText();
  }
}
