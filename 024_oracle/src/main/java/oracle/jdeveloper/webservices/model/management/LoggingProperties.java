/*
 * Holds the per-operation message logging settings. An enabled switch is kept in the inherited
 * storage, and a LoggingOperationType holds request, response and fault entries, each with an
 * enabled string and a list of named XPath attributes. ManagementIO moves the LoggingOperationType
 * in and out of the runtime descriptor through getLoggingData and setLoggingData, while the public
 * getters create a missing message entry on demand. copyTo gives the current object to the target
 * and keeps a deep copy, and the nested validator checks attribute names and XPaths across all
 * three messages when logging is enabled.
 */
package oracle.jdeveloper.webservices.model.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.ExternalPropertyGroup;
import oracle.jdeveloper.webservices.model.PortOperation;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.res.ModelArb;
import oracle.jdeveloper.webservices.model.security.LoggingAttributeType;
import oracle.jdeveloper.webservices.model.security.LoggingAttributesType;
import oracle.jdeveloper.webservices.model.security.LoggingMessageType;
import oracle.jdeveloper.webservices.model.security.LoggingOperationType;
import oracle.jdeveloper.webservices.model.security.ObjectFactory;

public class LoggingProperties extends ExternalPropertyGroup {

    public static final String GROUP_NAME = "WS_LOGGING";
    public static final String WSM_LOGGING_PROPS = "WSM_LOGGING_PROPS";

    private static final String WSM_LOGGING_ENABLED = "WSM_LOGGING_ENABLED";

    private static final ObjectFactory s_fac = new ObjectFactory();

    private static Validator s_validator;

    /**
     * setLoggingData replaces this when the descriptor has logging data; otherwise it starts with
     * no request, response or fault entry.
     */
    private LoggingOperationType m_logging = s_fac.createLoggingOperationType();

    public LoggingProperties() {
        super();
    }

    public LoggingProperties(HashStructure storage) {
        super(storage);
    }

    LoggingOperationType getLoggingData() {
        return m_logging;
    }

    public void setEnabled(boolean enabled) {
        m_storage.putBoolean(WSM_LOGGING_ENABLED, enabled);
    }

    /**
     * A group whose key was never set counts as enabled, so its attributes are validated.
     */
    public boolean isEnabled() {
        return m_storage.getBoolean(WSM_LOGGING_ENABLED, true);
    }

    void setLoggingData(LoggingOperationType loggingData) {
        m_logging = loggingData;
    }

    public LoggingMessageType getRequest() {
        // When no request entry exists, one is created with enabled "true" and attached. Reading
        // therefore changes m_logging and what is saved later. getResponse and getFault behave the
        // same way.
        LoggingMessageType lmt = m_logging.getRequest();
        if (lmt == null) {
            lmt = s_fac.createLoggingMessageType();
            lmt.setEnabled("true");
            m_logging.setRequest(lmt);
        }
        return lmt;
    }

    public LoggingMessageType getResponse() {
        LoggingMessageType lmt = m_logging.getResponse();
        if (lmt == null) {
            lmt = s_fac.createLoggingMessageType();
            lmt.setEnabled("true");
            m_logging.setResponse(lmt);
        }
        return lmt;
    }

    public LoggingMessageType getFault() {
        LoggingMessageType lmt = m_logging.getFault();
        if (lmt == null) {
            lmt = s_fac.createLoggingMessageType();
            lmt.setEnabled("true");
            m_logging.setFault(lmt);
        }
        return lmt;
    }

    protected Validator getDefaultValidator() {
        if (s_validator == null) {
            s_validator = new LoggingPropertiesValidator();
        }

        return s_validator;
    }

    @Override
    public void copyTo(ExternalPropertyGroup target) {

        // The target takes over the existing object and this group rebuilds its own. A message
        // absent in the original stays absent in the copy instead of being created.
        LoggingProperties t = (LoggingProperties)target;

        t.m_logging = m_logging;
        m_logging = s_fac.createLoggingOperationType();

        if (t.m_logging.getRequest() != null) {
            m_logging.setRequest(copyLoggingMessageType(t.m_logging.getRequest()));
        }
        if (t.m_logging.getResponse() != null) {
            m_logging.setResponse(copyLoggingMessageType(t.m_logging.getResponse()));
        }
        if (t.m_logging.getFault() != null) {
            m_logging.setFault(copyLoggingMessageType(t.m_logging.getFault()));
        }
    }

