package oracle.jdeveloper.vcs.spi;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * A preferences page of version control properties: its properties are a map kept in the
 * preferences under the page's data key. Entering the page shows the map's values; leaving it
 * validates them and writes the page's values back into the map.
 */
public abstract class VCSPropertyTraversable extends DefaultTraversablePanel
{
  private boolean _laidOut;

  /** The page's controls. */
  protected abstract Component getPropertyPage();

  /** The key of the page's property map in the preferences. */
  protected abstract String getDataKey();

  /** Throws when the values entered are not valid; the user stays on the page. */
  protected abstract void validateProperties() throws TraversalException;

  /** The values as the page shows them now. */
  protected abstract Map getProperties();

  /** Shows the saved values. */
  protected abstract void setProperties(Map properties);

  /** This page, its controls laid in on first use. */
  public Component getComponent()
  {
    if (!_laidOut)
    {
      _laidOut = true;
      setLayout(new BorderLayout());
      add(getPropertyPage(), BorderLayout.CENTER);
    }
    return this;
  }

  public void onEntry(TraversableContext tc)
  {
    getComponent();
    setProperties(getPropertyMap(tc));
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    validateProperties();
    getPropertyMap(tc).putAll(getProperties());
  }

  /** The page's property map in the preferences (made empty the first time). */
  private Map getPropertyMap(TraversableContext tc)
  {
    Map map = (Map) tc.find(getDataKey());
    if (map == null)
    {
      map = new HashMap();
      tc.put(getDataKey(), map);
    }
    return map;
  }
}
