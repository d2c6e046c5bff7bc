/*
 * Passes mouse drags to ProfHistPanel's static handler, together with the panel given at
 * construction.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public final class ProfHistPanelMouseMotionListener implements MouseMotionListener {

     final ProfHistPanel panel;

     public void mouseDragged(MouseEvent e) {
         ProfHistPanel.whenMouseDragged(panel,e);
     }

     /**
      * Plain moves are ignored; only drags reach the panel.
      */
     public void mouseMoved(MouseEvent e) { }

     public ProfHistPanelMouseMotionListener(ProfHistPanel panel) { this.panel = panel; }

} // end ProfHistPanelMouseMotionListener
