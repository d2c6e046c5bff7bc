// Stand-in for the IDE's spin box accelerator: how many steps one press makes as it is held; the stand-in steps one at a time.
package oracle.bali.ewt.spinBox;

public class SpinAccelerator
{
  private SpinAccelerator()
  {
  }

  /** The accelerator for a range of span values. */
  public static SpinAccelerator createDefaultAccelerator(int span)
  {
    return new SpinAccelerator();
  }
}
