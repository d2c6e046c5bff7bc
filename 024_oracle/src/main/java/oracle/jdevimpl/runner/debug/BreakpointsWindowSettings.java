/*
 * Holds the scope string, per-column visibility flags and widths in fixed ten-slot arrays, and a
 * column-order string. The no-argument constructor applies defaultInit. The copy constructor and
 * copyTo both go through copyToImpl, which copies every field into the target and then fires the
 * target's change event. The setters change fields without firing. equals compares all four
 * fields.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * The breakpoints window's settings: its columns (visible, width, order), and the scope new
 * breakpoints get ("global", "workspace" or "project"). Stored in the debugger's client settings under KEY_SETTINGS (JDebugger puts
 * the defaults there at start); getInstance reads them.
 */
public final class BreakpointsWindowSettings extends ChangeEventSource implements Copyable
{
  public static final String KEY_SETTINGS = "BreakpointsWindowOptions";

  private String _breakpointScope;
  /**
   * Ten slots, one per column. The setters copy into these arrays in place, so an array returned
   * by a getter stays live, and writing into it changes the settings without a change event.
   */
  private boolean[] _columnVisible = new boolean[10];
  private int[] _columnWidth = new int[10];
  /**
   * Null after defaultInit.
   */
  private String _columnOrder;

  static BreakpointsWindowSettings getInstance()
  {
    // The cast throws ClassCastException if the data stored under KEY_SETTINGS is of another type.
    return (BreakpointsWindowSettings) ClientSetting.findOrCreate(JDebugger.getExtensionID()).getData(KEY_SETTINGS);
  }

  public BreakpointsWindowSettings()
  {
    defaultInit();
  }

  public BreakpointsWindowSettings(BreakpointsWindowSettings that)
  {
    // A null source gives the same defaults as the no-argument constructor.
    if (that == null)
      defaultInit();
    else
      that.copyToImpl(this);
  }

  private void defaultInit()
  {
    _breakpointScope = "global";
    Arrays.fill(_columnVisible, true);
    Arrays.fill(_columnWidth, 0);
    _columnOrder = null;
  }

  public Object copyTo(Object object)
  {
    // Null makes a new instance to copy into; an object of another type throws ClassCastException.
    BreakpointsWindowSettings copy = object != null ? (BreakpointsWindowSettings) object : new BreakpointsWindowSettings();
    copyToImpl(copy);
    return copy;
  }

  protected final void copyToImpl(BreakpointsWindowSettings copy)
  {
    copy._breakpointScope = _breakpointScope;
    // The arrays are copied element by element into the copy's own arrays, so the two instances
    // never share them.
    System.arraycopy(_columnVisible, 0, copy._columnVisible, 0, _columnVisible.length);
    System.arraycopy(_columnWidth, 0, copy._columnWidth, 0, _columnWidth.length);
    copy._columnOrder = _columnOrder;
    // Fires only after every field is set, so listeners see the complete new state.
    copy.fireChangeEvent();
  }

  public String getBreakpointScope()
  {
    return _breakpointScope;
  }

  public void setBreakpointScope(String breakpointScope)
  {
    _breakpointScope = breakpointScope;
  }

  public boolean[] getColumnVisible()
  {
    return _columnVisible;
  }

  public void setColumnVisible(boolean[] columnVisible)
  {
    // Copies columnVisible.length entries: more than ten throws ArrayIndexOutOfBoundsException,
    // and fewer leave the remaining slots unchanged.
    System.arraycopy(columnVisible, 0, _columnVisible, 0, columnVisible.length);
  }

  public int[] getColumnWidth()
  {
    return _columnWidth;
  }

  public void setColumnWidth(int[] columnWidth)
  {
    System.arraycopy(columnWidth, 0, _columnWidth, 0, columnWidth.length);
  }

  public String getColumnOrder()
  {
    return _columnOrder;
  }

  public void setColumnOrder(String columnOrder)
  {
    _columnOrder = columnOrder;
  }

  public boolean equals(Object o)
  {
    if (o == null || o.getClass() != getClass())
      return false;
    BreakpointsWindowSettings that = (BreakpointsWindowSettings) o;
    return ModelUtil.areEqual(_breakpointScope, that._breakpointScope)
      && Arrays.equals(_columnVisible, that._columnVisible)
      && Arrays.equals(_columnWidth, that._columnWidth)
      && ModelUtil.areEqual(_columnOrder, that._columnOrder);
  }

  public int hashCode()
  {
    // A constant hash keeps equal objects hashing alike whatever their field values.
    return KEY_SETTINGS.hashCode();
  }
}
