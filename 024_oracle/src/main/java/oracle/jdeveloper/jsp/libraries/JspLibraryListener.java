package oracle.jdeveloper.jsp.libraries;

import java.util.EventListener;

/**
 * Told by JspLibraryManager when a tag library is added, removed or changed.
 */
public interface JspLibraryListener extends EventListener
{
  void changed(JspLibraryChangeEvent event);
}
