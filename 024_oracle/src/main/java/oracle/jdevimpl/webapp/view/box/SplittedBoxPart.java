// Plain stand-in for the page view's layout engine: one part of a box laid out over several lines.
package oracle.jdevimpl.webapp.view.box;

import java.awt.Shape;

import oracle.jdevimpl.webapp.model.content.EditPosition;

public interface SplittedBoxPart
{
  public Shape getPositionShape(EditPosition position);

  public SplittedBoxPart getNextSplitted();

  public Box getTopSplittedBox();

  public int getStartBreak();

  public int getEndBreak();

  public Box firstChild();
}
