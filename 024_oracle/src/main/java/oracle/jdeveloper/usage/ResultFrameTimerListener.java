package oracle.jdeveloper.usage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A timer listener that forwards timer events to the result frame.
 */
public final class ResultFrameTimerListener implements ActionListener
{
  /**
   * Each timer tick is forwarded to the frame; this listener keeps no state.
   */
  public void actionPerformed(ActionEvent e)
  {
    UsageFrame.ResultFrame.timerFired(frame);
  } 
  
  public ResultFrameTimerListener(UsageFrame.ResultFrame frame)
  {
    this.frame = frame;
  }
  
  final UsageFrame.ResultFrame frame;
}
