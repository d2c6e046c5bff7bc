/*
 * Holds the auditing switches for requests, responses and faults of a web service port or of one
 * of its operations. At port level the three switches are booleans in the inherited HashStructure
 * storage, and each defaults to true. At operation level they are "true"/"false" strings in an
 * AuditingType. Per-switch default flags decide whether an operation reads its own value or asks
 * the AuditingProperties group of its port. ManagementIO moves the AuditingType in and out of the
 * runtime descriptor through getAuditingData and setAuditingData, and copyTo hands it over to
 * another group.
 */
package oracle.jdeveloper.webservices.model.management;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.ExternalPropertyGroup;
import oracle.jdeveloper.webservices.model.Port;
import oracle.jdeveloper.webservices.model.PortOperation;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.security.AuditingType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;

public class AuditingProperties extends ExternalPropertyGroup {

    public static final String GROUP_NAME = "WS_AUDITING";
    public static final String WSAU_REQUEST = "WSAU_REQUEST";
    public static final String WSAU_RESPONSE = "WSAU_RESPONSE";
    public static final String WSAU_FAULTS = "WSAU_FAULTS";

    /**
     * isEnabled treats an absent key as true, and ManagementIO sets this key from the port
     * runtime's enabled string.
     */
    private static final String WSAU_ENABLED = "WSAU_ENABLED";
    /**
     * Each of these three flags stays true while its operation-level switch still inherits from
     * the port; the matching operation-level setter clears it.
     */
    private static final String WSAU_DEFAULT_REQUEST = "WSAU_DEFAULT_REQUEST";
    private static final String WSAU_DEFAULT_RESPONSE = "WSAU_DEFAULT_RESPONSE";
    private static final String WSAU_DEFAULT_FAULTS = "WSAU_DEFAULT_FAULTS";

    private static final ObjectFactory s_fac = new ObjectFactory();

    private static Validator s_validator;

    /**
     * Holds the operation-level values. setAuditingData replaces it on load, and copyTo gives it
     * to the target.
     */
    private AuditingType m_auditing = s_fac.createAuditingType();

    public AuditingProperties() {

        // A new group starts with all three switches inheriting from the port. The storage-based
        // constructor sets no flags and relies on what the storage already holds.
        m_storage.putBoolean(WSAU_DEFAULT_REQUEST, true);
        m_storage.putBoolean(WSAU_DEFAULT_RESPONSE, true);
        m_storage.putBoolean(WSAU_DEFAULT_FAULTS, true);
    }

    public AuditingProperties(HashStructure storage) {
        super(storage);
    }

    AuditingType getAuditingData() {

        // The flags are saved first because each setter below clears its flag. The set(get())
        // pairs then write the effective values into m_auditing as explicit strings: if the port
        // audits requests and the request flag is true, request becomes "true".
        boolean defaultReq = m_storage.getBoolean(WSAU_DEFAULT_REQUEST);
        boolean defaultResp = m_storage.getBoolean(WSAU_DEFAULT_RESPONSE);
        boolean defaultFlt = m_storage.getBoolean(WSAU_DEFAULT_FAULTS);

        setAuditRequest(getAuditRequest());
        setAuditResponse(getAuditResponse());
        setAuditFaults(getAuditFaults());

        // Restoring the flags lets the operation keep inheriting after a save. Without this, a
        // later change on the port would no longer reach it.
        m_storage.putBoolean(WSAU_DEFAULT_REQUEST, defaultReq);
        m_storage.putBoolean(WSAU_DEFAULT_RESPONSE, defaultResp);
        m_storage.putBoolean(WSAU_DEFAULT_FAULTS, defaultFlt);

        return m_auditing;
    }

    public void setEnabled(boolean enabled) {
        m_storage.putBoolean(WSAU_ENABLED, enabled);
    }

    public boolean isEnabled() {
        return m_storage.getBoolean(WSAU_ENABLED, true);
    }

    void setAuditingData(AuditingType auditingData) {
        m_auditing = auditingData;
    }

    public void setAuditRequest(boolean auditRequest) {
        if (getAppliedTo() instanceof PortOperation) {

            if (auditRequest) {
                m_auditing.setRequest("true");
            } else {
                m_auditing.setRequest("false");
            }

            // From now on getAuditRequest reads this operation's own value instead of the port's.
            m_storage.putBoolean(WSAU_DEFAULT_REQUEST, false);

        } else {
            m_storage.putBoolean(WSAU_REQUEST, auditRequest);
        }
    }

