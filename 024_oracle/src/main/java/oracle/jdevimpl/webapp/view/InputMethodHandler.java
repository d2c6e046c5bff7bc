package oracle.jdevimpl.webapp.view;

import java.awt.event.InputMethodListener;
import java.awt.im.InputMethodRequests;

/**
 * Input method handler interface for providing support for multi byte input languages.
 */
public interface InputMethodHandler extends InputMethodRequests, InputMethodListener {
}
