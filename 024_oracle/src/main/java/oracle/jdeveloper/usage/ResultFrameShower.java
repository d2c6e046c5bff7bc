package oracle.jdeveloper.usage;

import oracle.javatools.buffer.TextBuffer;

/**
 * A runnable, run on the AWT thread, that optionally replaces the text of
 * the result pane with the loaded buffer and then selects the usage range
 * so that it is centered in view.
 */
public final class ResultFrameShower
  implements Runnable
{
  public void run()
  {
    // Only when the loader asked for a refresh is the pane's text replaced; otherwise just the
    // selection moves.
    if (owner.mustRefreshContents)
    {
      String bufferText = textBuffer.getString(0, textBuffer.getLength());
      // Protection is lifted only around setText and restored straight after.
      UsageFrame.ResultFrame.getResultPane(owner.frame).setProtected(false);
      UsageFrame.ResultFrame.getResultPane(owner.frame).setText(bufferText);
      UsageFrame.ResultFrame.getResultPane(owner.frame).setProtected(true);
    }
    
    // Caret goes to the usage start, then moves to offset + length, selecting it; offset 40,
    // length 5 selects 40 to 45.
    UsageFrame.ResultFrame.getResultPane(owner.frame).setCaretPositionCenter(owner.offset);
    UsageFrame.ResultFrame.getResultPane(owner.frame).moveCaretPositionCenter(owner.offset
                                                            + owner.length);
  }
  
  public ResultFrameShower(ResultFrameLoader owner,  TextBuffer textBuffer)
  {
    this.textBuffer = textBuffer;
    this.owner = owner;
  }

  private final TextBuffer textBuffer;
  
  final ResultFrameLoader owner;  
}
