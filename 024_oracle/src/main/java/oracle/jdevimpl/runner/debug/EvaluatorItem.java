package oracle.jdevimpl.runner.debug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.jdevimpl.debugger.support.DebugDataInfo;

/**
 * An expression a watch, inspector or smart data row evaluates each time the program stops. Its
 * value can be pinned for a debugging process (the row then shows that object whatever the
 * expression gives later); a temporary item belongs to one process and goes with it.
 */
public final class EvaluatorItem
{
  private String expression;
  private String name;
  private boolean showPinnedDiscarded;
  private DebuggingProcess temporary;
  /** DebuggingProcess to the DebugDataInfo pinned for it. */
  private Map pins = new HashMap();

  EvaluatorItem(String expression)
  {
    this.expression = expression;
  }

  EvaluatorItem(Expression expression)
  {
    this(expression.getExpression());
    this.name = expression.getName();
  }

  /** An item of debuggingProcess only, showing object under name. */
  EvaluatorItem(String name, DebugDataInfo object, DebuggingProcess debuggingProcess)
  {
    this(name);
    this.name = name;
    this.temporary = debuggingProcess;
    pin(debuggingProcess, object);
  }

  public String getExpression()
  {
    return expression;
  }

  void setExpression(String expression)
  {
    this.expression = expression;
  }

  /** The name shown for the item: its own, else the expression. */
  public String getName()
  {
    return name != null ? name : expression;
  }

  void setOptions(String name, boolean showPinnedDiscarded, Map pins)
  {
    this.name = name;
    this.showPinnedDiscarded = showPinnedDiscarded;
    if (pins != null)
      this.pins = pins;
  }

  boolean isShowPinnedDiscarded()
  {
    return showPinnedDiscarded;
  }

  DebuggingProcess getTemporary()
  {
    return temporary;
  }

  void pin(DebuggingProcess debuggingProcess, DebugDataInfo object)
  {
    pins.put(debuggingProcess, object);
  }

  boolean isPinned(DebuggingProcess debuggingProcess)
  {
    return pins.containsKey(debuggingProcess);
  }

  DebugDataInfo getPinned(DebuggingProcess debuggingProcess)
  {
    return (DebugDataInfo) pins.get(debuggingProcess);
  }

  void unpin(DebuggingProcess debuggingProcess)
  {
    pins.remove(debuggingProcess);
  }

  void unpinForAll()
  {
    for (Iterator it = pins.keySet().iterator(); it.hasNext(); )
    {
      it.next();
      it.remove();
    }
  }
}
