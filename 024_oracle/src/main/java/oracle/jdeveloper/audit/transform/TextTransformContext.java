package oracle.jdeveloper.audit.transform;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;

/**
 * The context of a transform of a text file. Between its adapter's beginTransform and
 * endTransform the transform changes the text through it; each change is made in the write-locked
 * buffer at once and kept as an edit, which endTransform hands to the undoable command.
 */
public class TextTransformContext extends TransformContext
{
  public TextTransformContext(TextTransformAdapter adapter, Transform transform,
                              Violation violation, Location location)
  {
    super(adapter, transform, violation, location);
  }

  /** Returns the buffer being changed (only between beginTransform and endTransform). */
  public TextBuffer getTextBuffer()
  {
    return ((TextTransformAdapter)getAdapter()).getBuffer();
  }

  /** Returns the text at location. */
  public String getText(Location location)
  {
    return getTextBuffer().getString(location.getOffset(), location.getLength());
  }

  public void insert(int offset, String text)
  {
    edits.add(getTextBuffer().insert(offset, text.toCharArray()));
  }

  public void remove(int offset, int length)
  {
    edits.add(getTextBuffer().remove(offset, length));
  }

  /** Replaces the text at location with text. */
  public void replace(Location location, String text)
  {
    int offset = location.getOffset();
    int length = location.getLength();
    if (length > 0)
      remove(offset, length);
    if (text.length() > 0)
      insert(offset, text);
  }

  /** Returns the edits made so far, in order. */
  public List getEdits()
  {
    return edits;
  }

  private final List edits = new ArrayList();
}
