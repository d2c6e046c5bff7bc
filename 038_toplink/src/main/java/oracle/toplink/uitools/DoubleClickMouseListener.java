package oracle.toplink.uitools;

import java.awt.event.MouseEvent;
import java.util.EventListener;

/**
 * Listens to double clicks on a list or a tree.
 */
public interface DoubleClickMouseListener extends EventListener
{
public void mouseDoubleClicked(MouseEvent event);
}
