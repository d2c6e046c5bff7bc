package oracle.security.sso.server.pages;

import oracle.security.sso.util.SSOConst;

/**
 * A collection of constants used in SSO admin pages.
 */
public class PageConstants extends SSOConst
{
}
