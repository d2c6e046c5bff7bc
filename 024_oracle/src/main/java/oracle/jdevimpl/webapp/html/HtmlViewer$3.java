/*
 * Lets the browser engine draw into the viewer's own container. init configures the viewer's
 * viewport, and disposal and viewport messages are ignored.
 */
package oracle.jdevimpl.webapp.html;

import ice.storm.StormBase;
import ice.storm.Viewport;
import ice.storm.ViewportCallback;

import java.awt.Container;

public final class HtmlViewer$3
    implements ViewportCallback {

    final HtmlViewer viewer;


    public void init(StormBase base) {
        base.configureViewport(HtmlViewer.getVp(viewer), null);
    }
    
    public Container createTopLevelContainer(Viewport viewport) {
        return HtmlViewer.getJp(viewer);
    }

    /**
     * The container is returned by the viewer, so nothing is released here.
     */
    public void disposeTopLevelContainer(Viewport viewport) {   }

    public void processViewportMessage(Viewport view, String messageName, Object addArg, Object value) { }


    public HtmlViewer$3(HtmlViewer viewer) {
        this.viewer = viewer;
    }
}
