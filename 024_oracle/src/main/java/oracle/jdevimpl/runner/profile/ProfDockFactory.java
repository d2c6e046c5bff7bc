package oracle.jdevimpl.runner.profile;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.layout.ViewId;

/**
 * Makes the dock stubs of the profiler's windows, one per window, each under its own view id
 * ("Profiler.Memory1" ...), and gives them to the dock station by that id.
 */
class ProfDockFactory implements DockableFactory
{
  static final String VIEW_TYPE = "Profiler";

  private final Map stubs = new HashMap();
  private int count;

  public Dockable getDockable(ViewId viewId)
  {
    synchronized (stubs)
    {
      return (Dockable) stubs.get(viewId.getName());
    }
  }

  public void install()
  {
  }

  ProfDockWindowStub getMemoryWindow(MemoryTable table)
  {
    return newStub("Memory", table);
  }

  ProfDockWindowStub getEventWindow(EventTable table)
  {
    return newStub("Event", table);
  }

  ProfDockWindowStub getSampleWindow(SampleTable table)
  {
    return newStub("Sample", table);
  }

  ProfDockWindowStub getMemoryDetailWindow(MemoryDetailTable table)
  {
    return newStub("MemoryDetail", table);
  }

  private ProfDockWindowStub newStub(String kind, ProfWindow content)
  {
    synchronized (stubs)
    {
      String name = kind + (++count);
      ProfDockWindowStub stub = new ProfDockWindowStub(VIEW_TYPE + "." + name);
      stub.setContent(content);
      stubs.put(name, stub);
      return stub;
    }
  }
}
