package oracle.jdevimpl.webapp.design.renderer.utils;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.jdevimpl.webapp.design.support.jsp.DesignTimeBeanUtil;

/**
 * Bean utilities class
 *
 */
public final class BeanUtils
{
    // -- Public Methods ----------------------------------------------------------------------------------------------

    public static boolean propertyExists(PageContext aPageContext,
                                         Object aBean,
                                         List aVariableName)
        throws JspException
    {
        // Only the element at index 1 is read, as the property name. A list with fewer than two
        // entries throws IndexOutOfBoundsException, and the page context is not used.
        return DesignTimeBeanUtil.getReadMethod(aBean, (String)aVariableName.get(1)) != null;
    }

    public static Object getBeanIfAvailable(PageContext aPageContext, String aBinding)
    {
        // Only expressions starting with '#' or '$', e.g. "#{userBean.name}", are resolved. Null
        // or any other text returns null without a scope lookup.
        if(aBinding != null &&
           (aBinding.startsWith("#") ||
            aBinding.startsWith("$")))
        {
            return getBeanInScope(aPageContext, getBeanName(aBinding));
        }

        return null;
    }

    /**
     * Given a string value binding, this method will return the variable name that defines
     * the bean. If the variable cannot be found in the binding, the original binding is returned.
     * @param aBinding the value binding for which to find the bean variable name
     * @return the name of the bean as defined in the value binding
     */
    public static String getBeanName(String aBinding)
    {
        // Starts as the whole binding, so a binding without a '.' comes back unchanged, e.g.
        // "#{userBean}".
        String beanName = aBinding;

        if(aBinding != null)
        {
            // Find the index of '.' denoting separation between bean and bean property.
            int firstElementEndIndex = aBinding.indexOf(".");

            if(firstElementEndIndex != -1)
            {
                // Everything before the first '.' is kept: "#{userBean.name}" gives "#{userBean",
                // and "#{pageFlowScope.QueryBean.fType}" gives "#{pageFlowScope".
                beanName = aBinding.substring(0, firstElementEndIndex);

                int startBraceIndex = beanName.lastIndexOf("{");

                if(startBraceIndex != -1)    // covers cases like {pageFlowScope.QueryBean.fType}
                {
                    // Drops the text up to the last '{', so "#{userBean" becomes "userBean" and
                    // "#{pageFlowScope" becomes "pageFlowScope".
                    beanName = beanName.substring(startBraceIndex + 1);
                }
            }
        }

        return beanName;
    }

    /**
     * Given a name of a bean that is defined in the current scope, this method
     * will return an instance of that bean. Otherwise it will return null.
     * @return the bean instance of the bean defined by the aBeanName parameter
     * @param aBeanName the name of the bean for which to look up the instance
     * @param aPageContext the page context in which to find the bean.
     */
    public static Object getBeanInScope(PageContext aPageContext, String aBeanName)
    {
        // A null name returns null without touching the page context.
        if(aBeanName != null)
        {
            // The first non-null match wins, so a same-named attribute in application scope hides
            // one in session, page or request scope.
            Object bean = null;

            // Attempt to find the bean in the different scopes: application scope,
            // then session scope, then page scope, then request scope.
            if((bean = aPageContext.getAttribute(aBeanName, PageContext.APPLICATION_SCOPE)) != null)
            {
                return bean;
            }

            if((bean = aPageContext.getAttribute(aBeanName, PageContext.SESSION_SCOPE)) != null)
            {
                return bean;
            }

            if((bean = aPageContext.getAttribute(aBeanName, PageContext.PAGE_SCOPE)) != null)
            {
                return bean;
            }

            if((bean = aPageContext.getAttribute(aBeanName, PageContext.REQUEST_SCOPE)) != null)
            {
                return bean;
            }
        }

        return null;
    }

    /**
     * Matching is exact and case-sensitive, so null, "Session" or any unrecognised name falls back
     * to page scope.
     */
    public static int getBeanScope(String aScope)
    {
        if(aScope == null)
        {
            aScope = "page";
        }

        if(aScope.equals("application"))
        {
            return PageContext.APPLICATION_SCOPE;
        }
        else if(aScope.equals("session"))
        {
            return PageContext.SESSION_SCOPE;
        }
        else if(aScope.equals("request"))
        {
            return PageContext.REQUEST_SCOPE;
        }
        else
        {
            return PageContext.PAGE_SCOPE;
        }
    }

    // -- Private Constructor -----------------------------------------------------------------------------------------

    /**
     * The constructor is private because this class is a static utility class and instances should
     * not be created.
     */
    private BeanUtils()
    {
    }
}
