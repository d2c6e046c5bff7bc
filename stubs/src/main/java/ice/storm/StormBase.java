// Stand-in for the browser renderer host (ICEbrowser): shows pages in viewports (a Swing HTML pane each), keeps their history and tells listeners of loading ("contentLoading" begin/end) and of history changes ("history" modified).
package ice.storm;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTMLDocument;

public class StormBase
{
  private final PropertyChangeSupport _listeners = new PropertyChangeSupport(this);
  private final HistoryManager _history = new HistoryManager();
  private final Map<String, Viewport> _viewports = new HashMap<String, Viewport>();
  private final Map<Viewport, JEditorPane> _panes = new HashMap<Viewport, JEditorPane>();
  private ViewportCallback _callback;

  public StormBase()
  {
  }

  /** The program's side of the viewports; it is told the renderer is ready. */
  public void setCallback(ViewportCallback callback)
  {
    _callback = callback;
    callback.init(this);
  }

  public Viewport createViewport(String id)
  {
    Viewport viewport = new Viewport(id);
    _viewports.put(id, viewport);
    return viewport;
  }

  /** Shows viewport's pages in the container the callback gives it (options: none are known). */
  public void configureViewport(Viewport viewport, Object options)
  {
    final JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    pane.setContentType("text/html");
    pane.addHyperlinkListener(e -> {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
        viewport.getPilot().linkActivated(e.getURL());
    });
    _panes.put(viewport, pane);
    Container container = _callback.createTopLevelContainer(viewport);
    container.setLayout(new BorderLayout());
    container.add(new JScrollPane(pane), BorderLayout.CENTER);
  }

  public HistoryManager getHistoryManager()
  {
    return _history;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _listeners.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _listeners.removePropertyChangeListener(listener);
  }

  /** Shows the page at url in the viewport, as its next page. */
  public void renderContent(URL url, String viewportId)
  {
    if (show(url, viewportId, true))
    {
      _listeners.firePropertyChange("history", null, "modified");
    }
  }

  public void goBack(String viewportId)
  {
    move(viewportId, -1);
  }

  public void goForward(String viewportId)
  {
    move(viewportId, 1);
  }

  /** Pages load at once here, so there is no loading to stop. */
  public void stopLoading(String viewportId)
  {
  }

  public void dispose()
  {
    for (Viewport viewport : _viewports.values())
      if (_callback != null)
        _callback.disposeTopLevelContainer(viewport);
    _viewports.clear();
    _panes.clear();
  }

  private void move(String viewportId, int steps)
  {
    String location = _history.move(viewportId, steps);
    if (location == null)
      return;
    try
    {
      show(new URL(location), viewportId, false);
      _listeners.firePropertyChange("history", null, "modified");
    }
    catch (java.net.MalformedURLException e)
    {
      // a location the history took from a URL is one
    }
  }

  /** Loads the page; a new page (record) enters the history before loading is told to have ended. */
  private boolean show(URL url, String viewportId, boolean record)
  {
    Viewport viewport = _viewports.get(viewportId);
    JEditorPane pane = viewport == null ? null : _panes.get(viewport);
    if (pane == null)
      return false;
    _listeners.firePropertyChange("contentLoading", null, "begin");
    try
    {
      String text;
      try (InputStream in = url.openStream())
      {
        text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      pane.setText(text);
      ((HTMLDocument) pane.getDocument()).setBase(url);
      viewport.getPilot().setPage(url, text);
      if (record)
        _history.visited(viewportId, url.toExternalForm());
      return true;
    }
    catch (IOException e)
    {
      pane.setText("<html><body>" + e.getMessage() + "</body></html>");
      return false;
    }
    finally
    {
      _listeners.firePropertyChange("contentLoading", null, "end");
    }
  }
}
