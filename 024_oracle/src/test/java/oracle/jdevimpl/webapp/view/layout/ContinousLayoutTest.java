package oracle.jdevimpl.webapp.view.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.box.Box;

import org.junit.jupiter.api.Test;

/** A layout pass tells its listeners when it starts and ends and leaves the layout valid. */
class ContinousLayoutTest
{
  @Test
  void layoutPassTellsListenersAndValidates()
  {
    List<String> events = new ArrayList<String>();
    ContinousLayout layout = new ContinousLayout(new DisplayManager());
    layout.addLayoutListener(new LayoutListener()
    {
      public void layoutStarted() { events.add("started"); }
      public void layoutFinished() { events.add("finished"); }
    });

    // No box yet: nothing is laid out.
    assertTrue(layout.layout(0, 100, 100));
    assertTrue(events.isEmpty());

    layout.init(new Box(), false);
    assertTrue(layout.layout(0, 100, 100));
    assertEquals(List.of("started", "finished"), events);
    assertTrue(layout.validLayout());

    // No room: no pass.
    layout.invalidate();
    layout.layout(0, 0, 100);
    assertEquals(2, events.size());
    assertFalse(layout.validLayout());
  }
}
