// Stand-in for the JDK's former string property editor (sun.beans.editors.StringEditor, not in JDK 17): a property editor whose text is its value.
package sun.beans.editors;

import java.beans.PropertyEditorSupport;

public class StringEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
  {
    setValue(text);
  }
}
