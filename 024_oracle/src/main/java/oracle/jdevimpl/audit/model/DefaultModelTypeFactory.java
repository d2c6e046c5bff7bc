/*
 * Maps IDE elements to the audit model types that declare them, and builds each type's model
 * factory. The model-type array is either given to the constructor or fetched once from the
 * AuditManager. On first lookup, load() fills three TypeMaps: one keyed by each model type's own
 * class, one by its declared root element classes and one by its declared contained element
 * classes. Both getModelType methods call load() before reading, so the maps are built lazily and
 * then reused.
 */
package oracle.jdevimpl.audit.model;

import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdevimpl.audit.util.TypeMap;

/**
 * Provides access to all the ModelTypes by mapping arbitrary
 * Elements to a ModelType based on the ModelType's declared
 * element types.
 */

public class DefaultModelTypeFactory extends ModelTypeFactory {
    public DefaultModelTypeFactory() {
    }

    /**
     * Supplying the array here means getModelTypes() never consults the AuditManager.
     */
    public DefaultModelTypeFactory(ModelType[] modelTypes) {
        this.modelTypes = modelTypes;
    }

    /**
     * Fetches the registered model types from the AuditManager on the first call and caches them
     * in the field, so every later call returns the same array.
     */
    public ModelType[] getModelTypes() {
        if (modelTypes == null) {
            modelTypes = AuditManager.getAuditManager().getModelTypes();
        }
        return modelTypes;
    }

    /**
     * The key is the ModelType's own runtime class, as registered in load(), not an element class.
     */
    public ModelType getModelType(Class type) {
        load();
        return (ModelType)modelTypeByModelTypeClass.get(type);
    }

    /**
     * Root element declarations win over contained ones: the contained map is only consulted when
     * the root map has no entry for the element's runtime class. A null element returns null
     * before the maps are built.
     */
    public ModelType getModelType(Element element, Node node, Project project,
                                  Workspace workspace) {
        LOG.trace("getting document type for document {0} element {1}", node, element);
        if (element == null) {
            return null;
        }
        load();
        Class elementType = element.getClass();
        ModelType type = (ModelType)modelTypeByRootElementType.get(elementType);
        if (type == null) {
            type = (ModelType)modelTypeByContainedElementType.get(elementType);
        }
        LOG.trace("got type {0}", type);
        return type;
    }

    public ModelFactory createModelFactory(Map attributes) {
        return new DefaultModelFactory(this, attributes);
    }

    /**
     * Runs its body only while modelTypeByModelTypeClass is null, so the three maps are built
     * together once and never rebuilt. Model types returning null for either element-type array
     * simply add nothing to that map.
     */
    private void load() {
        if (modelTypeByModelTypeClass == null) {
            ModelType[] modelTypes = getModelTypes();
            LOG.trace("creating element type -> model type map");
            modelTypeByModelTypeClass = new TypeMap();
            modelTypeByRootElementType = new TypeMap();
            modelTypeByContainedElementType = new TypeMap();
            for (int i = 0; i < modelTypes.length; i++) {
                ModelType modelType = modelTypes[i];
                modelTypeByModelTypeClass.put(modelType.getClass(), modelType);
                Class[] rootElementTypes = modelType.getRootElementTypes();
                if (rootElementTypes != null) {
                    for (int j = 0; j < rootElementTypes.length; j++) {
                        Class type = rootElementTypes[j];
                        LOG.trace("... mapping root element type {0} \t-> {1}", type, modelType);
                        modelTypeByRootElementType.put(type, modelType);
                    }
                }
                Class[] containedElementTypes = modelType.getContainedElementTypes();
                if (containedElementTypes != null) {
                    for (int j = 0; j < containedElementTypes.length; j++) {
                        Class type = containedElementTypes[j];
                        LOG.trace("... mapping contained element type {0} \t-> {1}", type, modelType);
                        modelTypeByContainedElementType.put(type, modelType);
                    }
                }
            }
        }
    }

    private ModelType[] modelTypes;
    private TypeMap modelTypeByModelTypeClass;
    private TypeMap modelTypeByRootElementType;
    private TypeMap modelTypeByContainedElementType;

    private static final Log LOG = new Log("model");
}
