package oracle.jdevimpl.webapp.editor;

import java.util.HashMap;
import java.util.Map;

/**
 * Named states of a page editor that its toolbar and extensions share (e.g. whether the text at
 * the caret is "Bold", or whether the page has a reference device class, "Ref.Device.Class").
 */
public class EditorContext
{
  private final Map _mStates = new HashMap();

  public void setState(String name, boolean value)
  {
    _mStates.put(name, Boolean.valueOf(value));
  }

  /** The state of that name; false when it was never set. */
  public boolean getBooleanState(String name)
  {
    return Boolean.TRUE.equals(_mStates.get(name));
  }
}
