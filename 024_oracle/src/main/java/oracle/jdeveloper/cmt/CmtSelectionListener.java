package oracle.jdeveloper.cmt;

import java.util.EventListener;

/**
 * Hears the changes of a component source's selection.
 */
public interface CmtSelectionListener extends EventListener
{
  void selectionChanged(CmtSelectionEvent event);
}
