// Stand-in for the IDE's editor document: a Swing document showing a text buffer, kept in step with the buffer's changes.
package oracle.javatools.editor;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;

public class BasicDocument extends PlainDocument
{
  /** A document of its own text buffer. */
  public BasicDocument(String name)
  {
    this(name, oracle.javatools.buffer.TextBufferFactory.createArrayTextBuffer());
  }

  public BasicDocument(String name, TextBuffer buffer)
  {
    textBuffer = buffer;
    putProperty(TitleProperty, name);
    buffer.addTextBufferListener(new TextBufferListener()
    {
      public void insertUpdate(TextBuffer b, int offset, int count, char[] data)
      {
        final String text = new String(data, 0, count);
        final int at = offset;
        run(new Runnable()
        {
          public void run()
          {
            try
            {
              mirrorInsert(at, text);
            }
            catch (BadLocationException e)
            {
              throw new IllegalStateException(e);
            }
          }
        });
      }

      public void removeUpdate(TextBuffer b, int offset, final int count, char[] data)
      {
        final int at = offset;
        run(new Runnable()
        {
          public void run()
          {
            try
            {
              mirrorRemove(at, count);
            }
            catch (BadLocationException e)
            {
              throw new IllegalStateException(e);
            }
          }
        });
      }

      public void attributeUpdate(TextBuffer b, int attribute)
      {
      }
    });
    // the document shows the text the buffer already holds
    if (buffer.getLength() > 0)
    {
      try
      {
        super.insertString(0, buffer.getString(0, buffer.getLength()), null);
      }
      catch (BadLocationException e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  private static void run(Runnable r)
  {
    r.run();
  }

  /** The buffer this document shows. */
  public TextBuffer getTextBuffer()
  {
    return textBuffer;
  }

  private TextBuffer textBuffer;

  // the line map of its text buffer
  public oracle.javatools.buffer.LineMap getLineMap()
  {
    return getTextBuffer().getLineMap();
  }

  // an edit made through the document goes to its buffer, whose listener above shows it
  // (document and buffer are one text, as in the editor)
  public void insertString(int offset, String text, javax.swing.text.AttributeSet attributes)
    throws BadLocationException
  {
    if (text == null || text.length() == 0)
      return;
    if (offset < 0 || offset > textBuffer.getLength())
      throw new BadLocationException(text, offset);
    textBuffer.writeLock();
    try
    {
      textBuffer.insert(offset, text.toCharArray());
    }
    finally
    {
      textBuffer.writeUnlock();
    }
    edited(offset, text, true);
  }

  public void remove(int offset, int length)
    throws BadLocationException
  {
    if (length == 0)
      return;
    if (offset < 0 || length < 0 || offset + length > textBuffer.getLength())
      throw new BadLocationException("remove", offset);
    String removed = textBuffer.getString(offset, length);
    textBuffer.writeLock();
    try
    {
      textBuffer.remove(offset, length);
    }
    finally
    {
      textBuffer.writeUnlock();
    }
    edited(offset, removed, false);
  }

  // the edits made through the document in the editor (typed, pasted, completed) are one step of
  // the command processor's undo while each goes on where the last one ended
  private Edits edits;

  private void edited(int offset, String text, boolean inserted)
  {
    if (!javax.swing.SwingUtilities.isEventDispatchThread())
      return;
    oracle.ide.controller.CommandProcessor processor = oracle.ide.controller.CommandProcessor.getInstance();
    if (edits != null && processor.getUndoCommand() == edits && edits.goesOn(offset, text, inserted))
      return;
    edits = new Edits(offset, text, inserted);
    try
    {
      processor.invoke(edits);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Edits of the document's buffer, undone last first and redone in order through the buffer. */
  private final class Edits extends oracle.ide.controller.Command
  {
    private final java.util.List<Object[]> done = new java.util.ArrayList<Object[]>();
    private int end;
    private boolean undone;

    Edits(int offset, String text, boolean inserted)
    {
      add(offset, text, inserted);
    }

    private void add(int offset, String text, boolean inserted)
    {
      done.add(new Object[] { offset, text, inserted });
      end = inserted ? offset + text.length() : offset;
    }

    /** Takes in an edit that goes on where the last ended (typing on, or deleting back); false for another. */
    boolean goesOn(int offset, String text, boolean inserted)
    {
      if (inserted ? offset != end : offset + text.length() != end)
        return false;
      add(offset, text, inserted);
      return true;
    }

    public int doit() throws Exception
    {
      if (undone)
        for (Object[] edit : done)
          apply((Integer) edit[0], (String) edit[1], (Boolean) edit[2]);
      undone = false;
      return OK;
    }

    public int undo() throws Exception
    {
      for (int i = done.size() - 1; i >= 0; i--)
        apply((Integer) done.get(i)[0], (String) done.get(i)[1], !(Boolean) done.get(i)[2]);
      undone = true;
      return OK;
    }

    private void apply(int offset, String text, boolean insert)
    {
      textBuffer.writeLock();
      try
      {
        if (insert)
          textBuffer.insert(offset, text.toCharArray());
        else
          textBuffer.remove(offset, text.length());
      }
      finally
      {
        textBuffer.writeUnlock();
      }
    }

    public String getName()
    {
      return "Edit";
    }
  }

  // the document's language services and its renderer
  private final oracle.javatools.editor.language.LexerDocumentRenderer renderer = new oracle.javatools.editor.language.LexerDocumentRenderer();

  public oracle.javatools.editor.language.LanguageSupport getLanguageSupport()
  {
    return new oracle.javatools.editor.language.LanguageSupport(getTextBuffer());
  }

  public Object getDocumentRenderer()
  {
    return renderer;
  }

  // the buffer's changes are shown as the document's own edits (the same content change, line
  // elements and events) without taking the document's write lock, as the editor's document shares
  // the buffer's lock: code that holds the document's read lock while it edits the buffer (a
  // completion writing the item picked) goes on instead of waiting on itself
  private void mirrorInsert(int offset, String text)
    throws BadLocationException
  {
    javax.swing.undo.UndoableEdit edit = getContent().insertString(offset, text);
    DefaultDocumentEvent event = new DefaultDocumentEvent(offset, text.length(), javax.swing.event.DocumentEvent.EventType.INSERT);
    if (edit != null)
      event.addEdit(edit);
    insertUpdate(event, null);
    event.end();
    fireInsertUpdate(event);
    if (edit != null)
      fireUndoableEditUpdate(new javax.swing.event.UndoableEditEvent(this, event));
  }

  private void mirrorRemove(int offset, int length)
    throws BadLocationException
  {
    DefaultDocumentEvent event = new DefaultDocumentEvent(offset, length, javax.swing.event.DocumentEvent.EventType.REMOVE);
    removeUpdate(event);
    javax.swing.undo.UndoableEdit edit = getContent().remove(offset, length);
    if (edit != null)
      event.addEdit(edit);
    postRemoveUpdate(event);
    event.end();
    fireRemoveUpdate(event);
    if (edit != null)
      fireUndoableEditUpdate(new javax.swing.event.UndoableEditEvent(this, event));
  }
}
