/*
 * Holds the threads panel's column state: five visibility flags, five widths and a column order
 * string, with copy and value-equality support. initFields allocates the arrays once, and
 * afterwards they are only overwritten in place, so arrays handed out by getColumnVisible and
 * getColumnWidth stay live views of these settings. Copying into another instance fires that
 * instance's change event.
 */
package oracle.jdevimpl.runner.debug;

import java.util.Arrays;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

public final class ThreadsPanelSettings
  extends ChangeEventSource
  implements Copyable
{
  public static final String KEY_SETTINGS = "ThreadsPanelOptions";
  
  private boolean[]        _columnVisible;
  private int[]            _columnWidth;
  private String           _columnOrder;
  
  /**
   * Must run before defaultInit or copyToImpl, because both of them write into these arrays rather
   * than replacing them.
   */
  void initFields()
  {
    _columnVisible   = new boolean[5];
    _columnWidth     = new int[5];
  }
  
  public ThreadsPanelSettings()
  {
    super();
    
    initFields();
    
    defaultInit();
  }
  
  public ThreadsPanelSettings(ThreadsPanelSettings threadsPanelSettings)
  {
    super();
    
    initFields();
    
    if (threadsPanelSettings == null)
    {
      defaultInit();
    }
    else
    {
      threadsPanelSettings.copyToImpl(this);
    }
  }
  
  private void defaultInit()
  {
    // A fresh instance shows only columns 0 and 1, has every width at 0 and has no column order.
    Arrays.fill(_columnVisible, false);
    
    //  Name and status columns are shown by default.
    _columnVisible[0] = true;
    _columnVisible[1] = true;
    
    Arrays.fill(_columnWidth, 0);
    
    _columnOrder = null;
  }
  
  /**
   * A null target yields a new default instance, which is then overwritten; any other object must
   * be a ThreadsPanelSettings, or the cast throws ClassCastException.
   */
  public Object copyTo(Object object)
  {
    ThreadsPanelSettings threadsPanelSettings
      = ((object != null) ? (ThreadsPanelSettings)object
                          : new ThreadsPanelSettings());
    
    copyToImpl(threadsPanelSettings);
    
    return threadsPanelSettings;
  }
  
  final protected void copyToImpl(ThreadsPanelSettings threadsPanelSettings)
  {
    // Copies element by element into the target's existing arrays, so holders of those arrays see
    // the new values; the order string is shared, since strings are immutable.
    System.arraycopy(_columnVisible, 0, threadsPanelSettings._columnVisible, 0, _columnVisible.length);
    System.arraycopy(_columnWidth, 0, threadsPanelSettings._columnWidth, 0, _columnWidth.length);
    threadsPanelSettings._columnOrder      = _columnOrder;
    // Only the target fires its event, and only after every field is set, so listeners see a
    // consistent state.
    threadsPanelSettings.fireChangeEvent();
  }
  
  public boolean[] getColumnVisible()
  {
    // Returns the internal array itself, so writes to it change these settings directly, without a
    // change event.
    return(_columnVisible);
  }
  
  public void setColumnVisible(boolean[] columnVisible)
  {
    // Overwrites only the first columnVisible.length entries; an array longer than five makes
    // System.arraycopy throw IndexOutOfBoundsException.
    System.arraycopy(columnVisible, 0, _columnVisible, 0,
                     columnVisible.length);
  }
  
  public int[] getColumnWidth()
  {
    return(_columnWidth);
  }
  
  public void setColumnWidth(int[] columnWidth)
  {
    System.arraycopy(columnWidth, 0, _columnWidth, 0,
                     columnWidth.length);
  }
  
  public String getColumnOrder()
  {
    return(_columnOrder);
  }
  
  public void setColumnOrder(String columnOrder)
  {
    _columnOrder = columnOrder;
  }
  
  public boolean equals(Object object)
  {
    boolean returnValue;
    
    // Requires exactly the same runtime class, so a subclass instance never compares equal.
    if ((object == null) || (object.getClass() != getClass()))
    {
      returnValue = false;
    }
    else
    {
      returnValue = equalsImpl((ThreadsPanelSettings)object);
    }
    
    return returnValue;
  }
  
  final protected boolean equalsImpl(ThreadsPanelSettings threadsPanelSettings)
  {
    return ((Arrays.equals(_columnVisible,
                           threadsPanelSettings._columnVisible))
            && (Arrays.equals(_columnWidth,
                              threadsPanelSettings._columnWidth))
            && (ModelUtil.areEqual(_columnOrder,
                                   threadsPanelSettings._columnOrder)));
  }
}
