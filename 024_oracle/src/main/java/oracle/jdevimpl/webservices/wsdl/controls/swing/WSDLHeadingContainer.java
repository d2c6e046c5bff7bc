/*
 * Lays out a heading label above an optional content component and keeps a multi-highlight flag
 * together with a list of change listeners. Storing the flag and notifying listeners are separate
 * steps: setMultiHighlightState only stores the flag, and listeners hear of a switch only when
 * fireMultiHighlightStateUpdated runs.
 */
package oracle.jdevimpl.webservices.wsdl.controls.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A titled section of the WSDL editor. Clicking its heading switches multi-highlight (every item of
 * the section highlighted with the selection) on or off; listeners hear of each switch.
 */
public class WSDLHeadingContainer extends JPanel
{
  /** The multi-highlight switch's icons (blank placeholders: the images are in no file). */
  public static final Icon _sEnabledCrowsFoot = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  public static final Icon _sDisabledCrowsFoot = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

  private final JLabel m_heading;
  private boolean m_multiHighlight;
  /**
   * Raw list of ChangeListener; adding one listener twice makes it hear each event twice, and
   * remove drops one occurrence.
   */
  private final List m_listeners = new ArrayList();

  public WSDLHeadingContainer(String heading, Component content)
  {
    super(new BorderLayout());
    m_heading = new JLabel(heading);
    m_heading.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    m_heading.addMouseListener(new WSDLHeadingContainer$1(this));
    add(m_heading, BorderLayout.NORTH);
    // Without content the panel shows only its heading.
    if (content != null)
    {
      add(content, BorderLayout.CENTER);
    }
  }

  public boolean isMultiHighlight()
  {
    return m_multiHighlight;
  }

  public void setMultiHighlightState(boolean multiHighlight)
  {
    m_multiHighlight = multiHighlight;
  }

  public void addMultiHighlightListener(ChangeListener listener)
  {
    m_listeners.add(listener);
  }

  public void removeMultiHighlightListener(ChangeListener listener)
  {
    m_listeners.remove(listener);
  }

  private void fireMultiHighlightStateUpdated()
  {
    ChangeEvent event = new ChangeEvent(this);
    // Copies the listeners first, so a listener may add or remove listeners while it is being
    // notified without disturbing this loop.
    Object[] listeners = m_listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      ((ChangeListener) listeners[i]).stateChanged(event);
    }
  }

  /**
   * Gives other code in this package a way to run the private notification.
   */
  static void fireMultiHighlightStateUpdated(WSDLHeadingContainer container)
  {
    container.fireMultiHighlightStateUpdated();
  }
}
