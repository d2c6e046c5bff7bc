/*
 * Keeps the settings for generating Java from a WSDL in the group's HashStructure, under the
 * WSDL2JAVA_* keys, and tells whatever the group is applied to when they change. Most setters
 * first read the old value through the getter, then write the new one, and call
 * notifyWSDLToJavaChange only when the value differs. setProperties writes several values straight
 * to storage and fires one notification at most. When no default package is stored, it comes from
 * the Java project targeted by a WebServiceProxy or by the owning WebService. The last data
 * binding choices the user made live in a separate field, not in storage.
 */
package oracle.jdeveloper.webservices.model.java;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.webservices.model.PortType;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;

/**
 * This class hold all the properties associated with the WSDL To Java
 * operation.
 */
public class WSDLToJavaProperties extends PropertyGroup
{
    /**
     * Storage keys for the individual settings; WSDLToJavaPropertiesValidator checks every one of
     * them except WSDL2JAVA_REUSE_EXISTING_TYPES.
     */
    public static final String WSDL2JAVA_DEFAULT_PACKAGE =
        "WSDL2JAVA_DEFAULT_PACKAGE";
    public static final String WSDL2JAVA_ROOT_VALUE_PACKAGE =
        "WSDL2JAVA_ROOT_VALUE_PACKAGE";
    public static final String WSDL2JAVA_GENERATE_DATA_BINDING =
        "WSDL2JAVA_GENERATE_DATA_BINDING";
    public static final String WSDL2JAVA_UNWRAP_PARAMETERS =
        "WSDL2JAVA_UNWRAP_PARAMETERS";
    public static final String WSDL2JAVA_MAP_HEADERS_TO_PARAMETERS =
        "WSDL2JAVA_MAP_HEADERS_TO_PARAMETERS";
    public static final String WSDL2JAVA_REUSE_EXISTING_TYPES =
        "WSDL2JAVA_REUSE_EXISTING_TYPES";

    public static final String GROUP_NAME = "WSDL_TO_JAVA_PROPERTIES";

    /// An instance of the master validator for this property group.
    private static Validator s_validator;

    /// The user's most recent choices for data binding settings.
    private LastUserDataBindingSettings m_lastUserDataBindingSettings;

    /**
     * Each setter compares against the stored value, where an unset flag reads as true, and
     * notifies only on a change. So passing false for a flag triggers notifyWSDLToJavaChange,
     * which acts only when m_appliedTo is a WebServiceProxy or WebService.
     */
    public WSDLToJavaProperties(boolean generateDataBinding,
                                boolean unwrapParameters,
                                boolean mapHeadersToParameters)
    {
        setGenerateDataBinding(generateDataBinding);
        setUnwrapParameters(unwrapParameters);
        setMapHeadersToParameters(mapHeadersToParameters);
    }

    /**
     * Wraps existing storage, so every getter reads whatever values that structure already holds.
     */
    public WSDLToJavaProperties(HashStructure storage)
    {
        super(storage);
    }

    public void setDefaultPackage(String defaultPackage)
    {
        // The old value is read before the write so the comparison sees the previous state.
        // Because the getter falls back to the project's default package, storing that same
        // package over an unset key does not notify.
        String old = getDefaultPackage();
        m_storage.putString(WSDL2JAVA_DEFAULT_PACKAGE, defaultPackage);
        if ( ModelUtil.areDifferent(defaultPackage, old) )
            notifyWSDLToJavaChange();
    }

    public String getDefaultPackage()
    {
        // With a proxy, the fallback is the default package of the proxy's target project. Any
        // other kind of m_appliedTo, including null, makes this return null even if a package is
        // stored.
        if (m_appliedTo instanceof WebServiceProxy)
        {
            return m_storage.getString(WSDL2JAVA_DEFAULT_PACKAGE,
                                       JavaProject.getInstance(((WebServiceProxy)m_appliedTo).getTargetProject())
                                       .getDefaultPackage());
        }
        else if(m_appliedTo instanceof WebService)
        {
            // For a web service, the project is taken from getOwningService() rather than from a
            // cast of m_appliedTo.
            return m_storage.getString(WSDL2JAVA_DEFAULT_PACKAGE,
                                       JavaProject.getInstance(getOwningService().getTargetProject()).
                                       getDefaultPackage());
        }
        else
            return null;
    }

