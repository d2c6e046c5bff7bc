/*
 * Maps a client certificate to a user: it takes the first entry of the servlet X.509 certificate
 * attribute and returns its full subject DN, with every other user field null.
 */
package oracle.security.sso.server.auth;

import java.security.cert.X509Certificate;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.ias904.toolkit.IPASException;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.ias904.toolkit.IPASUserMappingInterface;

/**
 * Class       : SSOCertMapperDn
 * Description : This module maps cert DN to the username
 * 			  
 * ***************************************************************
 */

public class SSOCertMapperDn implements IPASUserMappingInterface
{
	  
    public SSOCertMapperDn()
	{
    
	}
	
    private static final String X509_CERT_CLASS = "javax.servlet.request.X509Certificate";
    public IPASUserInfo getUserInfo(HttpServletRequest request)
        throws IPASException
    {
		X509Certificate clientCert = null;
		String clientCertDn = null;
		try //get user cert DN
		{
	      	// This attribute holds the client certificate chain; only its first entry is used.
	      	X509Certificate[]certs = (X509Certificate[])request.getAttribute(X509_CERT_CLASS);	      
	      	if((certs !=null) && (certs.length > 0))
	      	{
			  	clientCert = certs[0];
		   	}
		   	else
		   	{		   		
		       	throw new IPASException("User certificate not found");
		   	}
			clientCertDn = clientCert.getSubjectDN().getName();
		}
		catch (Exception e)
		{		
			// Every failure, including the not-found case above, is rethrown as IPASException with
			// the cause's text appended.
			throw new IPASException("User certificate information not found. " + e.toString());
		}
		return new IPASUserInfo(null, clientCertDn, null, null, null, null);		
	}
}
