/*
 * Checks the focus listener that JUNavigationBar installs. A permanent focus gain makes the bar's
 * iterator binding the current one of its form binding. A bar without a model, or a model without
 * a form, is passed over without error.
 */
package oracle.jbo.uicli.controls;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Collections;

import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.jbo.uicli.jui.JUPanelBinding;

import org.junit.jupiter.api.Test;

class JUNavigationBarFocusListenerTest
{
  private static void gainFocus(JUNavigationBar bar, boolean temporary)
  {
    // Each registered listener is called directly with a built event, so no window or focus
    // manager is needed; temporary marks the gain as temporary.
    FocusEvent e = new FocusEvent(bar, FocusEvent.FOCUS_GAINED, temporary);
    FocusListener[] listeners = bar.getFocusListeners();
    for (int i = 0; i < listeners.length; i++)
    {
      listeners[i].focusGained(e);
    }
  }

  @Test
  void permanentFocusGainTellsTheFormBinding()
  {
    JUPanelBinding form = new JUPanelBinding("form", null);
    JUIteratorBinding iter = new JUIteratorBinding(form, Collections.emptyList());
    JUNavigationBar bar = new JUNavigationBar();
    bar.setModel(iter);

    gainFocus(bar, true);
    assertNull(form.getCurrentIterBinding());
    gainFocus(bar, false);
    assertSame(iter, form.getCurrentIterBinding());
  }

  @Test
  void aMissingModelOrFormIsIgnored()
  {
    JUNavigationBar bar = new JUNavigationBar();
    assertDoesNotThrow(() -> gainFocus(bar, false));
    bar.setModel(new JUIteratorBinding(null, Collections.emptyList()));
    assertDoesNotThrow(() -> gainFocus(bar, false));
  }
}