    public void setRootValuePackage(String rootValuePackage)
    {
        String old = getRootValuePackage();
        m_storage.putString(WSDL2JAVA_ROOT_VALUE_PACKAGE, rootValuePackage);
        if ( ModelUtil.areDifferent(rootValuePackage, old) )
            notifyWSDLToJavaChange();
    }

    public String getRootValuePackage()
    {
        // Both branches read the same key with an empty-string default, so the result does not
        // depend on m_appliedTo.
        if (m_appliedTo instanceof WebServiceProxy)
        {
        return m_storage.getString(WSDL2JAVA_ROOT_VALUE_PACKAGE, "");

        }
        else
        {
            return m_storage.getString(WSDL2JAVA_ROOT_VALUE_PACKAGE, "");

        }
    }

    public void setGenerateDataBinding(boolean generateDataBinding)
    {
        // An unset flag reads as true, so setting true on fresh storage stores the value without
        // notifying.
        boolean old = getGenerateDataBinding();
        m_storage.putBoolean(WSDL2JAVA_GENERATE_DATA_BINDING,
                             generateDataBinding);
        if ( generateDataBinding != old )
            notifyWSDLToJavaChange();
    }

    public boolean getGenerateDataBinding()
    {
        return m_storage.getBoolean(WSDL2JAVA_GENERATE_DATA_BINDING,true);
    }

    public void setUnwrapParameters(boolean unwrapParameters)
    {
        boolean old = getUnwrapParameters();
        m_storage.putBoolean(WSDL2JAVA_UNWRAP_PARAMETERS, unwrapParameters);
        if ( unwrapParameters != old )
            notifyWSDLToJavaChange();
    }

    public boolean getUnwrapParameters()
    {
        return m_storage.getBoolean(WSDL2JAVA_UNWRAP_PARAMETERS,true);
    }

    public void setMapHeadersToParameters(boolean mapHeaders)
    {
        boolean old = getMapHeadersToParameters();
        m_storage.putBoolean(WSDL2JAVA_MAP_HEADERS_TO_PARAMETERS, mapHeaders);
        if ( mapHeaders != old )
            notifyWSDLToJavaChange();
    }

    public boolean getMapHeadersToParameters()
    {
        return m_storage.getBoolean(WSDL2JAVA_MAP_HEADERS_TO_PARAMETERS,true);
    }

    /**
     * This setter stores the flag without comparing it or notifying, so changing only this setting
     * does not update the service model or the port types.
     */
    public void setReuseExistingTypes(boolean reuseExisting)
    {
        m_storage.putBoolean(WSDL2JAVA_REUSE_EXISTING_TYPES, reuseExisting);
    }

    public boolean getReuseExistingTypes()
    {
        return m_storage.getBoolean(WSDL2JAVA_REUSE_EXISTING_TYPES, true);
    }

    /**
     * Gets an object which holds the last settings the user chose while
     * setting data binding properties.
     * @return   An object which holds the last user settings for data binding.
     */
    public LastUserDataBindingSettings getLastUserDataBindingSettings()
    {
        // Null until setLastUserDataBindingSettings is first called; the snapshot lives only on
        // this object, not in m_storage.
        return m_lastUserDataBindingSettings;
    }

    /**
     * Sets the most recent choices the user made while setting data binding
     * properties.
     */
    public void setLastUserDataBindingSettings(boolean unwrapParameters,
                                        boolean mapHeadersToParameters,
                                        boolean reuseExisting)
    {
        // Each call replaces the snapshot with a new object instead of updating the old one, so a
        // reference taken earlier keeps its values.
        m_lastUserDataBindingSettings =
            new LastUserDataBindingSettings(unwrapParameters,
                                            mapHeadersToParameters,
                                            reuseExisting);
    }

    /**
     * Implements a simple object to keep track of a user's latest choices
     * for data binding settings.
     * @see #setLastUserDataBindingSettings(boolean, boolean, boolean).
     */
    public class LastUserDataBindingSettings
    {
        /**
         * Public and mutable fields, which callers may read directly or through the getters below.
         */
        public boolean m_unwrapParameters;
        public boolean m_mapHeadersToParameters;
        public boolean m_reuseExisting;

