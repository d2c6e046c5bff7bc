/*
 * Providers are added by the register method and read by DataTransferUtils when it picks an import
 * location or validates a drop. Within each class, providers keep registration order, and the same
 * provider can be registered more than once.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the DocumentFragmentProvider2 instances registered per model class.
 * Lookups also collect the providers registered for the superclasses of a model class.
 */
public final class DocumentFragmentProvider2Registry {
    /**
     * Stays null until the first registration, so a lookup before then returns an empty list.
     */
    private static HashMap _sDocFragProvider;

    public static void registerDocumentFragmentProvider(Class modelClass,
                                                        DocumentFragmentProvider2 provider) {
        if (_sDocFragProvider == null) {
            _sDocFragProvider = new HashMap();
        }

        List list = (List)_sDocFragProvider.get(modelClass);

        if (list == null) {
            list = new ArrayList();
            _sDocFragProvider.put(modelClass, list);
        }

        list.add(provider);
    }

    public static void unregisterDocumentFragmentProvider(Class modelClass,
                                                          DocumentFragmentProvider2 provider) {
        if (_sDocFragProvider != null) {
            List list = (List)_sDocFragProvider.get(modelClass);

            if (list != null) {
                list.remove(provider);

                if (list.size() == 0) {
                    // The emptied key is mapped to null rather than removed. The lookup skips null
                    // values, so providers are found just as if the key were gone.
                    _sDocFragProvider.put(modelClass, null);
                }
            }
        }
    }

    /**
     * Never returns null. The result is a new list: providers for the class come first, followed
     * by those of each superclass in turn.
     */
    public static Collection getDocumentFragmentProviders(Class modelClass) {
        ArrayList list = new ArrayList();

        if (_sDocFragProvider != null) {
            while (modelClass != null) {
                List l = (List)_sDocFragProvider.get(modelClass);

                if (l != null) {
                    list.addAll(l);
                }

                modelClass = modelClass.getSuperclass();
            }
        }

        return list;
    }
}
