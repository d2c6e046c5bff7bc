// Stand-in for the dialog library's indeterminate progress monitor: a dialog with a busy bar, a note and Cancel, shown after a delay (nothing shows when headless).
package oracle.javatools.dialogs.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class IndeterminateProgressMonitor
{
  /** The monitor's panel: the note under the bar. */
  public static class Panel extends JPanel
  {
    private final JLabel note = new JLabel(" ");

    Panel()
    {
      super(new BorderLayout(0, 6));
      JProgressBar bar = new JProgressBar();
      bar.setIndeterminate(true);
      add(bar, BorderLayout.NORTH);
      add(note, BorderLayout.CENTER);
    }

    /** The text under the bar. */
    public void setMessage(String text)
    {
      setNote(text);
    }

    public void setNote(final String text)
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          note.setText(text);
        }
      });
    }
  }

  private final Component parent;
  private final String title;
  private int millisToPopup = 500;
  private boolean cancellable = true;
  private volatile boolean cancelled;
  private Panel panel;
  private JDialog dialog;
  private Timer timer;

  public IndeterminateProgressMonitor(Component parent, String title)
  {
    this.parent = parent;
    this.title = title;
  }

  public void setMillisToPopup(int millis)
  {
    millisToPopup = millis;
  }

  public void setCancellable(boolean cancellable)
  {
    this.cancellable = cancellable;
  }

  /** The dialog closes when close() is called (the only way it finishes here). */
  public void setCloseOnFinish(boolean closeOnFinish)
  {
  }

  /** Starts the monitor: its dialog shows after the delay unless closed before. */
  public synchronized void start()
  {
    panel = new Panel();
    if (note != null)
      panel.setNote(note);
    if (detail != null)
      panel.add(detail, BorderLayout.SOUTH);
    if (GraphicsEnvironment.isHeadless())
      return;
    timer = new Timer(millisToPopup, e -> show());
    timer.setRepeats(false);
    timer.start();
  }

  private synchronized void show()
  {
    if (panel == null || dialog != null)
      return;
    Window owner = parent instanceof Window ? (Window) parent
      : parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
    dialog = new JDialog(owner, title);
    JPanel content = new JPanel(new BorderLayout(0, 8));
    content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    content.add(panel, BorderLayout.CENTER);
    if (cancellable)
    {
      JButton cancel = new JButton("Cancel");
      cancel.addActionListener(e -> cancelled = true);
      JPanel buttons = new JPanel();
      buttons.add(cancel);
      content.add(buttons, BorderLayout.SOUTH);
    }
    dialog.setContentPane(content);
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
  }

  /** The panel, or null where nothing is shown. */
  public Panel getPanel()
  {
    return panel;
  }

  public boolean isCancelled()
  {
    return cancelled;
  }

  public synchronized void close()
  {
    if (timer != null)
      timer.stop();
    final JDialog shown = dialog;
    panel = null;
    dialog = null;
    if (shown != null)
      SwingUtilities.invokeLater(() -> shown.dispose());
  }

  /** A monitor titled title, telling message, with note under its bar. */
  public IndeterminateProgressMonitor(Component parent, String title, Object message, String note)
  {
    this(parent, message != null ? title + ": " + message : title);
    this.note = note;
  }

  /** The work is done: the monitor closes. */
  public void finish()
  {
    close();
  }

  private String note;

  /** Shows the dialog as soon as the monitor starts (no delay). */
  public void display()
  {
    setMillisToPopup(0);
  }

  private Component detail;

  /** A component shown under the note (e.g. the messages of the work so far). */
  public void setDetailContent(Component detail)
  {
    this.detail = detail;
  }
}
