// Plain stand-in for the page view's layout engine: hears the input of the page view's pane.
package oracle.jdevimpl.webapp.view;

import java.util.EventListener;

public interface InputListener extends EventListener
{
}
