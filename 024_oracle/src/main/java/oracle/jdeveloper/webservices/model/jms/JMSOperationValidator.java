/*
 * Checks JMS send and receive operation settings and appends localised messages to the error list
 * produced by the OperationValidator base class. getValidationErrors walks the properties chosen
 * by getPropertiesToValidate. For each property it tests for empty values and runs validateName on
 * non-empty names. For send operations it also compares the reply-to connection factory and
 * destination with the send operation's own.
 */
package oracle.jdeveloper.webservices.model.jms;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.OperationValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Validates JMS-related operation properties.
 */
public class JMSOperationValidator extends OperationValidator {
    public JMSOperationValidator() {
        // These property keys are passed to the base constructor. Of these, binding class,
        // priority, delivery mode and JMS type get no extra check in getValidationErrors.
        super(new String[] {"OP_BINDING_CLASS",
                            "OP_CONNECTION_FACTORY",
                            "OP_DESTINATION",
                            "OP_PRIORITY",
                            "OP_DELIVERY_MODE",
                            "OP_EXPIRATION",
                            "OP_JMS_TYPE",
                            "OP_TOPIC_DURABLE_SUBSCRIPTION",
                            "OP_REPLYTO_CONNECTION_FACTORY",
                            "OP_REPLYTO_DESTINATION"});
    }

    protected List getValidationErrors(CoreHashStructureModel model,
                                     String[] properties, boolean exclude,
                                     Map validators) {
        // Base class errors come first, and JMS errors are appended to the same list, which is
        // returned.
        List errors = super.getValidationErrors(model, properties,
                                                exclude, validators);
        Iterator toValidate = getPropertiesToValidate(properties, exclude);
        // Any model that is not a JMSBaseOperation makes this cast throw ClassCastException.
        JMSBaseOperation op = (JMSBaseOperation)model;

        while (toValidate.hasNext()) {
            String prop = (String)toValidate.next();
            if (prop.equals("OP_CONNECTION_FACTORY")) {
                // A null or empty connection factory gives a send- or receive-specific error. Only
                // a non-empty value is passed to validateName, which may add further errors.
                if (op.getConnectionFactory() == null ||
                    op.getConnectionFactory().length() == 0) {
                    if (op instanceof JMSSendOperation) {
                        errors.add(ModelArb.getString(ModelArb.JMSWS_SEND_CONNECTION_FACTORY_VALIDATION_ERROR));
                    } else { // JMSReceiveOperation
                        errors.add(ModelArb.getString(ModelArb.JMSWS_RECEIVE_CONNECTION_FACTORY_VALIDATION_ERROR));
                    }
                } else {
                    validateName(op.getConnectionFactory(), errors);
                }
            } else if (prop.equals("OP_DESTINATION")) {
                if (op.getDestination() == null ||
                    op.getDestination().length() == 0) {
                    if (op instanceof JMSSendOperation) {
                        errors.add(ModelArb.getString(ModelArb.JMSWS_SEND_DESTINATION_ERROR));
                    } else { // JMSReceiveOperation
                        errors.add(ModelArb.getString(ModelArb.JMSWS_RECEIVE_DESTINATION_ERROR));
                    }
                } else {
                    validateName(op.getDestination(), errors);
                }
            } else if (prop.equals("OP_REPLYTO_CONNECTION_FACTORY")) {
                // Reply-to checks apply only to send operations with a reply-to set; a non-send
                // operation or a null reply-to adds nothing.
                if (op instanceof JMSSendOperation) {
                    JMSSendOperation sop = (JMSSendOperation)op;
                    JMSBaseOperation rt = sop.getReplyTo();
                    if (rt != null) {
                        if (rt.getConnectionFactory() == null ||
                            rt.getConnectionFactory().length() == 0) {
                            errors.add(ModelArb.getString(ModelArb.JMSWS_REPLY_TO_CONNECTION_FACTORY_VALIDATION_ERROR));
                        } else {
                            validateName(rt.getConnectionFactory(), errors);
                            // The reply-to factory must differ from the send factory. If both are
                            // "jms/CF", the different-factory error is added on top of anything
                            // validateName reported.
                            if (rt.getConnectionFactory().equals(sop.getConnectionFactory())) {
                                errors.add(ModelArb.getString(ModelArb.JMSWS_REPLY_TO_DIFFERENT_CONNECTION_FACTORY_VALIDATION_ERROR));
                            }
                        }
                    }
                }
            } else if (prop.equals("OP_REPLYTO_DESTINATION")) {
                if (op instanceof JMSSendOperation) {
                    JMSSendOperation sop = (JMSSendOperation)op;
                    JMSBaseOperation rt = sop.getReplyTo();
                    if (rt != null) {
                        if (rt.getDestination() == null ||
                            rt.getDestination().length() == 0) {
                            errors.add(ModelArb.getString(ModelArb.JMSWS_REPLY_TO_DESTINATION_ERROR));
                        } else {
                            validateName(rt.getDestination(), errors);
                            // The same rule holds for destinations: a reply-to destination equal
                            // to the send destination string is rejected.
                            if (rt.getDestination().equals(sop.getDestination())) {
                                errors.add(ModelArb.getString(ModelArb.JMSWS_REPLY_TO_DIFFERENT_DESTINATION_ERROR));
                            }
                        }
                    }
                }
            } else if (prop.equals("OP_TOPIC_DURABLE_SUBSCRIPTION")) {
                if (op instanceof JMSSendOperation) {
                    JMSSendOperation sop = (JMSSendOperation)op;
                    String durSubscription = sop.getTopicDurableSubscription();
                    // A null or empty durable subscription is accepted. A name containing & or <
                    // gets the illegal-name error and still goes through validateName, so one
                    // value can yield two errors.
                    if (durSubscription != null && durSubscription.length() > 0) {
                        if (durSubscription.indexOf('&') >= 0 ||
                            durSubscription.indexOf('<') >= 0) {
                            errors.add(ModelArb.getString(ModelArb.JMSWS_DURABLE_SUBSCRIPTION_NAME_ILLEGAL_ERROR));
                        }
                        validateName(durSubscription, errors);
                    }
                }
            } else if (prop.equals("OP_EXPIRATION")) {
                int iExp = op.getExpiration();
                if (iExp > Integer.MAX_VALUE) {
                    errors.add(ModelArb.getString(ModelArb.JMSWS_EXPIRATION_OUT_OF_RANGE));
                }
            }
        }

        return errors;
    }
}
