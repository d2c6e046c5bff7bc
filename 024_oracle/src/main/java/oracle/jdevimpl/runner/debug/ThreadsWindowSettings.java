/*
 * Threads window settings: a nested ThreadsPanelSettings plus one thread group structure flag,
 * stored under KEY_SETTINGS in the debugger extension's client settings. Copying recurses into the
 * nested settings, and equality requires both parts to match.
 */
package oracle.jdevimpl.runner.debug;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.ClientSetting;
import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

public final class ThreadsWindowSettings
  extends ChangeEventSource
  implements Copyable
{
  public static final String KEY_SETTINGS = "ThreadsWindowOptions";
  
  /**
   * Created at declaration, so it exists before any constructor body copies into it; it is never
   * replaced, only copied into.
   */
  private ThreadsPanelSettings _threadsPanelSettings = new ThreadsPanelSettings();
  private boolean              _showThreadGroupStructure;
  
  static ThreadsWindowSettings getInstance()
  {
    // Looks up the instance registered for the debugger extension; the cast assumes the data under
    // this key is a ThreadsWindowSettings.
    return((ThreadsWindowSettings)(ClientSetting.findOrCreate(JDebugger.getExtensionID())).getData(KEY_SETTINGS));
  }
  
  public ThreadsWindowSettings()
  {
    super();
    
    defaultInit();
  }
  
  public ThreadsWindowSettings(ThreadsWindowSettings threadsWindowSettings)
  {
    super();
    
    if (threadsWindowSettings == null)
    {
      defaultInit();
    }
    else
    {
      threadsWindowSettings.copyToImpl(this);
    }
  }
  
  private void defaultInit()
  {
    // Thread group structure is shown by default; the nested panel settings get their own defaults
    // from their constructor.
    _showThreadGroupStructure = true;
  }
  
  public Object copyTo(Object object)
  {
    ThreadsWindowSettings threadsWindowSettings
      = ((object != null) ? (ThreadsWindowSettings)object
                         : new ThreadsWindowSettings());
    
    copyToImpl(threadsWindowSettings);
    
    return threadsWindowSettings;
  }
  
  final protected void copyToImpl(ThreadsWindowSettings threadsWindowSettings)
  {
    threadsWindowSettings._showThreadGroupStructure = _showThreadGroupStructure;
    // The nested copy fires the nested target's change event first, and the outer target then
    // fires its own.
    _threadsPanelSettings.copyTo(threadsWindowSettings._threadsPanelSettings);
    threadsWindowSettings.fireChangeEvent();
  }
  
  public ThreadsPanelSettings getThreadsPanelSettings()
  {
    return(_threadsPanelSettings);
  }
  
  public void setThreadsPanelSettings(ThreadsPanelSettings threadsPanelSettings)
  {
    // Copies into the existing nested object instead of keeping the argument, so references from
    // getThreadsPanelSettings stay valid and later changes to the argument do not leak in.
    threadsPanelSettings.copyTo(_threadsPanelSettings);
  }
  
  public boolean isShowThreadGroupStructure()
  {
    return _showThreadGroupStructure;
  }
  
  public void setShowThreadGroupStructure(boolean showThreadGroupStructure)
  {
    _showThreadGroupStructure = showThreadGroupStructure;
  }
  
  public boolean equals(Object object)
  {
    boolean returnValue;
    
    // Requires exactly the same runtime class before the field comparison.
    if ((object == null) || (object.getClass() != getClass()))
    {
      returnValue = false;
    }
    else
    {
      returnValue = equalsImpl((ThreadsWindowSettings)object);
    }
    
    return returnValue;
  }
  
  final protected boolean equalsImpl(ThreadsWindowSettings threadsWindowSettings)
  {
    return ((ModelUtil.areEqual(_threadsPanelSettings, 
                                threadsWindowSettings._threadsPanelSettings))
            && (_showThreadGroupStructure == threadsWindowSettings._showThreadGroupStructure));
  }
}