    /**
     * Makes a deep copy of one message: a new entry with the same enabled string, and new
     * attribute objects carrying the same name and xpath.
     */
    private LoggingMessageType copyLoggingMessageType(LoggingMessageType lmt) {

        LoggingMessageType copy = s_fac.createLoggingMessageType();
        copy.setEnabled(lmt.getEnabled());

        // The copy always gets an attribute list, so a message without attributes is copied with
        // an empty list instead of null.
        LoggingAttributesType copyAttrList = s_fac.createLoggingAttributesType();
        copy.setAttributes(copyAttrList);

        if (lmt.getAttributes() == null) {
            return copy; // there are no attributes to copy
        }

        List<LoggingAttributeType> attrs = lmt.getAttributes().getAttribute();
        List copyAttrs = new ArrayList();

        for (int i = 0; i < attrs.size(); i++) {
            final LoggingAttributeType attr = attrs.get(i);
            final LoggingAttributeType copyAttr = s_fac.createLoggingAttributeType();
            copyAttr.setName(attr.getName());
            copyAttr.setXpath(attr.getXpath());
            copyAttrs.add(copyAttr);
        }

        copyAttrList.getAttribute().addAll(copyAttrs);
        return copy;
    }

    private static class LoggingPropertiesValidator extends Validator {

        private LoggingPropertiesValidator() {
            // The only property this validator handles is WSM_LOGGING_PROPS, which stands for the
            // whole attribute set.
            super(new String[] { WSM_LOGGING_PROPS });
        }

        protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators) {

            List errors = new ArrayList();
            // Names come from getPropertiesToValidate, given the caller's properties and exclude
            // flag; only WSM_LOGGING_PROPS is acted on below.
            Iterator toValidate = getPropertiesToValidate(properties, exclude);

            LoggingProperties lp = (LoggingProperties)model;

            while (toValidate.hasNext()) {
                String prop = (String)toValidate.next();

                if (!prop.equals(WSM_LOGGING_PROPS)) {
                    continue;
                }

                if (!lp.isEnabled()) { // don't validate if logging is disabled
                    continue;
                }

                // Attributes of the request, response and fault are pooled, so a name used in two
                // messages counts as a duplicate. m_logging is read directly, so the lazy getters
                // add no entries during validation.
                List allAttrs = new ArrayList();

                if (lp.m_logging.getRequest() != null && lp.m_logging.getRequest().getAttributes() != null) {
                    allAttrs.addAll(lp.m_logging.getRequest().getAttributes().getAttribute());
                }

                if (lp.m_logging.getResponse() != null && lp.m_logging.getResponse().getAttributes() != null) {
                    allAttrs.addAll(lp.m_logging.getResponse().getAttributes().getAttribute());
                }

                if (lp.m_logging.getFault() != null && lp.m_logging.getFault().getAttributes() != null) {
                    allAttrs.addAll(lp.m_logging.getFault().getAttributes().getAttribute());
                }

                // The cast requires the group to be applied to a PortOperation; the operation name
                // appears in every message.
                final String opName = ((PortOperation)lp.getAppliedTo()).getOperationBinding().getOperation().getName();
                final Set<String> attrNames = new HashSet<String>();
                // A set reports each duplicate name once, however often it repeats.
                final Set<String> dupNames = new HashSet<String>();
                boolean unnamedAttributes = false;

                // For example, names a, a, a and one blank lead to one validateName call for a,
                // one duplicate error for a and one unnamed error. Each attribute with a blank
                // xpath adds its own error with its name, which may be null.
                for (int j = 0; j < allAttrs.size(); j++) {
                    final LoggingAttributeType lat = (LoggingAttributeType)allAttrs.get(j);
                    final String name = lat.getName();

                    if (name == null || name.trim().length() == 0) {
                        unnamedAttributes = true;
                    } else if (attrNames.contains(name)) {
                        dupNames.add(name);
                    } else {
                        validateName(name, errors);
                        
                        attrNames.add(name);
                    }

                    String xpath = lat.getXpath();
                    if (xpath == null || xpath.trim().length() == 0) {
                        errors.add(ModelArb.format(ModelArb.WSM_LOG_ATTR_WITH_NO_XPATH, name, opName));
                    }
                }

                for (String dupName : dupNames) {
                    errors.add(ModelArb.format(ModelArb.WSM_LOG_DUPLICATE_ATTR_NAME, dupName, opName));
                }

                if (unnamedAttributes) {
                    errors.add(ModelArb.format(ModelArb.WSM_LOG_UNNAMED_ATTRIBUTES, opName));
                }
            }
            // An empty list means the group passed, which includes the case where logging is
            // disabled.
            return errors;
        }
    }
}
