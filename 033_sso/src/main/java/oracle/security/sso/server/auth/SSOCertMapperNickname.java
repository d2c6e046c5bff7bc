package oracle.security.sso.server.auth;

import java.security.cert.X509Certificate;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.ias904.toolkit.IPASException;
import oracle.security.sso.ias904.toolkit.IPASUserInfo;
import oracle.security.sso.ias904.toolkit.IPASUserMappingInterface;

/**
 * Class       : SSOCertMapperNickname
 * Description : This module maps the first value of the cert DN to the username
 * 			  
 * ***************************************************************
 */

public class SSOCertMapperNickname implements IPASUserMappingInterface
{
	  
    public SSOCertMapperNickname()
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
	      	X509Certificate[]certs = (X509Certificate[])request.getAttribute(X509_CERT_CLASS);
	      	if((certs !=null) && (certs.length > 0))
	      	{
			  	clientCert = certs[0];
		   	}
		   	else
		   	{		   		
		       	throw new IPASException("User certificate not found");
		   	}
			//take the text between the first '=' and the following ',' of the DN
			clientCertDn = clientCert.getSubjectDN().getName().toUpperCase();
			// The DN is upper-cased first, so the nickname is upper-case: "CN=Abc,O=Xyz" yields
			// "ABC".
			int firstindex = clientCertDn.indexOf('=');
			// The comma search starts two characters past '='. A DN with no later comma takes
			// the text up to the end of the DN.
			int commaindex = clientCertDn.indexOf(',',firstindex+2);
			if (commaindex < 0) commaindex = clientCertDn.length();
			String clientCertNickname = clientCertDn.substring(firstindex+1,commaindex);
			return new IPASUserInfo(clientCertNickname, null);		
		} 		
		catch (Exception e)
		{
			throw new IPASException("User certificate information not found. " + e.toString());
		}
	}
}
