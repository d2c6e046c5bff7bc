// Plain stand-in for the page view's layout engine: picks the painter for a caret position.
package oracle.jdevimpl.webapp.view.plugin;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;

public interface PositionPainterProvider
{
  PositionPainter getPainter(EditPosition sourcePosition, EditPosition viewPosition,
                             PositionInfo positionInfo, PositionManager manager);
}
