package oracle.adfdt.controller.diagram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adfdt.controller.diagram.shape.Page;

/**
 * A page-flow diagram: the Page objects drawn on it. Every PageFlowDiagramListener registered
 * here hears each diagram load (after its pages are set up) and close (before they are
 * disposed).
 */
public class PageFlowDiagram
{
  private static final List _listeners = new ArrayList();

  private final List _pages = new ArrayList();

  public static void addPageFlowDiagramListener(PageFlowDiagramListener listener)
  {
    synchronized (_listeners)
    {
      _listeners.add(listener);
    }
  }

  public static void removePageFlowDiagramListener(PageFlowDiagramListener listener)
  {
    synchronized (_listeners)
    {
      _listeners.remove(listener);
    }
  }

  /**
   * Sets up the diagram with its pages, then tells the listeners it is loaded.
   */
  public void load(List pages)
  {
    _pages.clear();
    _pages.addAll(pages);
    for (int i = 0; i < _pages.size(); i++)
      ((Page) _pages.get(i)).synchPage();
    PageFlowDiagramListener[] listeners = listeners();
    for (int i = 0; i < listeners.length; i++)
      listeners[i].diagramLoaded(this);
  }

  /**
   * Tells the listeners the diagram is closing, then disposes of its pages.
   */
  public void close()
  {
    PageFlowDiagramListener[] listeners = listeners();
    for (int i = 0; i < listeners.length; i++)
      listeners[i].diagramClosing(this);
    _pages.clear();
  }

  /**
   * The pages of the loaded diagram; empty once it is closed.
   */
  public List getPages()
  {
    return Collections.unmodifiableList(_pages);
  }

  private static PageFlowDiagramListener[] listeners()
  {
    synchronized (_listeners)
    {
      return (PageFlowDiagramListener[]) _listeners.toArray(new PageFlowDiagramListener[_listeners.size()]);
    }
  }
}
