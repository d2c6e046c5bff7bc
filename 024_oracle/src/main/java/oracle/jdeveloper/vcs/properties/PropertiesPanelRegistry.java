package oracle.jdeveloper.vcs.properties;

import java.util.ArrayList;
import java.util.List;

/**
 * The providers of the tabs of the properties dialog.
 */
public final class PropertiesPanelRegistry
{
  private static final List _providers = new ArrayList();

  private PropertiesPanelRegistry()
  {
  }

  public static synchronized void registerPanelProvider(PropertiesPanelProvider provider)
  {
    if (!_providers.contains(provider))
      _providers.add(provider);
  }

  public static synchronized void unregisterPanelProvider(PropertiesPanelProvider provider)
  {
    _providers.remove(provider);
  }

  /** The registered providers, in the order they were registered. */
  public static synchronized PropertiesPanelProvider[] getPanelProviders()
  {
    return (PropertiesPanelProvider[]) _providers.toArray(new PropertiesPanelProvider[_providers.size()]);
  }
}
