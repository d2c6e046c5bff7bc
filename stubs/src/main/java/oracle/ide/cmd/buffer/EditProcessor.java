// Stand-in for the IDE's buffer edit processor: replaces the whole text of a node's buffer as one undoable edit.
package oracle.ide.cmd.buffer;

import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

public final class EditProcessor
{
  private EditProcessor()
  {
  }

  /** Replaces the text of node's buffer by chars and marks the node dirty (the undo name and source are unused here). */
  public static void doReplaceAll(char[] chars, TextNode node, boolean markDirty, String undoName, Object source)
  {
    TextBuffer buffer = node.acquireTextBuffer();
    try
    {
      // the acquired buffer is read locked by this thread: it is edited under that lock
      buffer.remove(0, buffer.getLength());
      buffer.insert(0, chars);
    }
    finally
    {
      node.releaseTextBuffer();
    }
    if (markDirty)
      node.markDirty(true);
  }
}
