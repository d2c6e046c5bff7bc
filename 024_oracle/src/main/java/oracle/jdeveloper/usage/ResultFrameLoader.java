package oracle.jdeveloper.usage;

import javax.swing.SwingUtilities;

import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.usage.event.UsageEvent;
import oracle.jdeveloper.usage.util.NodeUtilities;

/**
 * A runnable that loads the text buffer for the URL of a UsageEvent and
 * then shows the usage in the result pane on the AWT thread.
 */
public final class ResultFrameLoader implements Runnable
{  
  /**
   * Loads the buffer on the calling thread, then hands the pane update to the AWT thread.
   */
  public void run()
    {
      TextBuffer textBuffer = NodeUtilities.getTextBufferFor(event.getURL());
      
      // the result pane is updated on the AWT thread
      Runnable showRunnable = new ResultFrameShower(this,  textBuffer);
      
      SwingUtilities.invokeLater(showRunnable);
    }
  
  /**
   * offset and length give the range to select; mustRefreshContents decides whether the pane text
   * is replaced first.
   */
  public ResultFrameLoader(UsageFrame.ResultFrame frame, UsageEvent event,
                           boolean mustRefreshContents,
                           int offset, int length)
  {
    this.length = length;
    this.offset = offset;
    this.mustRefreshContents = mustRefreshContents;
    this.event = event;
    this.frame = frame;
  }
  
  /**
   * Package-visible so ResultFrameShower can read these values.
   */
  final boolean mustRefreshContents;
    
  final int offset;
  
  final int length;
    
  final UsageFrame.ResultFrame frame;
  
  private final UsageEvent event;
    
}
