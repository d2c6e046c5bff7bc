/*
 * Holds a list of namespace prefix/URI pairs for management logging as a property group, alongside
 * the hash-structure storage that the parent class manages. The list lives in a field built
 * through a shared ObjectFactory, is created empty on first read, and copyTo hands it to another
 * instance. A lazily built, shared validator walks the list. It reports blank entries, entries
 * with only a prefix or only a URI, prefixes that are not XML names, and URIs that java.net.URI
 * cannot parse.
 */
package oracle.jdeveloper.webservices.model.management;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.buffer.util.XmlNameUtils;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.ExternalPropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdeveloper.webservices.model.security.LoggingNamespaceType;
import oracle.jdeveloper.webservices.model.security.LoggingNamespacesType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;

/**
 * model class for storing the Management namespace properties
 */
public class NamespaceProperties extends ExternalPropertyGroup {
    /**
     * group property name
     */
    public static final String GROUP_NAME = "WSM_NAMESPACE_PROPERTIES";
    
    /**
     * for specifying the namespaces
     */
    public static final String WSM_NAMESPACES = "WSM_NAMESPACES";
    
    /**
     * One factory serves every instance, both for the list wrapper and for each copied entry.
     */
    private static ObjectFactory s_fac = new ObjectFactory();
    
    /**
     * Built on the first call to getDefaultValidator and then shared by all instances.
     */
    private static Validator s_validator;
    
    /**
     * Not kept in the hash structure; stays null until it is set or until getNamespaces creates an
     * empty one.
     */
    private LoggingNamespacesType m_namespaces;
    
    /**
     * construct a new, empty model
     */
    public NamespaceProperties() {
    }
    
    /**
     * construct a new model with the given hash structure storage
     */
    public NamespaceProperties(HashStructure storage) {
        super(storage);
    }
    
    /**
     * set the namespaces
     */
    public void setNamespaces(LoggingNamespacesType namespaces) {
        m_namespaces = namespaces;
    }
    
    /**
     * get the namespaces
     */
    public LoggingNamespacesType getNamespaces() {
        // Creating the list on demand means callers never receive null, so they can add entries
        // straight to the returned list.
        if (m_namespaces == null) {
            m_namespaces = s_fac.createLoggingNamespacesType();
        }
        return m_namespaces;
    }
    
    protected Validator getDefaultValidator() {
        if (s_validator == null) {
            s_validator = new NamespacePropertiesValidator();
        }
        return s_validator;
    }

    public void copyTo(ExternalPropertyGroup target) {
        NamespaceProperties t = (NamespaceProperties) target;
        
        // The target takes over this model's current list object itself, so later edits made
        // through the target show up in that object.
        t.m_namespaces = this.getNamespaces();
        
        // This model then switches to a fresh wrapper filled with entry-by-entry copies, so the
        // two instances no longer share entries.
        m_namespaces = s_fac.createLoggingNamespacesType();
        List nsList = t.m_namespaces.getNamespace();
        List copyNsList = new ArrayList();
        
        // Only prefix and URI are copied; an empty source list leaves the new wrapper empty.
        for (int i =0; i<nsList.size(); i++) {
            LoggingNamespaceType next = (LoggingNamespaceType)nsList.get(i);
            
            LoggingNamespaceType copy = s_fac.createLoggingNamespaceType();
            copy.setPrefix(next.getPrefix());
            copy.setUri(next.getUri());
            
            copyNsList.add(copy);
        }
        
        m_namespaces.getNamespace().addAll(copyNsList);
    }
    
    /**
     * validates <code>NamespaceProperties</code>
     */
    private static class NamespacePropertiesValidator extends Validator {
        private NamespacePropertiesValidator() {
            super(new String[] { WSM_NAMESPACES });
        }
        
        protected List getValidationErrors(CoreHashStructureModel model,
                                           String[] properties,
                                           boolean exclude,
                                           Map validators) {
            List errors = new ArrayList();
            Iterator toValidate = getPropertiesToValidate(properties, exclude);
            NamespaceProperties np = (NamespaceProperties)model;
            
            while (toValidate.hasNext()) {
                String prop = (String) toValidate.next();
            
                // Reads the field directly, so a model whose list was never set or read has
                // nothing to check and yields no errors.
                if (prop.equals(WSM_NAMESPACES) && (np.m_namespaces != null)) {
                    List nsList = np.m_namespaces.getNamespace();
                    String prefix, uri;
                    
                    for (int j=0; j<nsList.size(); j++) {
                        LoggingNamespaceType nextNs = (LoggingNamespaceType)nsList.get(j);
                        prefix = nextNs.getPrefix();
                        uri = nextNs.getUri();
                        boolean hasPrefix = ModelUtil.hasLength(prefix);
                        boolean hasUri = ModelUtil.hasLength(uri);
    
                        // At most one of these three messages is added per entry, and the name and
                        // URI checks below run only when both parts are present.
                        if (!hasPrefix && !hasUri) {
                            errors.add(ModelArb.getString(ModelArb.WSM_LOG_BLANK_NS));
                        }
                        else if (!hasPrefix) {
                            errors.add(ModelArb.format(ModelArb.WSM_LOG_NS_WITHOUT_PREFIX, uri));
                        }
                        else if (!hasUri) {
                            errors.add(ModelArb.format(ModelArb.WSM_LOG_PREFIX_WITHOUT_NS, prefix));
                        }
                        else {
                            // The first character must be an XML name-start character and the rest
                            // must be XML name characters; e.g. "1ns" fails at index 0 while "ns1"
                            // passes. The break keeps it to one message per prefix.
                            for (int k = 0; k < prefix.length(); k++) {
                                char nextCh = prefix.charAt(k);
    
                                if (((k == 0) && !XmlNameUtils.isNameStartChar(nextCh)) ||
                                    ((k > 0) && !XmlNameUtils.isNameChar(nextCh))) {
                                    errors.add(ModelArb.format(ModelArb.WSM_LOG_INVALID_NS_PREFIX,
                                                          prefix));
                                    break;
                                }
                            }
    
                            // Runs even if the prefix failed, so one entry can yield two errors;
                            // e.g. a URI containing a space makes the URI constructor throw
                            // URISyntaxException and is reported.
                            try {
                                new URI(uri);
                            }
                            catch (URISyntaxException ex) {
                                errors.add(ModelArb.format(ModelArb.WSM_LOG_INVALID_NS_URI, uri));
                            }
                        }
                    }
                }
            }
        
            return errors;
        }
    }    
}
