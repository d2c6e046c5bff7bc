// Stand-in for the IDE's widget-toolkit cancelable event: a listener cancels the action the event announces.
package oracle.bali.ewt.event;

public interface Cancelable
{
  void cancel();

  /** True once a listener cancelled the action. */
  boolean isCancelled();
}
