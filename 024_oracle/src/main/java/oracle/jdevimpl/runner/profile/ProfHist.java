package oracle.jdevimpl.runner.profile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * The memory window's history: one bar per kept sample, as high as the sample's live heap size;
 * pressing a bar shows that sample (in the detail windows too), moving over one tells its number
 * and size.
 */
class ProfHist extends JPanel
{
  private final MemoryTable memory;

  ProfHist(MemoryTable memory)
  {
    this.memory = memory;
    setBackground(Color.white);
    setPreferredSize(new Dimension(300, 60));
    addMouseListener(new ProfHistMouseAdapter(this));
    addMouseMotionListener(new ProfHistMouseMotionListener(this));
  }

  private int barWidth()
  {
    return Math.max(1, getWidth() / Math.max(1, memory.getSampleCount()));
  }

  /** The sample position of the bar at x, or -1. */
  int positionAt(int x)
  {
    int pos = x / barWidth();
    return pos < memory.getSampleCount() ? pos : -1;
  }

  static void whenMousePressed(ProfHist hist, MouseEvent e)
  {
    int pos = hist.positionAt(e.getX());
    if (pos >= 0)
    {
      hist.memory.historySelect(pos);
      hist.repaint();
    }
  }

  static void whenMouseMoved(ProfHist hist, MouseEvent e)
  {
    int pos = hist.positionAt(e.getX());
    hist.setToolTipText(pos < 0 ? null
                        : hist.memory.getSampleNumber(pos) + ": " + hist.memory.getSampleTotals(pos).size);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    int n = memory.getSampleCount();
    int max = 1;
    for (int i = 0; i < n; i++)
      max = Math.max(max, memory.getSampleTotals(i).size);
    int w = barWidth();
    int h = getHeight();
    for (int i = 0; i < n; i++)
    {
      int bh = (int) ((long) memory.getSampleTotals(i).size * h / max);
      g.setColor(i == memory.getCurrentPos() ? Color.red : Color.blue);
      g.fillRect(i * w, h - bh, Math.max(1, w - 1), bh);
    }
  }
}
