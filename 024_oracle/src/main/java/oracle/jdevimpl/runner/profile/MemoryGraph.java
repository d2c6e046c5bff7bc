/*
 * Draws the profiled VM's heap as a scrolling bar graph. start() runs a daemon thread that adds a
 * point every sleepAmount milliseconds, using the used figure the setters last stored, and then
 * repaints. stop() clears the thread field, so the loop ends after its current sleep. The figures
 * and point arrays are shared by the setters, that thread and painting, so they are guarded by the
 * panel's monitor. gcOccurred flags only the next point.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The memory monitor's graph: the profiled VM's used and total heap (kilobytes) as the GC
 * reports them, redrawn every sleep amount milliseconds over the last monitor amount points; a
 * GC is marked by a line.
 */
class MemoryGraph extends JPanel implements Runnable
{
  /**
   * Volatile because other threads set it while the sampling thread reads it without the lock.
   */
  private volatile int sleepAmount = 1000;
  private int monitorAmount = 100;
  private int totalMemory;
  private int usedMemory;
  private int[] used = new int[0];
  private boolean[] gc = new boolean[0];
  private boolean gcPending;
  /**
   * The run loop keeps going only while this is its own thread; stop() or a new start() changes
   * it.
   */
  private volatile Thread thread;

  MemoryGraph()
  {
    setBackground(Color.black);
    setPreferredSize(new Dimension(200, 100));
  }

  void start()
  {
    thread = new Thread(this, "Profiler memory graph");
    thread.setDaemon(true);
    thread.start();
  }

  void stop()
  {
    thread = null;
  }

  void setSleepAmount(int ms)
  {
    sleepAmount = ms;
  }

  synchronized void setMonitorAmount(int points)
  {
    monitorAmount = points;
  }

  synchronized void setTotalMemory(int total)
  {
    totalMemory = total;
  }

  synchronized void setUsedMemory(int usedM)
  {
    usedMemory = usedM;
  }

  synchronized void gcUpdate(int usedM, int totalM)
  {
    usedMemory = usedM;
    totalMemory = totalM;
  }

  synchronized void gcOccurred()
  {
    gcPending = true;
  }

  /** Adds the current figure as the newest point, keeping the last monitor amount. */
  private synchronized void addPoint()
  {
    // e.g. with 100 points kept and a limit of 100, n is 100 and keep is 99, so the copy starts at
    // index 1 and drops the oldest point; after the limit shrinks to 50, only the last 49 are
    // copied.
    int n = Math.min(used.length + 1, monitorAmount);
    int[] u = new int[n];
    boolean[] g = new boolean[n];
    int keep = n - 1;
    System.arraycopy(used, used.length - keep, u, 0, keep);
    System.arraycopy(gc, gc.length - keep, g, 0, keep);
    u[keep] = usedMemory;
    g[keep] = gcPending;
    // Cleared so that one GC marks only one point.
    gcPending = false;
    used = u;
    gc = g;
  }

  public void run()
  {
    Thread me = Thread.currentThread();
    while (thread == me)
    {
      addPoint();
      repaint();
      try
      {
        Thread.sleep(sleepAmount);
      }
      catch (InterruptedException e)
      {
        // An interrupt also ends the loop.
        break;
      }
    }
  }

  protected synchronized void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    int w = getWidth();
    int h = getHeight();
    g.setColor(Color.green);
    g.drawString(usedMemory + "K / " + totalMemory + "K", 4, 14);
    // Only the text is drawn until a total is known and a point exists; this also keeps the
    // division below from using zero.
    if (totalMemory <= 0 || used.length == 0)
      return;
    // e.g. a 200-pixel width with 100 points gives 2 pixels per point; the step is never below 1.
    int step = Math.max(1, w / Math.max(1, monitorAmount));
    for (int i = 0; i < used.length; i++)
    {
      int x = i * step;
      // Computed in long so that large heaps do not overflow; e.g. 512K used of 1024K at height
      // 100 puts the top at 50.
      int y = h - (int) ((long) used[i] * h / totalMemory);
      if (gc[i])
      {
        g.setColor(Color.red);
        g.drawLine(x, 0, x, h);
        g.setColor(Color.green);
      }
      g.fillRect(x, y, Math.max(1, step - 1), h - y);
    }
  }
}
