package oracle.security.sso.server.pages;

/**
 * A java bean for holding the high level page context 
 * such as the title of the current web page.
 */
public class SSOPageContext
{
    // title of the current page.
    private String m_title = "Single Sign-On Server";

    // context sensitive help link
    private String m_ctxHelpURI = null;

    // action URI (or URL) for form submition 
    private String m_actionURI = "";

    // flags indicating the buttons to be displayed.
    private boolean m_isOKButton = false;
    private boolean m_isApplyButton = false;
    private boolean m_isCancelButton = false;
    private boolean m_isCloseButton = false;
    private boolean m_isReturnButton = false;

    private boolean m_isSpCancel;

    // default image button
    private String m_imgButton = "home";

    private String m_imgButtonURI = null;
    private String m_imgButtonText = null;

    /**
     * Creates a page context object.
     */
    public SSOPageContext()
    {}

    /**
     * Sets the title of the page
     *
     *@param title the title of the page.
     */
    public void setPageTitle(String title)
    {
	m_title = title;
    }

    /**
     * Gets the title of the page
     *
     * @return the title of the page.
     */
    public String getPageTitle()
    {
	return m_title;
    }

    /**
     * Sets the context sensitive help URI.
     *
     *@param helpURI the help URI.
     */
    public void setContextHelpURI(String helpURI)
    {
	m_ctxHelpURI = helpURI;
    }

    /**
     * Gets the context sensitive help URI.
     *
     * @return the help URI.
     */
    public String getContextHelpURI()
    {
	return m_ctxHelpURI;
    }

    /**
     * Sets the action form URI.
     *
     *@param uri the action form URI.
     */
    public void setActionURI(String uri)
    {
	m_actionURI = uri;
    }

    /**
     * Retrieves the action form URI.
     *
     * @return the action form URI.
     */
    public String getActionURI()
    {
	return m_actionURI;
    }

    /**
     * Sets the flag to show the Ok button.
     *
     *@param showFlag true to display the OK button;
     *false otherwise.
     */
    public void showButtonOK(boolean showFlag)
    {
	m_isOKButton = showFlag;
    }

    /**
     * Checks if the OK button needs to be displayed.
     *
     *@return true to display the OK button;
     *false otherwise.
     */
    public boolean isShowButtonOK()
    {
	return m_isOKButton;
    }

    /**
     * Sets the flag to show the Apply button.
     *
     *@param showFlag true to display the Apply button;
     *false otherwise.
     */
    public void showButtonApply(boolean showFlag)
    {
	m_isApplyButton = showFlag;
    }

    /**
     * Checks if the Apply button needs to be displayed.
     *
     *@return true to display the Apply button;
     *false otherwise.
     */
    public boolean isShowButtonApply()
    {
	return m_isApplyButton;
    }

    /**
     * Sets the flag to show the Cancel button.
     *
     *@param showFlag true to display the Cancel button;
     *false otherwise.
     */
    public void showButtonCancel(boolean showFlag)
    {
	m_isCancelButton = showFlag;
    }

    /**
     * Checks if the Cancel button needs to be displayed.
     *
     *@return true to display the Cancel button;
     *false otherwise.
     */
    public boolean isShowButtonCancel()
    {
	return m_isCancelButton;
    }

    /**
     * Sets the flag to show the Close button.
     *
     *@param showFlag true to display the Close button;
     *false otherwise.
     */
    public void showButtonClose(boolean showFlag)
    {
	m_isCloseButton = showFlag;
    }

    /**
     * Checks if the Close button needs to be displayed.
     *
     *@return true to display the Close button;
     *false otherwise.
     */
    public boolean isShowButtonClose()
    {
	return m_isCloseButton;
    }

    /**
     * Sets the flag to show the Return button.
     *
     *@param showFlag true to display the Return button;
     *false otherwise.
     */
    public void showButtonReturn(boolean showFlag)
    {
	m_isReturnButton = showFlag;
    }

    /**
     * Checks if the Return button needs to be displayed.
     *
     *@return true to display the Return button;
     *false otherwise.
     */
    public boolean isShowButtonReturn()
    {
	return m_isReturnButton;
    }

    /**
     * Sets the image button name to be displayed 
     * in the server navigation bar.
     *
     *@param button the image button name.
     */
    public void setImageButton(String button)
    {
	m_imgButton = button;
    }

    /**
     * Gets the image button name to be displayed 
     * in the server navigation bar.
     *
     *@return the image button name.
     */
    public String getImageButton()
    {
	return m_imgButton;
    }

    /**
     * Sets the image button URI (the target link).
     *
     *@param uri the image button URI.
     */
    public void setImageButtonURI(String uri)
    {
	m_imgButtonURI = uri;
    }
    /**
     * Gets the image button URI (the target link).
     *
     *@return the image button URI.
     */
    public String getImageButtonURI()
    {
	return m_imgButtonURI;
    }

    /**
     * Sets the image button caption.
     *
     *@param text the image button caption.
     */
    public void setImageButtonText(String text)
    {
	m_imgButtonText = text;
    }

    /**
     * Gets the image button caption.
     *
     *@return the image button caption.
     */
    public String getImageButtonText()
    {
	return m_imgButtonText;
    }
    public boolean isSpCancel()
    {
	 return m_isSpCancel;
    }

    public void setSpCancel(boolean value)
    {
	m_isSpCancel = value;
    }

}
