// Stand-in for the IDE's XML library: the clipboard the XML editors cut, copy and paste through (one for all documents).
package oracle.bali.xml.share.clipboard;

import java.awt.datatransfer.Transferable;

public class ClipboardManager
{
  private Transferable _contents;

  /** What was last put on the clipboard, or null when it is empty. */
  public synchronized Transferable getContents()
  {
    return _contents;
  }

  /** Puts contents on the clipboard (a copy or cut of the editors). */
  public synchronized void setContents(Transferable contents)
  {
    _contents = contents;
  }
}
