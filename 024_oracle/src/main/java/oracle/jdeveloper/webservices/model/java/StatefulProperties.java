package oracle.jdeveloper.webservices.model.java;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;

/**
 *  Stateful properties for the java web service provider
 */
public class StatefulProperties extends PropertyGroup {

    /**
     * Key under which this group is stored among the model's property groups.
     */
    public static final String GROUP_NAME = "STATEFUL_PROPERTIES";

    private static final String STATEFUL_ENABLED = "STATEFUL_ENABLED";
    public static final String STATEFUL_SCOPE = "STATEFUL_SCOPE";
    /**
     * Values for STATEFUL_SCOPE.
     */
    public static final int STATEFUL_SCOPE_CALL = 0;
    public static final int STATEFUL_SCOPE_SESSION = 1;
    public static final int STATEFUL_SCOPE_ENDPOINT = 2;
    public static final String STATEFUL_SESSION_TIMEOUT = "STATEFUL_SESSION_TIMEOUT";
    public static final String STATEFUL_RECOVERABLE = "STATEFUL_RECOVERABLE";

    /**
     *  Creates an empty instance.
     */
    public StatefulProperties() {
    }

    /**
     *  Creates an instance with the specified stateful properties.
     *
     *  @param  scope    either STATEFUL_SCOPE_SESSION or STATEFUL_SCOPE_ENDPOINT
     *  @param  timeout  if scope is SESSION, specifies an idle timeout for the session
     *  @param  recoverable  if scope is not STATEFUL_SCOPE_CALL, specifies if internal state
     *                       should be saved to a databases
     */
    public StatefulProperties( int scope, int timeout, boolean recoverable ) {
        this();
        setScope( scope );
        // The timeout is written only for SESSION scope. For other scopes the stored value is left
        // as it was, and getTimeout reports 0 for them anyway.
        if ( scope == STATEFUL_SCOPE_SESSION ) {
            setTimeout( timeout );
        }
        setRecoverable( recoverable );
    }

    public StatefulProperties( HashStructure storage ) {
        super( storage );
    }

    /**
     *  Sets whether this web service is enabled for stateful preservation.
     *
     *  @param  enabled  true if this web service is stateful enabled.
     *
     *  @see #isEnabled
     */
    public void setEnabled( boolean enabled ) {
        m_storage.putBoolean( STATEFUL_ENABLED, enabled );
    }

    /**
     *  @return  true if this web service is stateful enabled.
     *
     *  @see #setEnabled
     */
    public boolean isEnabled() {
        // Defaults to true, so an instance whose flag was never set counts as stateful enabled.
        return m_storage.getBoolean( STATEFUL_ENABLED, true );
    }

    /**
     *  @param  scope  the state scope, either STATEFUL_SCOPE_SESSION or STATEFUL_SCOPE_ENDOINT.
     *
     *  @see #getScope
     */
    public void setScope( int scope ) {
        m_storage.putInt( STATEFUL_SCOPE, scope );
    }

    /**
     *  @return  the state scope, either STATEFUL_SCOPE_SESSION or STATEFUL_SCOPE_ENDOINT.
     *
     *  @see #setScope
     */
    public int getScope() {
        // Defaults to STATEFUL_SCOPE_CALL when no scope has been stored, so an empty instance has
        // call scope.
        return m_storage.getInt( STATEFUL_SCOPE, STATEFUL_SCOPE_CALL );
    }

    /**
     *  Sets the session timeout.
     *
     *  @param  timeout  the idle timeout of the session
     *
     *  @see #getTimeout
     */
    public void setTimeout( int timeout ) {
        m_storage.putInt( STATEFUL_SESSION_TIMEOUT, timeout );
    }

    /**
     *  @return  the session timeout, or 0 if the scope is not SESSION.
     *
     *  @see #setTimeout
     */
    public int getTimeout() {
        // A stored timeout is ignored unless the current scope is SESSION. For example, timeout 30
        // stored and the scope then changed to ENDPOINT gives 0.
        if ( getScope() == STATEFUL_SCOPE_SESSION ) {
            return m_storage.getInt( STATEFUL_SESSION_TIMEOUT, 0 );
        } else {
            return 0;
        }
    }

    /**
     *  If the scope is SESSION or ENDPOINT, specifies if the internal state
     *  should be saved to a database so that it can be restored if the endpoint
     *  fails.
     *
     *  @param  recoverable  true if the state should be saved to a database
     *                       for fault tolerance.
     *
     *  @see #isRecoverable
     */
    public void setRecoverable( boolean recoverable ) {
        m_storage.putBoolean( STATEFUL_RECOVERABLE, recoverable );
    }

    /**
     *  If the scope is SESSION or ENDPOINT, specifies if the internal state
     *  should be saved to a database so that it can be restored if the endpoint
     *  fails.
     *
     *  @return  true if the state we should be saved to a database for fault
     *           tolerance.
     *
     *  @see #setRecoverable
     */
    public boolean isRecoverable() {
        // Defaults to false when the flag was never set.
        return m_storage.getBoolean( STATEFUL_RECOVERABLE, false );
    }

    //inherited javadoc
    protected Validator getDefaultValidator() {
        // Created on first use and then shared by every instance of this class.
        if ( s_validator == null ) {
            s_validator = new StatefulPropertiesValidator();
        }
        return s_validator;
    }

    private static Validator s_validator;

    private static class StatefulPropertiesValidator extends Validator {
        //no public ctor
        private StatefulPropertiesValidator() {
            super( null );
        }

        //@overriden
        protected List getValidationErrors( CoreHashStructureModel model,
                                            String[] properties,
                                            boolean ignoreProperties,
                                            Map messageCache ) {
            // Reports no errors for any model or property list, so this group never fails
            // validation.
            return Collections.EMPTY_LIST;
        }
    }

}
