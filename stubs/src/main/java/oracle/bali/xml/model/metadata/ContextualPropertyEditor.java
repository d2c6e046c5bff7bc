// Stand-in for the IDE's XML editing model: a property editor the inspector tells what it edits before use and clears after.
package oracle.bali.xml.model.metadata;

import java.beans.PropertyEditor;

public interface ContextualPropertyEditor
  extends PropertyEditor
{
  void setContext(PropertyEditorContext context);

  void clearContext();
}
