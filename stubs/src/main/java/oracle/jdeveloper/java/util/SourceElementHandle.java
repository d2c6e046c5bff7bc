// Stand-in for the IDE's handle on a source element (oracle.jdeveloper.java.util.SourceElementHandle): keeps the element, its file's URL and offset, and tells listeners of changes.
package oracle.jdeveloper.java.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;

import oracle.javatools.parser.java.v2.model.SourceElement;

public class SourceElementHandle
{
  private SourceElement element;
  private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

  public SourceElementHandle(SourceElement element)
  {
    this.element = element;
  }

  public SourceElement getElement()
  {
    return element;
  }

  public URL getURL()
  {
    return element == null ? null : element.getOwningSourceFile().getURL();
  }

  public int getOffset()
  {
    return element == null ? -1 : element.getStartOffset();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    listeners.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    listeners.removePropertyChangeListener(listener);
  }

  /** Lets go of the element. */
  public void release()
  {
    element = null;
  }
}
