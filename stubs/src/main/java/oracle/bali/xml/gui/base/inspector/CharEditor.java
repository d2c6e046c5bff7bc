// Stand-in for the IDE's XML property inspector: the property editor of a single-character value.
package oracle.bali.xml.gui.base.inspector;

import java.beans.PropertyEditorSupport;

public class CharEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
  {
    setValue(text == null || text.length() == 0 ? null : Character.valueOf(text.charAt(0)));
  }
}
