package oracle.security.sso.server.pages;

/**
 * The data wrapper for admin pages.
 */
public class SSOPageData
{
    private Object m_object;
    private String m_errorID;

    private static final String STRING_EMPTY = "";

    /**
     * Creates an empty page object.
     */
    public SSOPageData()
    {
        m_object = null;
	m_errorID = null;
    }

    /**
     * Creates a page object with the specified
     * data object.
     *
     * @param object data stored in the page object.
     */
    public SSOPageData(Object object)
    {
        m_object = object;
	m_errorID = null;
    }

    /**
     * Creates a page object with the specified
     * data object, and records a specifcied
     * error.
     *
     *@param object data stored in the page object.
     *@param errorID an error associated with this object.
     */
    public SSOPageData(Object object, String errorID)
    {
        m_object = object;
	m_errorID = errorID;
    }

    /**
     * Retrieves the data from the page object.
     *
     * @return data stored in this page object.
     */
    public Object getData()
    {
        return m_object;
    }

    /**
     * Sets the data for this page object.
     *
     * @param object the data.
     */
    public void setData(Object object)
    {
        m_object = object;
    }

    /**
     * Determines if this page object is an error object.
     *
     * @return true if this page object contains an error;
     * false otherwise.
     */
    public boolean isError()
    {
        if ( (m_errorID != null) && (!m_errorID.equals(STRING_EMPTY)) )
        {
            return true;
        }
        return false;
    }

    /**
     * Sets an error for this page object.
     *
     *@param errorID an error to be associated with this
     *page object.
     */
    public void setErrorID (String errorID)
    {
        m_errorID = errorID;
    }

    /**
     * Retrieves the error stored in this page object.
     *
     * @return an error if any; null otherwise.
     */
    public String getErrorID ()
    {
        return m_errorID;
    }
}
