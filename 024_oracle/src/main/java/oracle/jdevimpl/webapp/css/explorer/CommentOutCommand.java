package oracle.jdevimpl.webapp.css.explorer;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;

public class CommentOutCommand extends Command
{
  protected final static int COMMAND_ID = Ide.findOrCreateCmdID(
    "css.explorer.CommentOutCommand");

  private static final char[] CSTART = new char[] {'/', '*'};
  private static final char[] CEND = new char[] {'*', '/'};
  private CSSExplorerNode elem;
  private CSSSourceNode source;
  private int startOffset;
  private int endOffset;
  private boolean wasDirty;

  public CommentOutCommand(boolean isUndoable,
                           String name,
                           CSSSourceNode node,
                           CSSExplorerNode explorerNode)
  {
    super(COMMAND_ID, isUndoable ? 0 : 2, name);
    Context cntxt = new Context();
    cntxt.setNode(node);
    cntxt.setElement(explorerNode);
    setContext(cntxt);
    this.source = node;
    this.elem = explorerNode;
  }

  public int doit() throws Exception
  {
    int result = 1;

    try
    {
      TextBuffer buffer = source.acquireTextBuffer();
      try
      {
        buffer.beginEdit();
        buffer.writeLock();
        wasDirty = buffer.isModified();
        // Lines and columns are 1-based, hence the subtraction of 1.
        startOffset = buffer.getLineMap()
                            .getLineStartOffset(elem.getStartLine() - 1);
        
        startOffset += elem.getStartColumn() - 1;
        endOffset = buffer.getLineMap()
                          .getLineStartOffset(elem.getEndLine() - 1);
        endOffset += elem.getEndColumn() - 1 + CSTART.length;
        buffer.insert(startOffset, CSTART);
        buffer.insert(endOffset, CEND);
        result = 0;
      }
      finally
      {
        buffer.writeUnlock();
        buffer.endEdit();
        source.releaseTextBuffer();
      }
    }
    catch (Exception e)
    {
      result = 1;
    }

    return result;
  }

  public int undo() throws Exception
  {
    int result = 1;

    try
    {
      TextBuffer buffer = source.acquireTextBuffer();
      try
      {
        buffer.beginEdit();
        buffer.writeLock();
        // The end marker is removed first so the stored start offset stays valid; removing the
        // start first would shift the end by two.
        buffer.remove(endOffset, CEND.length);
        buffer.remove(startOffset, CSTART.length);

        // Restores the unmodified state only if the buffer was clean before doit.
        if (!wasDirty)
        {
          buffer.clearModified();
        }
        
        result = 0;
      }
      finally
      {
        buffer.writeUnlock();
        buffer.endEdit();
        source.releaseTextBuffer();
      }
    }
    catch (Exception e)
    {
      result = 1;
    }

    return result;
  }
}
