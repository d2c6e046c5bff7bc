/*
 * Records one replacement of a character range in a text node's buffer and applies or reverts it.
 * A constructor fixes the start offset, the number of characters removed and the replacement text.
 * It can also widen the range over whitespace on the first and last lines. The first doit removes
 * and inserts inside one buffer edit and keeps the resulting UndoableEdit; later doit calls redo
 * it, and undo reverts it, so undo must follow a successful doit. compareTo orders changes of the
 * same kind first by node, then by offset.
 */
package oracle.jdeveloper.refactoring.changes;

import javax.swing.undo.UndoableEdit;

import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;

public class TextChange extends RefactoringChange
{
    /**
     * Null until the first doit completes; from then on redo and undo go through it alone, and the
     * stored offset and text are not read again.
     */
    private UndoableEdit _undoableEdit; 

    private int _offset; 

    /**
     * Number of characters removed at _offset before _textAfter is inserted there.
     */
    private int _length;

    private String _textAfter;

    public TextChange(TextNode node, int offset, String textBefore, String textAfter)
    {
        super(node);
        // Only the length of textBefore is kept, not its content, so the text at offset in the
        // buffer decides what the removal actually takes out.
        init(offset, textBefore.length(), textAfter);
    }

    public TextChange(TextNode node, int offsetFrom, int offsetTo, String textAfter)
    {
        this(node, offsetFrom, offsetTo, textAfter, false);
    }

    public TextChange(TextNode node, int offsetFrom, int offsetTo, String textAfter, boolean extend)
    {
        super(node);
        // The buffer is acquired only to read the range and is released in the finally block, even
        // when the line map or a read throws.
        TextBuffer textBuffer = node.acquireTextBuffer();
        try
        {

        // remove all blanks before offsetFrom and blanks after offsetTo
        if ( extend ) 
        {
            LineMap lineMap = textBuffer.getLineMap();
            int line = lineMap.getLineFromOffset(offsetFrom);
            int lineStartOffset = lineMap.getLineStartOffset(line);
            String prefix = textBuffer.getString(lineStartOffset, offsetFrom - lineStartOffset);
            // Walks the line prefix backwards, moving offsetFrom left once per trailing whitespace
            // character. E.g. on a line "x =   y;" starting at 0 with offsetFrom 6, the prefix "x
            // =   " ends in three spaces, so offsetFrom becomes 3. The walk stops at the line
            // start.
            for(int prefixLen = prefix.length()-1; prefixLen>=0; prefixLen--)
            {
                char ch = prefix.charAt(prefixLen);
                if ( Character.isWhitespace(ch) )
                    offsetFrom--;
                else
                    break;
            }

            int lineTo = lineMap.getLineFromOffset(offsetTo);
            int lineEndOffset = lineMap.getLineEndOffset(lineTo);
            // Mirrors the prefix step: offsetTo moves right over the whitespace that follows it
            // and stops at the first other character or at the end offset of its line.
            String suffix = textBuffer.getString(offsetTo, lineEndOffset - offsetTo);
            int suffixLength = suffix.length();
            for(int suffixIndex=0; suffixIndex <suffixLength; suffixIndex++)
            {
                char ch = suffix.charAt(suffixIndex);
                if ( Character.isWhitespace(ch) )
                    offsetTo++;
                else
                    break;
            }
            
        }
        // The length comes from the text actually read, so after any widening it equals offsetTo
        // minus offsetFrom.
        String textBefore = textBuffer.getString(offsetFrom, offsetTo-offsetFrom);
        init(offsetFrom, textBefore.length(), textAfter);
        }
        finally
        {
            node.releaseTextBuffer();
        }
    }

    private void init(int offset, int length, String textAfter)
    {
        _offset = offset;
        _length = length;
        _textAfter = textAfter;
    }

    @Override
    public int compareTo(Object other)
    {
        RefactoringChange that = (RefactoringChange)other;
        int ret = compareChangeTypes(this, that);

        if (ret == 0)
        {
            // Compare nodes
            RefactoringChange   otherRefChange = that;
            Node                myNode = this.getNode();
            Node                otherNode = otherRefChange.getNode();
            
            // Nodes are compared by identity, so two distinct Node objects always fall through to
            // the label comparison.
            if (myNode == otherNode)
            {
                // same node; compare by offset
                TextChange  otherTextChange = (TextChange)that;
                
                int myOffset = this.getOffset();
                int otherOffset = otherTextChange.getOffset();
                // E.g. offsets 10 and 25 give -15, so the change at the lower offset sorts first.
                ret = (myOffset - otherOffset);
            }
            else
            {
                // compare node names
                String myLongLabel = myNode.getLongLabel();
                String otherLongLabel = otherNode.getLongLabel();
                // Changes on different nodes follow the natural String order of the nodes' long
                // labels.
                ret = (myLongLabel.compareTo(otherLongLabel));
            }

            // clear bits 28-30; the sign bit is kept
            ret &= 0x8FFFFFFF;
        }
        return ret;
    }

    public int getOffset()
    {
        return _offset;
    }

    public String getTextAfter()
    {
        return _textAfter;
    }
    
    public TextNode getTextNode()
    {
        return (TextNode)getNode();
    }

    public int getLength()
    {
        return _length;
    }

  public boolean doit() throws Exception
  {
    // The first call edits the buffer; any later call replays the stored edit with redo instead of
    // editing again.
    if (_undoableEdit == null)
    {
      String textAfter = this.getTextAfter();
      TextNode textNode = getTextNode();
      TextBuffer textBuffer = textNode.acquireTextBuffer();
      try
      {
      int offset = this.getOffset(); 
      int length = this.getLength(); 
      // Remove and insert run between beginEdit and endEdit, so endEdit returns them as one
      // UndoableEdit and a single undo reverts both.
      textBuffer.beginEdit();
      try
      {
      textBuffer.remove(offset, length);
      textBuffer.insert(offset, textAfter.toCharArray());
      }
      catch (Exception e)
      {
        // The edit is closed before rethrowing so the buffer is not left mid-edit. _undoableEdit
        // stays null, so a later doit rebuilds the change from the stored offset and text.
        textBuffer.endEdit();
        throw e;
      }
      _undoableEdit = textBuffer.endEdit();
      }
      finally
      {
        textNode.releaseTextBuffer();
      }
    }
    else
      _undoableEdit.redo();
    
    return true;
  }

  public boolean undo() throws Exception
  {
    // Throws NullPointerException if doit has not yet succeeded, because _undoableEdit is set only
    // there.
    _undoableEdit.undo();
    return true;
  }
    
}
