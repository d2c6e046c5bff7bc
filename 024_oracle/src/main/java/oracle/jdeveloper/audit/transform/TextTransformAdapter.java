package oracle.jdeveloper.audit.transform;

import java.util.List;

import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

/**
 * An adapter for all transformations of text files.
 * 
 * <p>A TextTransformAdapter manages the actual changes to the text file in its
 * beginTransform/endTransform implementation: beginTransform acquires the
 * text buffer of the node and write locks it, and creates an
 * UndoableEditCommand; endTransform adds the edits accumulated by the
 * TextTransformContext to the command and invokes it, then unlocks and
 * releases the text buffer.</p>
 * 
 * <p>A TextTransformAdapter supports cancelling a transformation between
 * beginTransform/endTransform by releasing the acquired text buffer.</p>
 */
public class TextTransformAdapter extends TransformAdapter
{
  /**
   * Returns TextTransformContext.class.
   * 
   * @return TextTransformContext.class
   * @see oracle.jdeveloper.audit.transform.TextTransformContext
   */
  public Class getContextClass()
  {
    return TextTransformContext.class;
  }

  /**
   * Returns a new TextTransformContext instance.
   * 
   * @param transform the responsible Transform
   * @param violation the applicable Violation
   * @param location the Location for which the transformation is to be applied
   * @return a TextTransformContext
   */
  public TransformContext createContext(Transform transform, 
                                        Violation violation,
                                        Location location)
  {
    return new TextTransformContext(this, transform, violation, location);
  }
  
  /**
   * Acquires a write lock on the text buffer corresponding to the model for
   * which the transformation context is being processed.
   * 
   * @param context the TransformContext to be processed
   * @exception oracle.javatools.buffer.ExpiredTextBufferException if the
   * text file was changed before the buffer write lock could be acquired
   */
  public void beginTransform(TransformContext context)
  {
    ModelAdapter model = context.getModelAdapter();
    assert model instanceof TextFileModelAdapter;
    this.node = ((TextFileModelAdapter)model).getTextNode();
    // From here on the code treats the acquired buffer as read locked, as the unlock below shows.
    this.buffer = node.acquireTextBuffer();
    
    // change id under read lock
    int cid = buffer.getChangeId();
    // release read lock before write lock
    buffer.readUnlock();
    // The change id was read before the read lock is dropped, so a change made while waiting for
    // the write lock can be detected. The finally restores the read lock even if writeLock throws.
    try
    {
      buffer.writeLock();
    }
    finally
    {
      // re-acquire read lock
      buffer.readLock();
    }

    boolean succeeded = false;
    // From here both the write lock and the buffer are held, and any failure must release them.
    try
    {
      // check change id under read lock
      if (cid != buffer.getChangeId())
        throw new ExpiredTextBufferException();
      
      this.command = createUndoableEditCommand(context);
      
      succeeded = true;
    }
    finally
    {
      // This runs on an expired change id and on a failure in createUndoableEditCommand alike, so
      // nothing stays locked after an exception.
      if (!succeeded)
        clearTransaction();
    }
  }

  /**
   * Creates an UndoableEditCommand for this transform.
   * 
   * @param context the TransformContext to be processed
   * @return the new UndoableEditCommand
   */
  protected UndoableEditCommand createUndoableEditCommand(TransformContext context)
  {
    // The command uses the node stored by beginTransform, so it can only be created between
    // beginTransform and clearTransaction.
    return new UndoableEditCommand(context.getTransform().label(context),
                                   node,
                                   context.getProject(),
                                   context.getWorkspace());
  }

  /**
   * Returns the text buffer to which this adapter was last initialized.
   * 
   * @return the TextBuffer
   */
  TextBuffer getBuffer()
  {
    return buffer;
  }
  
  /**
   * Adds all edits to the command for processing, selects the given location
   * and adds the command to the CommandProcessor.
   * 
   * @param context the TransformContext to be processed
   */
  public void endTransform(TransformContext context) throws Exception
  {
    List edits = ((TextTransformContext)context).getEdits();
    // With no edits no command is invoked and nothing is recorded for undo, but the lock and
    // buffer are still released below.
    if (!edits.isEmpty())
    {
      command.addEdits(edits);
    
      Location selection = getSelection(context);
      if (selection != null)
        command.setSelection(selection.getModel().getURL(),
                             selection.getOffset(),
                             selection.getLength());
      
      // A null selection leaves the command's selection unset.
      CommandProcessor.getInstance().invoke(command);
    }

    // The write lock and buffer are released only after the command has been handed to the
    // CommandProcessor.
    clearTransaction();
  }
  
  /**
   * Cleans up any resources reserved at beginTransform.
   * 
   * @param context the TransformContext to be cancelled
   * @see #beginTransform
   */
  public void cancelTransform(TransformContext context) throws Exception
  {
    clearTransaction();
  }

  /**
   * Releases all reserved resources.
   */
  private void clearTransaction()
  {
    // The write lock is released before the buffer itself, and every field is nulled so the next
    // beginTransform starts clean.
    this.command = null;
    this.buffer.writeUnlock();
    this.node.releaseTextBuffer();
    this.buffer = null;
    this.node = null;
  }

  /**
   * These hold the state of one transaction at a time. A second beginTransform before endTransform
   * or cancelTransform would overwrite them.
   */
  private UndoableEditCommand command;
  private TextNode node;
  private TextBuffer buffer;
}
