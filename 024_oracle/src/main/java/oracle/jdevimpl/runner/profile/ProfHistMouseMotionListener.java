/*
 * Passes mouse moves to ProfHist's static handler, together with the ProfHist given at
 * construction.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public final class ProfHistMouseMotionListener implements MouseMotionListener {

  final ProfHist hist;

  /**
   * Drags are ignored; only moves reach ProfHist.
   */
  public void mouseDragged(MouseEvent e) { }

  public void mouseMoved(MouseEvent e) {
    ProfHist.whenMouseMoved(hist, e);
  }

  public ProfHistMouseMotionListener(ProfHist hist) { this.hist = hist; }
} // end ProfHistMouseMotionListener
