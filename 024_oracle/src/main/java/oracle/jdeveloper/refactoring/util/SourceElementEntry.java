/*
 * Wraps one parsed Java source element in a SourceElementHandle, so the usage entry keeps the
 * element's URL and offset even when the element itself later comes back as null. The constructor
 * registers this entry as a listener on the handle, and propertyChange relays each event to the
 * entry's own listeners. release undoes that registration and releases the handle. isValid,
 * getLength and getSourceElementOrThrow each handle a null element in their own way.
 */
package oracle.jdeveloper.refactoring.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdeveloper.java.util.SourceElementHandle;
import oracle.jdeveloper.refactoring.model.BaseUsageEntry;
import oracle.jdevimpl.refactoring.util.AbortedOperationException;

public class SourceElementEntry
  extends BaseUsageEntry
  implements PropertyChangeListener
{
  /**
   * Owned by this entry from construction until release; every location and element query goes
   * through it.
   */
  private SourceElementHandle _sourceElementHandle;

  public SourceElementEntry(Project project, SourceElement sourceElement,
                            int usageType)
  {
    super(project, usageType);
    this._sourceElementHandle = new SourceElementHandle(sourceElement);
    this._sourceElementHandle.addPropertyChangeListener(this);
  }

  public void release()
  {
    // Unregisters before releasing, so this entry stops relaying the handle's events.
    this._sourceElementHandle.removePropertyChangeListener(this);
    this._sourceElementHandle.release();
  }

  public URL getURL()
  {
    return this._sourceElementHandle.getURL();
  }

  public int getOffset()
  {
    return this._sourceElementHandle.getOffset();
  }

  /**
   * The length is the end offset minus the start offset, so an element spanning 120 to 135 gives
   * 15; a null element gives 0 rather than an error.
   */
  public int getLength()
  {
    int length = 0;

    SourceElement element = getSourceElement();
    if (element != null)
    {
      int startOffset = element.getStartOffset();
      int endOffset = element.getEndOffset();
      length = endOffset - startOffset;
    }

    return length;
  }

  public SourceElement getSourceElement()
  {
    return this._sourceElementHandle.getElement();
  }

  /**
   * For callers that need a live element: a null element becomes an AbortedOperationException
   * whose message carries the file's platform path.
   */
  public SourceElement getSourceElementOrThrow()
    throws AbortedOperationException
  {
    SourceElement element = getSourceElement();
    if (element == null)
    {
      URL url = getURL();
      String pathName = URLFileSystem.getPlatformPathName(url);
      String message = "The content of the file has changed:" + pathName;
      throw new AbortedOperationException(message);
    }

    return element;
  }

  public boolean isValid()
  {
    SourceElement element = getSourceElement();
    return element != null;
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    String propertyName = evt.getPropertyName();
    Object oldValue = evt.getOldValue();
    Object newValue = evt.getNewValue();
    fireProperyChange(propertyName, oldValue, newValue);
  }
}
