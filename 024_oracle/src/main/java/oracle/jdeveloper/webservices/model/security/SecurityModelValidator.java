/*
 * Checks a security model for the keystore settings that its configured security actions depend
 * on, and produces user-facing messages for whatever is missing. getValidationErrors walks the
 * requested property names. For the one name it knows, it first asks keystoreDefinitionRequired
 * whether any port-level or operation-level inbound or outbound setting needs keys. If so, it runs
 * four checks in a fixed order (keystore path, encryption alias, signature alias, response
 * recipient alias) and stops at the first message. The three requirement scans share the same walk
 * over the port model and then each operation model, and differ only in which elements they test.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * Validates that the mandatory properties have been set on a security
 * model.
 * Returns an error message that describes which properties are missing.
 */
public class SecurityModelValidator extends Validator {

    /**
     * Registers KEYSTORE_REQUIRED as the only property name this validator handles, which is also
     * the one name getValidationErrors matches.
     */
    public SecurityModelValidator() {
        super(new String[] { "KEYSTORE_REQUIRED" });
    }


    /**
     * Returns a list of messages, which is empty when nothing is missing or when no keystore is
     * needed. The model must be a SecurityModel, or the cast below throws ClassCastException. The
     * property array and exclude flag go straight to the inherited getPropertiesToValidate, and
     * the validators map is not read here.
     */
    protected List getValidationErrors( CoreHashStructureModel model,
                                        String[] properties,
                                        boolean exclude, Map validators ) {
        Iterator toValidate = getPropertiesToValidate(properties, exclude);
        List errors = new ArrayList();
        SecurityModel sm = (SecurityModel) model;
       
        while (toValidate.hasNext()) {
            String next = (String) toValidate.next();
            String error = null;

            // Names other than KEYSTORE_REQUIRED yield no message, and even this name is skipped
            // when no configured action needs keys.
            if (next.equals("KEYSTORE_REQUIRED") && keystoreDefinitionRequired(sm)) {
                // The path check must run first: when it passes, the port model is known to be
                // non-null, which the three later checks rely on because they call
                // getPortSecurityModel() without a null test.
                error = validateMandatoryProperties(sm);
                if(error == null) {
                    error = validateEncryptionKey(sm);
                    if(error == null ) {
                        error = validateSignKey(sm);
                        if(error == null) {
                            error = validateEncryptionResponseKey(sm);
                        }    
                    }
                }
                // Because the chain stops at the first failure, at most one message is added per
                // property, so a model missing both the path and the aliases reports only the
                // path.
                if (error != null) {
                    errors.add(error);
                }
            
            }
        }
        return errors;
    }
    
    /**
     * True when the port-level security or any operation's security configures an action that
     * needs keys, as judged by checkKeyStoreRequirements.
     */
    private boolean keystoreDefinitionRequired(SecurityModel sm) {
        boolean requiresKeystoreDef = false;
        PortSecurityModel portSecurity = sm.getPortSecurityModel();
        if(portSecurity != null) {
            InboundConfigType inbound = portSecurity.getSecurityPort().getInbound();
            OutboundConfigType outbound = portSecurity.getSecurityPort().getOutbound();
            requiresKeystoreDef = checkKeyStoreRequirements(inbound, outbound);
        }
        // Operation models are scanned only when the port level did not already demand a keystore,
        // and null entries in the map are skipped.
        if(!requiresKeystoreDef && sm != null) {
            HashMap operationsModels = sm.getOperationSecurityModel();
            Iterator operationsIter = operationsModels.values().iterator();
            while(operationsIter.hasNext()) {
                OperationSecurityModel operationSecurityModel =  (OperationSecurityModel)operationsIter.next();
                if(operationSecurityModel !=  null) {
                    InboundConfigType inbound = operationSecurityModel.getSecureOperation().getInbound();
                    OutboundConfigType outbound = operationSecurityModel.getSecureOperation().getOutbound();
                    requiresKeystoreDef = checkKeyStoreRequirements(inbound, outbound);
                    // Stops at the first operation that needs a keystore, so a later operation
                    // that needs none cannot reset the flag.
                    if(requiresKeystoreDef) break; 
                }        
            }    
        }    
        return requiresKeystoreDef;
    }    
    
    /**
     * Any one of six elements is enough: an inbound block holding only a decrypt element, with a
     * null outbound, returns true, while two blocks that are present but empty return false.
     */
    private boolean checkKeyStoreRequirements(InboundConfigType inbound, OutboundConfigType outbound) {
        boolean required = false;
        if(inbound !=  null) {
            if( inbound.getVerifyX509Token()  != null ||
               inbound.getVerifySignature() != null ||
               inbound.getDecrypt() != null) {
                required = true; 
            }
        }
        if(outbound !=  null) {
            if( outbound.getX509Token()  != null ||
               outbound.getSignature()   != null ||
               outbound.getEncrypt() != null) {
                required = true; 
            }
        }
        return required;
    }
    