        /**
         * Package-private constructor, so code outside this package obtains instances through
         * setLastUserDataBindingSettings.
         */
        LastUserDataBindingSettings(boolean unwrapParameters,
                                    boolean mapHeadersToParameters,
                                    boolean reuseExisting)
        {
            m_unwrapParameters = unwrapParameters;
            m_mapHeadersToParameters = mapHeadersToParameters;
            m_reuseExisting = reuseExisting;
        }

        public boolean getUnwrapParameters()
        {
            return m_unwrapParameters;
        }

        public boolean getMapHeadersToParameters()
        {
            return m_mapHeadersToParameters;
        }

        public boolean getReuseExisting()
        {
            return m_reuseExisting;
        }
    }

    protected Validator getDefaultValidator()
    {
        // Created on first request and then shared by every instance, because the field is static.
        if ( s_validator == null )
            s_validator = new WSDLToJavaPropertiesValidator();
        return s_validator;
    }

    /**
     * A null argument leaves that setting unchanged. A non-null value that differs from the
     * current one is written straight to m_storage, bypassing the setters, so the whole batch
     * fires at most one notification. For example, setProperties(null, null, FALSE, null, null,
     * FALSE) on fresh storage stores both flags as false and notifies once, and only because of
     * the data binding flag.
     */
    public void setProperties(String defaultPackage,
                              String defaultValuePackage,
                              Boolean generateDataBinding,
                              Boolean unwrapParameters,
                              Boolean mapHeaders,
                              Boolean reuseExisting)
    {
        boolean fireChange = false;

        // The comparison uses the getter's value, which includes the project fallback, so passing
        // the project's default package over an unset key writes nothing.
        if ( defaultPackage != null &&
             !defaultPackage.equals(getDefaultPackage()) )
        {
            m_storage.putString(WSDL2JAVA_DEFAULT_PACKAGE, defaultPackage);
            fireChange = true;
        }

        if ( defaultValuePackage != null &&
             !defaultValuePackage.equals(getRootValuePackage()) )
        {
            m_storage.putString(WSDL2JAVA_ROOT_VALUE_PACKAGE,
                                defaultValuePackage);
            fireChange = true;
        }

        if ( unwrapParameters != null &&
             unwrapParameters.booleanValue() != getUnwrapParameters() )
        {
            m_storage.putBoolean(WSDL2JAVA_UNWRAP_PARAMETERS,
                                 unwrapParameters);
            fireChange = true;
        }

        if ( generateDataBinding != null &&
             generateDataBinding.booleanValue() != getGenerateDataBinding() )
        {
            m_storage.putBoolean(WSDL2JAVA_GENERATE_DATA_BINDING,
                                 generateDataBinding);
            fireChange = true;
        }

        if ( mapHeaders != null &&
             mapHeaders.booleanValue() != getMapHeadersToParameters() )
        {
            m_storage.putBoolean(WSDL2JAVA_MAP_HEADERS_TO_PARAMETERS,
                                 mapHeaders);
            fireChange = true;
        }

        // This setting is stored but does not set fireChange, the same as setReuseExistingTypes.
        if ( reuseExisting != null &&
             reuseExisting.booleanValue() != getReuseExistingTypes() )
        {
            m_storage.putBoolean(WSDL2JAVA_REUSE_EXISTING_TYPES,
                                 reuseExisting);
        }

        // Fires once, after all values are written, so listeners see the complete new state.
        if ( fireChange )
            notifyWSDLToJavaChange();
    }

    /**
     * For a proxy, asks it to rebuild its service model. Any exception is logged as a warning and
     * swallowed, so the caller's setter still completes and the new value stays stored. For a web
     * service, each port type is told of a WSDL-to-Java change. Any other target gets nothing.
     */
    private void notifyWSDLToJavaChange()
    {
        if (m_appliedTo instanceof WebServiceProxy)
        {
            try
            {
                ((WebServiceProxy)m_appliedTo).updateServiceModel();
            }
            catch (Exception e)
            {
                Logger.getLogger(WSDLToJavaProperties.class.getName()).log(
                    Level.WARNING, "Unable to update the service model", e);
            }
        }
        else if (m_appliedTo instanceof WebService)
        {
            // A raw List whose elements are cast to PortType, so any other element type throws
            // ClassCastException.
            List portTypes = getOwningService().getPortTypes();
            for (int i=0;i<portTypes.size();i++)
                getOwningService().structureChanged((PortType)portTypes.get(i),
                                                    JavaWebService.CHG_WSDL_TO_JAVA_CHANGE);
        }
    }
}
