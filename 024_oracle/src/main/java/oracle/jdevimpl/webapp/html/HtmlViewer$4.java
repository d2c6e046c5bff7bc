/*
 * Loads the page whose URL the user picks from an item-selectable component in the viewer.
 */
package oracle.jdevimpl.webapp.html;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JComponent;

public final class HtmlViewer$4
    implements ItemListener {

    final HtmlViewer viewer;


    public void itemStateChanged(ItemEvent ev) {
        JComponent src = (JComponent)ev.getSource();
        
        // Only load pages selected by the user in the focused component.
        if (ev.getStateChange() == ItemEvent.SELECTED &&
            src.isEnabled() &&
            src.hasFocus()) {
            try {
                // The selected item is read as a URL string; text that is not a valid URL raises
                // MalformedURLException, and the viewer stays on its current page.
                viewer.loadPage(new URL((String)ev.getItem()));
            }
            catch (MalformedURLException ex) {
                // invalid URLs are ignored
            }
        }
    }


    public HtmlViewer$4(HtmlViewer viewer) {
        this.viewer = viewer;
    }
}
