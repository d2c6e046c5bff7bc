package oracle.jdeveloper.usage;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.usage.event.UsageEvent;

/**
 * The window of a usage search's results.
 */
public class UsageFrame extends JPanel
{
  private final ResultFrame _resultFrame = new ResultFrame();

  public UsageFrame()
  {
    super(new BorderLayout());
    add(_resultFrame, BorderLayout.CENTER);
  }

  public ResultFrame getResultFrame()
  {
    return _resultFrame;
  }

  /**
   * Shows the text around one usage: the file's text, read in the background, with the usage
   * selected. Showing waits for a short pause, so moving through many results loads only the
   * last one.
   */
  public static class ResultFrame extends JPanel
  {
    private static final int DELAY = 200;

    private final BasicEditorPane _resultPane = new BasicEditorPane();
    private final Timer _timer = new Timer(DELAY, new ResultFrameTimerListener(this));
    private UsageEvent _pending;
    private java.net.URL _shownURL;

    public ResultFrame()
    {
      super(new BorderLayout());
      _resultPane.setProtected(true);
      add(new JScrollPane(_resultPane), BorderLayout.CENTER);
      _timer.setRepeats(false);
    }

    /** Shows event's usage after the pause. */
    public void showUsage(UsageEvent event)
    {
      _pending = event;
      _timer.restart();
    }

    /** Loads the pending usage now (in the background). */
    private void timerFired()
    {
      UsageEvent event = _pending;
      if (event == null)
        return;
      boolean refresh = _shownURL == null || !_shownURL.equals(event.getURL());
      _shownURL = event.getURL();
      int length = Math.max(0, event.getEndOffset() - event.getStartOffset());
      new Thread(new ResultFrameLoader(this, event, refresh, event.getStartOffset(), length), "UsageResult").start();
    }

    BasicEditorPane getResultPane()
    {
      return _resultPane;
    }

    static BasicEditorPane getResultPane(ResultFrame frame)
    {
      return frame._resultPane;
    }

    static void timerFired(ResultFrame frame)
    {
      frame.timerFired();
    }
  }
}
