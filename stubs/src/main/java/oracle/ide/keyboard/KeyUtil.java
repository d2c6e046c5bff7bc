// Stand-in for the IDE host's keyboard helpers: taking key strokes out of a component's input maps.
package oracle.ide.keyboard;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class KeyUtil
{
  public static void removeKeyStrokesFromInputMaps(JComponent component, KeyStroke[] keyStrokes)
  {
    int[] conditions = { JComponent.WHEN_FOCUSED, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, JComponent.WHEN_IN_FOCUSED_WINDOW };
    for (int c = 0; c < conditions.length; c++)
      for (InputMap map = component.getInputMap(conditions[c]); map != null; map = map.getParent())
        for (int i = 0; i < keyStrokes.length; i++)
          map.remove(keyStrokes[i]);
  }
}