    /**
     * Same port-then-operations scan as keystoreDefinitionRequired, but only inbound signature
     * verification or outbound signing count, so a model that only encrypts needs no signature
     * alias.
     */
    private boolean signatureAliasRequired(SecurityModel sm) {
        boolean requiresSigAlias = false;
        PortSecurityModel portSecurity = sm.getPortSecurityModel();
        if(portSecurity != null) {
            InboundConfigType inbound = portSecurity.getSecurityPort().getInbound();
            OutboundConfigType outbound = portSecurity.getSecurityPort().getOutbound();
            requiresSigAlias =  (inbound  != null && inbound.getVerifySignature()!=null) ||
                                (outbound !=  null && outbound.getSignature() != null);
        }
        if(!requiresSigAlias && sm != null) {
            HashMap operationsModels = sm.getOperationSecurityModel();
            Iterator operationsIter = operationsModels.values().iterator();
            while(operationsIter.hasNext()) {
                OperationSecurityModel operationSecurityModel =  (OperationSecurityModel)operationsIter.next();
                if(operationSecurityModel !=  null) {
                    InboundConfigType inbound = operationSecurityModel.getSecureOperation().getInbound();
                    OutboundConfigType outbound = operationSecurityModel.getSecureOperation().getOutbound();
                    requiresSigAlias =  (inbound  != null && inbound.getVerifySignature()!=null) ||
                                        (outbound !=  null && outbound.getSignature() != null);

                    if(requiresSigAlias) break; 
                }        
            }      
        }
        return requiresSigAlias;
    }
    
    /**
     * Mirrors signatureAliasRequired for encryption: an inbound decrypt or an outbound encrypt
     * anywhere requires the encryption key alias.
     */
    private boolean encryptionAliasRequired(SecurityModel sm) {
        boolean requiresEncAlias = false;
        PortSecurityModel portSecurity = sm.getPortSecurityModel();
        if(portSecurity != null) {
            InboundConfigType inbound = portSecurity.getSecurityPort().getInbound();
            OutboundConfigType outbound = portSecurity.getSecurityPort().getOutbound();
            requiresEncAlias = (inbound !=  null && inbound.getDecrypt() != null) ||
                               (outbound !=  null && outbound.getEncrypt() != null);
        }
        if(!requiresEncAlias && sm != null) {
            HashMap operationsModels = sm.getOperationSecurityModel();
            Iterator operationsIter = operationsModels.values().iterator();
            while(operationsIter.hasNext()) {
                OperationSecurityModel operationSecurityModel =  (OperationSecurityModel)operationsIter.next();
                if(operationSecurityModel !=  null) {
                    InboundConfigType inbound = operationSecurityModel.getSecureOperation().getInbound();
                    OutboundConfigType outbound = operationSecurityModel.getSecureOperation().getOutbound();
                    requiresEncAlias = (inbound !=  null && inbound.getDecrypt() != null) ||
                                       (outbound !=  null && outbound.getEncrypt() != null);

                    if(requiresEncAlias) break; 
                }     
            }     
        }
        return requiresEncAlias;
    }    
    

    /**
     * Reports a missing keystore when there is no port model, no keystore config, or a null or
     * empty path, so an empty string counts as unset.
     */
    private String validateMandatoryProperties(SecurityModel sm) {
        PortSecurityModel portSecurity = sm.getPortSecurityModel();
        KeyStoreConfigType ksc = portSecurity == null ? null : portSecurity.getKeyStoreConfig();
        if (ksc == null || ksc.getPath() == null || ksc.getPath().length() == 0) {
            return WebServicesArb.getString(WebServicesArb.KEYSTORE_NOT_SPECIFIED);
        }
        return null;
    }

    private String validateSignKey( SecurityModel sm) {
        if(signatureAliasRequired(sm)) {
            // The alias is always read from the port-level signature key, even when only an
            // operation required signing.
            KeyConfigType kct = sm.getPortSecurityModel().getSignatureKey();
            if (kct == null || kct.getAlias() == null || kct.getAlias().length() == 0) {
                return WebServicesArb.getString(WebServicesArb.KEYSTORE_NO_SIGN_ALIAS);
            }
        }
        return null;
    }

    private String validateEncryptionKey( SecurityModel sm) {
        if(encryptionAliasRequired(sm)) {
            KeyConfigType kct = sm.getPortSecurityModel().getEncryptionKey();
            if (kct == null || kct.getAlias() == null || kct.getAlias().length() == 0) {
                return WebServicesArb.getString(WebServicesArb.KEYSTORE_NO_ENC_ALIAS);
            }
        }
        return null;
    }
    
    /**
     * Unlike the two alias checks, this runs whenever the port model has an encryption config that
     * does not reuse the request certificate. In that case the recipient key must have an alias,
     * and the same encryption-alias message is returned.
     */
    private String validateEncryptionResponseKey( SecurityModel sm) {
        EncryptConfigType ect = sm.getPortSecurityModel().getEncryption();
        if(ect != null && ! ect.isUseRequestCert()) {
            KeyConfigType kct = ect.getRecipientKey();
            if (kct == null || kct.getAlias() == null || kct.getAlias().length() == 0) {
                return WebServicesArb.getString(WebServicesArb.KEYSTORE_NO_ENC_ALIAS);
            }
        }
        return null;
    }

 }
