/*
 * Builds listener chains for DebugListener and DebugBreakpointLogListener out of pairs. add
 * returns the other argument when one is null, and otherwise a new node holding both. remove
 * rebuilds only the part of the chain that held the removed listener. Each event method calls a
 * and then b, so through nested nodes events reach listeners in the order they were added. Nodes
 * are never changed after they are made, so a chain someone holds keeps its listeners while others
 * add or remove.
 */
package oracle.jdevimpl.debugger.shared;

import java.util.EventListener;

import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugBreakpointLogListener;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;
import oracle.jdevimpl.debugger.support.DebugListener;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;

/**
 * Chains debugger listeners, in the manner of java.awt.AWTEventMulticaster: a field holds null,
 * one listener, or a multicaster of two that passes each event to both, in the order added.
 */
public final class DebugEventMulticaster implements DebugListener, DebugBreakpointLogListener
{
  /**
   * Never null in a node. addInternal makes a node only from two non-null sides, and
   * removeInternal either returns a side or rebuilds through addInternal.
   */
  private final EventListener a;
  private final EventListener b;

  private DebugEventMulticaster(EventListener a, EventListener b)
  {
    this.a = a;
    this.b = b;
  }

  public static DebugListener add(DebugListener a, DebugListener b)
  {
    // The cast holds because the result is one of the arguments or a node, and a node is both
    // kinds of listener.
    return (DebugListener)addInternal(a, b);
  }

  public static DebugListener remove(DebugListener l, DebugListener old)
  {
    return (DebugListener)removeInternal(l, old);
  }

  public static DebugBreakpointLogListener add(DebugBreakpointLogListener a,
                                               DebugBreakpointLogListener b)
  {
    return (DebugBreakpointLogListener)addInternal(a, b);
  }

  public static DebugBreakpointLogListener remove(DebugBreakpointLogListener l,
                                                  DebugBreakpointLogListener old)
  {
    return (DebugBreakpointLogListener)removeInternal(l, old);
  }

  private static EventListener addInternal(EventListener a, EventListener b)
  {
    // Adding to an empty chain returns the listener itself, with no node made. Adding x to chain c
    // gives node(c, x), so x hears events after everything in c.
    if (a == null) return b;
    if (b == null) return a;
    return new DebugEventMulticaster(a, b);
  }

  private static EventListener removeInternal(EventListener l, EventListener old)
  {
    // Removing the whole chain, or removing from an empty one, gives null.
    if (l == old || l == null)
    {
      return null;
    }
    if (l instanceof DebugEventMulticaster)
    {
      DebugEventMulticaster m = (DebugEventMulticaster)l;
      // A direct child that matches old is cut out by returning the other child. If x was added
      // twice, as ((x, y), x), removing x drops only the later one and leaves (x, y).
      if (old == m.a) return m.b;
      if (old == m.b) return m.a;
      // Otherwise old is looked for in both subtrees. Identity decides a match, not equals.
      EventListener a2 = removeInternal(m.a, old);
      EventListener b2 = removeInternal(m.b, old);
      // If neither subtree changed, old was not in the chain, and the same node is returned
      // without making a new one.
      if (a2 == m.a && b2 == m.b)
      {
        return m;
      }
      // addInternal drops a side that became null, so ((x, y), z) minus x becomes (y, z).
      return addInternal(a2, b2);
    }
    // A single listener that is not old is kept as it is.
    return l;
  }

  /**
   * Each event goes to a and then to b. An exception thrown by a stops b from receiving it.
   */
  public void programStopped()
  {
    ((DebugListener)a).programStopped();
    ((DebugListener)b).programStopped();
  }

  public void programTerminating()
  {
    ((DebugListener)a).programTerminating();
    ((DebugListener)b).programTerminating();
  }

  public void programTerminated()
  {
    ((DebugListener)a).programTerminated();
    ((DebugListener)b).programTerminated();
  }

  public void connectionLost()
  {
    ((DebugListener)a).connectionLost();
    ((DebugListener)b).connectionLost();
  }

  public void breakpointChanged(DebugBreakpoint bp)
  {
    ((DebugListener)a).breakpointChanged(bp);
    ((DebugListener)b).breakpointChanged(bp);
  }

  /**
   * Each member is cast to DebugBreakpointLogListener, so the chain must hold only listeners of
   * that type, as the matching add overload ensures.
   */
  public void logBreakpoint(DebugBreakpoint bp, DebugThreadInfo thread,
                            DebugStackFrameInfo[] stack)
  {
    ((DebugBreakpointLogListener)a).logBreakpoint(bp, thread, stack);
    ((DebugBreakpointLogListener)b).logBreakpoint(bp, thread, stack);
  }

  public void logException(DebugBreakpoint bp, String classname, String detail,
                           DebugThreadInfo thread, DebugStackFrameInfo[] stack)
  {
    ((DebugBreakpointLogListener)a).logException(bp, classname, detail, thread, stack);
    ((DebugBreakpointLogListener)b).logException(bp, classname, detail, thread, stack);
  }

  public void logClassLoad(DebugBreakpoint bp, String classname, DebugThreadInfo thread,
                           DebugStackFrameInfo[] stack)
  {
    ((DebugBreakpointLogListener)a).logClassLoad(bp, classname, thread, stack);
    ((DebugBreakpointLogListener)b).logClassLoad(bp, classname, thread, stack);
  }

  public void logAllocation(DebugBreakpoint bp, DebugHeapObjectInfo object,
                            DebugThreadInfo thread, DebugStackFrameInfo[] stack)
  {
    ((DebugBreakpointLogListener)a).logAllocation(bp, object, thread, stack);
    ((DebugBreakpointLogListener)b).logAllocation(bp, object, thread, stack);
  }

  public void logDeadlock(DebugBreakpoint bp, DebugThreadInfo thread, DebugStackFrameInfo[] stack)
  {
    ((DebugBreakpointLogListener)a).logDeadlock(bp, thread, stack);
    ((DebugBreakpointLogListener)b).logDeadlock(bp, thread, stack);
  }

  public void logWatchpoint(DebugBreakpoint bp, DebugFieldInfo field, DebugDataInfo value,
                            DebugThreadInfo thread, DebugStackFrameInfo[] stack)
  {
    ((DebugBreakpointLogListener)a).logWatchpoint(bp, field, value, thread, stack);
    ((DebugBreakpointLogListener)b).logWatchpoint(bp, field, value, thread, stack);
  }
}
