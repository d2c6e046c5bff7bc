package oracle.jdevimpl.ant.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.jdevimpl.ant.AntContextImpl;

/**
 * A source of Ant properties for a build file's context beyond the
 * properties the file sets itself (an imported file, for example). It tells
 * its listeners when the properties it gives have changed.
 */
public abstract class PropertyProvider
{
  private final List _listeners = new ArrayList();

  protected PropertyProvider()
  {
  }

  /**
   * Adds this provider's properties (name to value) and ids (id to element)
   * to the maps; alreadySeen holds the build files already read in this
   * collection.
   */
  public abstract void getProperties(AntContextImpl context, Map properties, Map ids, Set alreadySeen);

  public void addChangeListener(ChangeListener listener)
  {
    _listeners.add(listener);
  }

  public void removeChangeListener(ChangeListener listener)
  {
    _listeners.remove(listener);
  }

  protected void firePropertiesChanged()
  {
    ChangeEvent event = new ChangeEvent(this);
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((ChangeListener) listeners[i]).stateChanged(event);
  }

  /**
   * Releases what the provider holds; it gives no more notices.
   */
  public void dispose()
  {
    _listeners.clear();
  }
}
