package oracle.jdevimpl.webapp.html;

import ice.pilots.html4.ThePilot;

import ice.storm.StormBase;
import ice.storm.Viewport;

import java.awt.BorderLayout;
import java.awt.Container;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;

/**
 * The HTML preview: a page shown by the browser renderer, with back, forward and stop buttons and
 * the location of the page shown (a location the user picks there is loaded). A link clicked in
 * the page is followed in the viewer.
 */
public class HtmlViewer extends JPanel
{
  private final JButton _back = new JButton(HtmlArb.getString(HtmlArb.BACK));
  private final JButton _forward = new JButton(HtmlArb.getString(HtmlArb.FORWARD));
  private final JButton _stop = new JButton(HtmlArb.getString(HtmlArb.STOP));
  private final JComboBox _location = new JComboBox();
  private final JPanel _jp = new JPanel();
  private final StormBase _sb = new StormBase();
  private final Viewport _vp = _sb.createViewport("HtmlViewer");

  public HtmlViewer()
  {
    super(new BorderLayout());
    JToolBar toolbar = new JToolBar();
    toolbar.setFloatable(false);
    _back.setEnabled(false);
    _forward.setEnabled(false);
    _stop.setEnabled(false);
    _back.addActionListener(e -> _sb.goBack(_vp.getId()));
    _forward.addActionListener(e -> _sb.goForward(_vp.getId()));
    _stop.addActionListener(e -> _sb.stopLoading(_vp.getId()));
    _location.setEditable(true);
    _location.addItemListener(new HtmlViewer$4(this));
    toolbar.add(_back);
    toolbar.add(_forward);
    toolbar.add(_stop);
    toolbar.add(_location);
    add(toolbar, BorderLayout.NORTH);
    add(_jp, BorderLayout.CENTER);

    _sb.addPropertyChangeListener(new HtmlViewer$2(this));
    _sb.setCallback(new HtmlViewer$3(this));
  }

  /** Shows the page at url. */
  public void loadPage(URL url)
  {
    _sb.renderContent(url, _vp.getId());
  }

  /** Shows location as the page's location (without loading it again). */
  public void setHistory(String location)
  {
    if (location == null)
      return;
    boolean listed = false;
    for (int i = 0; i < _location.getItemCount(); i++)
      listed |= location.equals(_location.getItemAt(i));
    if (!listed)
      _location.addItem(location);
    _location.setSelectedItem(location);
  }

  static JButton getStop(HtmlViewer viewer)
  {
    return viewer._stop;
  }

  static JButton getBack(HtmlViewer viewer)
  {
    return viewer._back;
  }

  static JButton getForward(HtmlViewer viewer)
  {
    return viewer._forward;
  }

  static StormBase getSb(HtmlViewer viewer)
  {
    return viewer._sb;
  }

  static Viewport getVp(HtmlViewer viewer)
  {
    return viewer._vp;
  }

  static Container getJp(HtmlViewer viewer)
  {
    return viewer._jp;
  }

  /**
   * Follows the links clicked in the page shown by pilot: a click on an element inside an anchor
   * with an href loads the href (relative to the page) in the viewer.
   */
  class ClickListener implements EventListener
  {
    private final ThePilot _pilot;

    ClickListener(ThePilot pilot)
    {
      _pilot = pilot;
    }

    public void handleEvent(Event event)
    {
      if (!"click".equals(event.getType()))
        return;
      for (org.w3c.dom.Node n = (org.w3c.dom.Node) event.getTarget(); n != null; n = n.getParentNode())
      {
        if (n instanceof Element && "a".equalsIgnoreCase(((Element) n).getTagName())
            && ((Element) n).hasAttribute("href"))
        {
          try
          {
            loadPage(new URL(_pilot.getBase(), ((Element) n).getAttribute("href")));
          }
          catch (MalformedURLException e)
          {
            // an href that is no URL is not followed
          }
          return;
        }
      }
    }
  }
}
