package oracle.jdevimpl.webapp.common.datatransfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Registry for providers that can handle transfer of Selections to and from specific classes of
 * models.  To add a custom provider, it must be registered with the registry for a given model.
 * A provider registered to handle a class Foo will also be considered eligible for providing
 * capabilities for subclasses of Foo.
 * @see oracle.jdevimpl.webapp.common.datatransfer.SelectionTransferableProvider
 */
public class SelectionTransferableRegistry
{
  /**
   * Registers a provider for the given model class.
   *
   * @param modelClass the model class that your provider supports.
   * @param provider the provider that supports that model to be used for transfer (drop or copy/paste) of selections
   */
  public static void registerSelectionTransferableProvider(Class modelClass, 
                                                 SelectionTransferableProvider provider)
  {
    // The map is created on first registration; until then every lookup returns an empty
    // collection and unregistering does nothing.
    if(_sDocFragProvider == null)
    {
      _sDocFragProvider = new HashMap();
    }
    List providers = (List) _sDocFragProvider.get(modelClass);
    if(providers == null)
    {
      providers = new ArrayList();
      _sDocFragProvider.put(modelClass, providers);
    }
    // No duplicate check: registering the same provider twice for a class adds it twice, and
    // lookups then return it twice.
    providers.add(provider);
  }
  
  /**
   * Unregisters a provider that was registered for a given model.
   * @param modelClass The model class from which you would like to unregister a provider.
   * @param provider The provider you would like to unregister.
   * @see #registerSelectionTransferableProvider(Class, SelectionTransferableProvider)
   */
  public static void unregisterSelectionTransferableProvider(Class modelClass, SelectionTransferableProvider provider)
  {
    if(_sDocFragProvider != null)
    {
      List providers = (List) _sDocFragProvider.get(modelClass);
      if(providers != null)
      {
        providers.remove(provider);
        if(providers.size() == 0)
        {
          // An emptied list is replaced by a null value, not removed, so the key stays in the map;
          // lookups treat null the same as no entry.
          _sDocFragProvider.put(modelClass, null);
        }
      }
    }
  }
  
  /**
   * Finds the Providers that have been registered to give services 
   * for the given model Class.
   * @param modelClass The model class for which you would like to get provider(s).
   * @return Collection of providers that was registered for the given model class
   */
  public static Collection getSelectionTransferableProviders(Class modelClass)
  {
    ArrayList list = new ArrayList();
    if(_sDocFragProvider != null)
    {
      Class cls = modelClass;
      // Walks the superclass chain, so providers for the exact class come first, then those of
      // each superclass up to Object. Interfaces are never consulted.
      while(cls != null)
      {
        List providers = (List) _sDocFragProvider.get(cls);
        if(providers != null)
        {
          list.addAll(providers);
        }
        cls = cls.getSuperclass();
      }
    }
    return list;
  }
  /**
   * Maps a model Class to a List of providers in registration order.
   */
  private static HashMap _sDocFragProvider;
}
