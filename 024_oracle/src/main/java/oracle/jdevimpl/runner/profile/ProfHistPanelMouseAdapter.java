/*
 * Passes mouse presses and releases to ProfHistPanel's static handlers, together with the panel
 * given at construction.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class ProfHistPanelMouseAdapter extends MouseAdapter {

     final ProfHistPanel panel;

     public void mousePressed(MouseEvent e) {
         ProfHistPanel.whenMousePressed(panel, e);
     }

     /**
      * Releases go to their own handler, separate from presses.
      */
     public void mouseReleased(MouseEvent e) {
          ProfHistPanel.whenMouseReleased(panel, e);
     }

     public ProfHistPanelMouseAdapter(ProfHistPanel panel) { this.panel = panel; }

} // end ProfHistPanelMouseAdapter
