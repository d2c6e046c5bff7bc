// Plain stand-in for the page view's layout engine: a box laid out in parts over several lines (none without the engine).
package oracle.jdevimpl.webapp.view.box;

public interface SplittableBox
{
  public boolean isSplittedBox();

  public SplittedBoxPart getNextSplitted();

  public boolean canBreakBefore();

  public boolean canBreakAfter();

  public boolean mustBreakAfter();
}
