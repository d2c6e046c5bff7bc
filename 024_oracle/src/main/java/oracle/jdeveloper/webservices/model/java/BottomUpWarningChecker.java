package oracle.jdeveloper.webservices.model.java;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webservices.model.Warning;
import oracle.jdeveloper.webservices.model.WarningChecker;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Checks for warnings in bottom up model.
 */
public class BottomUpWarningChecker implements WarningChecker {
    /**
     * Holds either the service directly or the namespace and key used to look it up on first use.
     */
    private JavaWebService m_service;
    private Namespace m_namespace;
    private String m_key;
    
    /**
     * Constructor
     */
    public BottomUpWarningChecker(JavaWebService service) {
        m_service = service;
    }
    
    /**
     * Constructor to use when the model needs to be retrieved from a namespace
     * 
     * @param namespace the namespace that will contain the model
     * @param key the key with which the model is stored in this namespace
     */
    public BottomUpWarningChecker(Namespace namespace, String key) {
        m_namespace = namespace;
        m_key = key;
    }
    
    /**
     * Gets the list of warnings
     * 
     * @return the list of warnings
     */
    public List getWarnings() {
        List warnings = new ArrayList();
        
        // The service is fetched lazily and then kept. Without a namespace or key the result is an
        // empty list.
        if (m_service == null) {
            if (m_namespace == null || m_key == null)
                return warnings;
            m_service = (JavaWebService) m_namespace.get(m_key);
        }
        
        // For annotated services, an existing model gets one warning and a context root that
        // differs from the project's gets another. A new, unannotated service gets no warnings.
        if (AnnotationProcessor.isServiceAnnotated(m_service)) {
            if (!m_service.isNewModel())
                warnings.add(new Warning(ModelArb.getString(ModelArb.JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN_TITLE), ModelArb.getString(ModelArb.JAVAWS_MAPPING_AND_WSDL_WILL_BE_OVERWRITTEN), true));
            String projCtxRoot = J2eeSettings.getInstance(m_service.getTargetProject()).getJ2eeWebContextRoot(true);
            // Assumes the default context root is non-null.
            if (!m_service.getDefaultContextRoot().equals(projCtxRoot))
                warnings.add(new Warning(ModelArb.getString(ModelArb.JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED_TITLE), ModelArb.getString(ModelArb.JAVAWS_CUSTOM_CONTEXT_ROOT_WILL_BE_IGNORED), true));
        } else if (!m_service.isNewModel()) {
            warnings.add(new Warning(ModelArb.getString(ModelArb.JAVAWS_WSDL_WILL_BE_OVERWRITTEN_TITLE), ModelArb.getString(ModelArb.JAVAWS_WSDL_WILL_BE_OVERWRITTEN), true));
        }
        
        return warnings;
    }
}
