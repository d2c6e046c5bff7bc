package oracle.jdevimpl.runner.profile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * The events' time line: one bar per event, from its start to its end, in table order. Pressing
 * or dragging the mouse over a bar marks its event; releasing it chooses the marked event
 * (property SELECTED_EVENT, the row).
 */
class ProfHistPanel extends JPanel
{
  static final String SELECTED_EVENT = "selectedEvent";
  private static final int ROW_HEIGHT = 6;

  private final EventTable events;
  private ProfileEvent[] data = new ProfileEvent[0];
  private int first;
  private int last;
  private int selected = -1;
  private int marked = -1;

  ProfHistPanel(EventTable events)
  {
    this.events = events;
    setBackground(Color.white);
    setPreferredSize(new Dimension(300, 100));
    addMouseListener(new ProfHistPanelMouseAdapter(this));
    addMouseMotionListener(new ProfHistPanelMouseMotionListener(this));
    updateDatas();
  }

  /** Takes the window's events and their time span again. */
  void updateDatas()
  {
    data = events.getEvents();
    first = Integer.MAX_VALUE;
    last = Integer.MIN_VALUE;
    for (int i = 0; i < data.length; i++)
    {
      first = Math.min(first, data[i].getStart());
      last = Math.max(last, data[i].getEnd());
    }
    if (selected >= data.length)
      selected = -1;
    marked = selected;
  }

  void setSelected(int row)
  {
    selected = row;
    marked = row;
    repaint();
  }

  int getSelected()
  {
    return selected;
  }

  /** The row whose bar is at height y, or -1. */
  int rowAt(int y)
  {
    int row = y / ROW_HEIGHT;
    return row >= 0 && row < data.length ? row : -1;
  }

  static void whenMousePressed(ProfHistPanel panel, MouseEvent e)
  {
    panel.marked = panel.rowAt(e.getY());
    panel.repaint();
  }

  static void whenMouseDragged(ProfHistPanel panel, MouseEvent e)
  {
    int row = panel.rowAt(e.getY());
    if (row >= 0)
    {
      panel.marked = row;
      panel.repaint();
    }
  }

  static void whenMouseReleased(ProfHistPanel panel, MouseEvent e)
  {
    int old = panel.selected;
    panel.selected = panel.marked;
    panel.firePropertyChange(SELECTED_EVENT, Integer.valueOf(old), Integer.valueOf(panel.selected));
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    long span = Math.max(1, (long) last - first);
    int w = getWidth();
    for (int i = 0; i < data.length; i++)
    {
      int x0 = (int) ((data[i].getStart() - (long) first) * w / span);
      int x1 = (int) ((data[i].getEnd() - (long) first) * w / span);
      g.setColor(i == marked ? Color.red
                 : data[i].getEvent() != null && data[i].getEvent().getColor() != null ? data[i].getEvent().getColor()
                 : Color.blue);
      g.fillRect(x0, i * ROW_HEIGHT, Math.max(1, x1 - x0), ROW_HEIGHT - 1);
    }
  }
}
