package oracle.jdevimpl.vcs.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.ActionEvent;

import oracle.ide.controls.ToggleAction;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

/** The menu-style button's popup holds one item per toggle action; a hidden action's item is kept off it. */
class CheckBoxMenuToolButtonTest
{
  private static ToggleAction toggle(String name)
  {
    return new ToggleAction(name, null)
    {
      public void actionPerformed(ActionEvent e)
      {
      }
    };
  }

  @Test
  void hiddenActionsStayOffThePopup() throws Exception
  {
    IdeTestStart.start();
    ToggleAction shown = toggle("Show Changed");
    ToggleAction hidden = toggle("Show Ignored");
    hidden.putValue("Hidden", Boolean.TRUE);
    CheckBoxMenuToolButton button = new CheckBoxMenuToolButton(new ToggleAction[] { shown, hidden }, shown);

    javax.swing.JMenuItem item = button.findPopupItem(shown);
    java.awt.Container popup = item.getParent();
    assertEquals(1, popup.getComponentCount());
    // the hidden action has its item, off the popup
    assertNotNull(button.findPopupItem(hidden));
    assertNull(button.findPopupItem(hidden).getParent());
    assertEquals(item, button.addPopupItem(shown));   // once only
    assertEquals(1, popup.getComponentCount());
    button.removePopupItem(shown);
    assertEquals(0, popup.getComponentCount());
    assertNull(button.findPopupItem(shown));
  }
}
