/*
 * Passes each mouse press to ProfHist's static handler, together with the ProfHist given at
 * construction.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class ProfHistMouseAdapter extends MouseAdapter {
     final ProfHist hist;

     public void mousePressed(MouseEvent e) {
         ProfHist.whenMousePressed(hist, e);
     }

     public ProfHistMouseAdapter(ProfHist hist) { this.hist = hist; }

} // end ProfHistMouseAdapter