    public boolean getAuditRequest() {
        if (getAppliedTo() instanceof PortOperation) {
            // While the request switch still inherits, the answer comes from the port's
            // WS_AUDITING group, which is cast to AuditingProperties.
            if (m_storage.getBoolean(WSAU_DEFAULT_REQUEST)) {

                AuditingProperties aud =
                    (AuditingProperties)((PortOperation)getAppliedTo()).getPort().getPropertyGroup(GROUP_NAME);

                return aud.getAuditRequest();

            } else {
                return m_auditing.getRequest().equalsIgnoreCase("true");
            }

        } else {
            // A port with no stored value audits requests.
            return m_storage.getBoolean(WSAU_REQUEST, true);
        }
    }

    public void setAuditResponse(boolean auditResponse) {
        // Follows the same pattern as setAuditRequest, using the response string and its default
        // flag.
        if (getAppliedTo() instanceof PortOperation) {

            if (auditResponse) {
                m_auditing.setResponse("true");
            } else {
                m_auditing.setResponse("false");
            }

            m_storage.putBoolean(WSAU_DEFAULT_RESPONSE, false);

        } else {
            m_storage.putBoolean(WSAU_RESPONSE, auditResponse);
        }
    }

    public boolean getAuditResponse() {
        // Follows the same pattern as getAuditRequest, using the response string and its default
        // flag.
        if (getAppliedTo() instanceof PortOperation) {
            if (m_storage.getBoolean(WSAU_DEFAULT_RESPONSE)) {

                AuditingProperties aud =
                    (AuditingProperties)((PortOperation)getAppliedTo()).getPort().getPropertyGroup(GROUP_NAME);

                return aud.getAuditResponse();

            } else {
                return m_auditing.getResponse().equalsIgnoreCase("true");
            }

        } else {
            return m_storage.getBoolean(WSAU_RESPONSE, true);
        }
    }

    public void setAuditFaults(boolean auditFaults) {
        // Follows the same pattern as setAuditRequest, using the fault string and its default
        // flag.
        if (getAppliedTo() instanceof PortOperation) {

            if (auditFaults) {
                m_auditing.setFault("true");
            } else {
                m_auditing.setFault("false");
            }

            m_storage.putBoolean(WSAU_DEFAULT_FAULTS, false);

        } else {
            m_storage.putBoolean(WSAU_FAULTS, auditFaults);
        }
    }

    public boolean getAuditFaults() {
        // Follows the same pattern as getAuditRequest, using the fault string and its default
        // flag.
        if (getAppliedTo() instanceof PortOperation) {
            if (m_storage.getBoolean(WSAU_DEFAULT_FAULTS)) {

                AuditingProperties aud =
                    (AuditingProperties)((PortOperation)getAppliedTo()).getPort().getPropertyGroup(GROUP_NAME);

                return aud.getAuditFaults();

            } else {
                return m_auditing.getFault().equalsIgnoreCase("true");
            }

        } else {
            return m_storage.getBoolean(WSAU_FAULTS, true);
        }
    }

    /**
     * One validator, created on first use, is shared by all groups, and it reports no errors.
     */
    protected Validator getDefaultValidator() {
        if (s_validator == null) {
            s_validator = new AuditingPropertiesValidator();
        }

        return s_validator;
    }

    public void copyTo(ExternalPropertyGroup target) {

        if (getAppliedTo() instanceof Port) { // no port level auditing properties
            return;
        }

        // The target takes over this group's AuditingType object itself. This group continues with
        // a new one that holds the same three strings, so later edits on one side don't reach the
        // other.
        AuditingProperties t = (AuditingProperties)target;

        t.m_auditing = m_auditing;
        m_auditing = s_fac.createAuditingType();

        m_auditing.setRequest(t.m_auditing.getRequest());
        m_auditing.setResponse(t.m_auditing.getResponse());
        m_auditing.setFault(t.m_auditing.getFault());
    }

    private static class AuditingPropertiesValidator extends Validator {

        private AuditingPropertiesValidator() {
            super(null);
        }

        protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators) {
            return Collections.EMPTY_LIST;

        }


    }

}
