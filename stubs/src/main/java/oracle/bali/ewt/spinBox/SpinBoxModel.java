// Stand-in for the IDE's spin box model: the value a spin box steps through.
package oracle.bali.ewt.spinBox;

public interface SpinBoxModel
{
  /** The value after one step up (or down). */
  void increment();

  void decrement();
}
