/*
 * Keeps OperationFactory objects in a static map from model class to list, and installs them into
 * each XmlContext's operation manager through a setup hook. When the hook runs, it gathers the
 * factories for the model's class and all of its superclasses and registers each one. Factories
 * must be registered before a context is set up to be picked up by it.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.datatransfer.operation.OperationFactory;

public class OperationFactoryRegistry {
    private static final XmlContextSetupHook _operationFactoryHook = new XmlContextSetupHook() {
            public void setup(XmlContext context) {
                Class modelClass = context.getModel().getClass();

                Iterator operationFactories =
                    getOperationFactories(modelClass).iterator();

                while (operationFactories.hasNext()) {
                    OperationFactory operationFactory =
                        (OperationFactory)operationFactories.next();

                    context.getOperationManager()
                        .registerOperationFactory(operationFactory);
                }
            }
        };
    static {
        // Registered once, when this class is initialized, so the class must be loaded before the
        // contexts that need its factories are set up.
        XmlContext.registerSetupHook(_operationFactoryHook);
    }


    /**
     * Lazily created on first registration. Each list keeps registration order, and duplicates are
     * kept.
     */
    private static HashMap _sOperFactoryLists;


    public static void registerOperationFactory(Class modelClass,
        OperationFactory operationFactory) {
        if (_sOperFactoryLists == null) {
            _sOperFactoryLists = new HashMap();
        }

        List l = (List)_sOperFactoryLists.get(modelClass);

        if (l == null) {
            l = new ArrayList();
            _sOperFactoryLists.put(modelClass, l);
        }

        l.add(operationFactory);
    }

    public static void unregisterOperationFactory(Class modelClass,
        OperationFactory operationFactory) {
        if (_sOperFactoryLists != null) {
            List l = (List)_sOperFactoryLists.get(modelClass);

            if (l != null) {
                l.remove(operationFactory);

                if (l.size() == 0) {
                    // Removing the emptied list keeps keys without factories out of the map.
                    _sOperFactoryLists.remove(modelClass);
                }
            }
        }
    }


    private static Collection getOperationFactories(Class modelClass) {
        ArrayList list = new ArrayList();

        if (_sOperFactoryLists != null) {
            // Climbs from the model class through its superclasses, so factories for a base model
            // class also reach subclasses, with the most specific class's factories first.
            while (modelClass != null) {
                List l = (List)_sOperFactoryLists.get(modelClass);

                if (l != null) {
                    list.addAll(l);
                }

                modelClass = modelClass.getSuperclass();
            }
        }

        return list;
    }
}
