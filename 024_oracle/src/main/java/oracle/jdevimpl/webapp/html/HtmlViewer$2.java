/*
 * Keeps the viewer's navigation controls and history display in step with the browser engine's
 * property-change events, and wires click handling into each loaded page. Every UI update is
 * posted with invokeLater so it runs on the Swing event thread. When a load ends, it also
 * registers a mouseup listener once per pilot and adds a click listener to every anchor in the new
 * document. The fields listenerPilot and listener remember the last pilot and its ClickListener,
 * so a new listener is made only when the pilot object changes.
 */
package oracle.jdevimpl.webapp.html;

import ice.pilots.html4.ThePilot;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.EventTarget;

public final class HtmlViewer$2
    implements PropertyChangeListener {

    final HtmlViewer viewer;

    private ThePilot listenerPilot;

    private HtmlViewer.ClickListener listener;


    public void propertyChange(PropertyChangeEvent ev) {
        String name = ev.getPropertyName();
        // Every event this listener receives must carry a non-null String new value; otherwise the
        // cast or the equals calls below throw.
        String val = (String)ev.getNewValue();
        if (name.equals("contentLoading") && val.equals("begin")) {
            SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        HtmlViewer.getStop(viewer).setEnabled(true);
                    }
                });
        }
        else if (name.equals("contentLoading") && val.equals("end")) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    HtmlViewer.getStop(viewer).setEnabled(false);
                    // Back and forward are enabled only when the history manager says the
                    // viewport, looked up by its id, can move that way.
                    HtmlViewer.getBack(viewer).setEnabled(HtmlViewer.getSb(viewer).getHistoryManager().canGoBack(HtmlViewer.getVp(viewer).getId()));
                    HtmlViewer.getForward(viewer).setEnabled(HtmlViewer.getSb(viewer).getHistoryManager().canGoForward(HtmlViewer.getVp(viewer).getId()));
                }
            });
        
            // A persistent mouseup listener is added once per pilot, and after every load each
            // anchor in the new document gets a click listener.
            ThePilot pilot = (ThePilot)HtmlViewer.getVp(viewer).getPilot();
      
            // Setup the click listener...
            Document doc = pilot.getDocument();
            // Pilots are compared by reference, so the persistent mouseup listener is added once
            // for each new pilot object, not once per page load.
            if (listenerPilot != pilot) {
                listenerPilot = pilot;
                listener = viewer.new ClickListener(pilot);
                pilot.addPersistentDOMEventListener("mouseup", listener, false);
            }
            // The same ClickListener instance is shared between the mouseup registration and every
            // anchor's click registration.
            HtmlViewer.ClickListener listen = listener;
            NodeList l;
                // Tags are matched by the name "a", so every anchor in the document gets a
                // listener, with or without an href.
                l = doc.getElementsByTagName("a");
            for (int i=0; l != null && i<l.getLength(); i++) {
                EventTarget o = (EventTarget)l.item(i);
                o.addEventListener("click", listen, false);
            }

        } else if (name.equals("history") && val.equals("modified")) {
            SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Runs on the event thread and passes the viewport's current history
                        // location to the viewer.
                        viewer.setHistory(HtmlViewer.getSb(viewer).getHistoryManager().getCurrentLocation(HtmlViewer.getVp(viewer).getId()));
                    }
                });
        }
    }


    public HtmlViewer$2(HtmlViewer viewer) {
        this.viewer = viewer;
    }
}
