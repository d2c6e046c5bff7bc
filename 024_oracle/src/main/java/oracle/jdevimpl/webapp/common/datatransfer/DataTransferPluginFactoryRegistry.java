/*
 * Keeps DataTransferPluginFactory objects in a static map from model class to list, and copies
 * them into each XmlContext through a setup hook. When the hook runs for a context, it gathers the
 * factories registered for the model's class and for each of its superclasses. It then registers
 * each one with the context's data-transfer plugin registry. Factories must be registered before a
 * context is set up to be copied into it; this code does not push later registrations to contexts
 * that already exist.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.javatools.datatransfer.DataTransferPluginFactory;

public class DataTransferPluginFactoryRegistry {
    private static final XmlContextSetupHook _pluginFactoryHook = new XmlContextSetupHook() {
            public void setup(XmlContext context) {
                Class modelClass = context.getModel().getClass();

                Iterator operationFactories =
                    getPluginFactories(modelClass).iterator();

                while (operationFactories.hasNext()) {
                    DataTransferPluginFactory operationFactory =
                        (DataTransferPluginFactory)operationFactories.next();

                    context.getDataTransferPluginRegistry()
                        .registerFactory(operationFactory);
                }
            }
        };
    static {
        // Runs once, when this class is initialized, so the class must be loaded before the
        // contexts that should receive its factories are set up.
        XmlContext.registerSetupHook(_pluginFactoryHook);
    }

    /**
     * Created lazily on first registration, so null means nothing has been registered yet. Each
     * list keeps registration order, and registering the same factory twice adds it twice.
     */
    private static HashMap _sPluginFactoryLists;


    public static void registerDataTransferPluginFactory(Class modelClass,
        DataTransferPluginFactory dataTransferPluginFactory) {
        if (_sPluginFactoryLists == null) {
            _sPluginFactoryLists = new HashMap();
        }

        List l = (List)_sPluginFactoryLists.get(modelClass);

        if (l == null) {
            l = new ArrayList();
            _sPluginFactoryLists.put(modelClass, l);
        }

        l.add(dataTransferPluginFactory);
    }

    public static void unregisterDataTransferPluginFactory(Class modelClass,
        DataTransferPluginFactory dataTransferPluginFactory) {
        if (_sPluginFactoryLists != null) {
            List l = (List)_sPluginFactoryLists.get(modelClass);

            if (l != null) {
                l.remove(dataTransferPluginFactory);

                if (l.size() == 0) {
                    // Removing the emptied list keeps keys without factories out of the map; the
                    // lookup treats a missing key like an empty list.
                    _sPluginFactoryLists.remove(modelClass);
                }
            }
        }
    }


    private static Collection getPluginFactories(Class modelClass) {
        ArrayList list = new ArrayList();

        if (_sPluginFactoryLists != null) {
            // Walks from the given class up through its superclasses, so a factory registered for
            // a base model class also applies to subclasses, with the most specific class's
            // factories first. Interfaces are not searched.
            while (modelClass != null) {
                List l = (List)_sPluginFactoryLists.get(modelClass);

                if (l != null) {
                    list.addAll(l);
                }

                modelClass = modelClass.getSuperclass();
            }
        }

        return list;
    }
}
