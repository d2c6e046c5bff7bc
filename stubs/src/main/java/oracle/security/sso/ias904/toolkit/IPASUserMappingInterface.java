// Stand-in for the SSO server's plug-in toolkit (outside jar): the certificate user-mapping contract.
package oracle.security.sso.ias904.toolkit;

import javax.servlet.http.HttpServletRequest;

public interface IPASUserMappingInterface
{
    IPASUserInfo getUserInfo(HttpServletRequest request) throws IPASException;
}
