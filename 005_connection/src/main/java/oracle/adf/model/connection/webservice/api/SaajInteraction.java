/*
 * Declares the SAAJ style interaction, in which a caller hands over a complete SOAP message and
 * receives the SOAP response message back.
 */
package oracle.adf.model.connection.webservice.api;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.naming.NamingException;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

public interface SaajInteraction extends WebServiceInteraction {
    SOAPMessage execute(SOAPMessage message)
        throws SOAPException, IOException, NamingException, GeneralSecurityException;
}
