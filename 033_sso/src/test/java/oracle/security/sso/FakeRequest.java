/*
 * Answers an HttpServletRequest proxy's calls from the given parameter map, cookie array and
 * locale, plus a fixed remote address; every other method returns null.
 */
package oracle.security.sso;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/** A request with the given parameters, cookies and locale (tests only). */
public class FakeRequest
{
    public static HttpServletRequest of(Map<String, String> params, Cookie[] cookies, Locale locale)
    {
        // A null map becomes empty, so getParameter then answers null instead of failing.
        Map<String, String> p = params == null ? new HashMap<>() : params;
        return (HttpServletRequest) Proxy.newProxyInstance(FakeRequest.class.getClassLoader(),
            new Class[] { HttpServletRequest.class }, (proxy, m, args) -> {
                switch (m.getName())
                {
                    case "getParameter":
                        return p.get(args[0]);
                    case "getParameterValues":
                        return p.containsKey(args[0]) ? new String[] { p.get(args[0]) } : null;
                    case "getCookies":
                        return cookies;
                    case "getLocale":
                        return locale;
                    case "getRemoteAddr":
                        return "127.0.0.1";
                    // Methods with a primitive result also get null here, which the proxy turns
                    // into a NullPointerException, so tests may only call methods that return
                    // objects.
                    default:
                        return null;
                }
            });
    }
}
