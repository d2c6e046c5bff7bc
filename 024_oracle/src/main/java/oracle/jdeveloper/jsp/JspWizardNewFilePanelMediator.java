package oracle.jdeveloper.jsp;

/**
 * A mediator of a {@link JspWizardNewFilePanelExtension} for use by the JSP wizard.
 *
 * @see JspWizardNewFilePanelExtension
 */
public abstract class JspWizardNewFilePanelMediator
{

  /**
   * Choice mode: JSP page and JSP document.
   */
  public final static int JSP_PAGE_AND_DOCUMENT = 1;

  /**
   * Choice mode: JSP page only.
   */
  public final static int JSP_PAGE_ONLY = 2;

  /**
   * Choice mode: JSP document only.
   */
  public final static int JSP_DOCUMENT_ONLY = 3;

  /**
   * Web application version 2.2
   */
  public final static int WEB_APP_VERSION_TWO_DOT_TWO = 0x202;

  /**
   * Web application version 2.3
   */
  public final static int WEB_APP_VERSION_TWO_DOT_THREE = 0x203;

  /**
   * Web application version 2.4
   */
  public final static int WEB_APP_VERSION_TWO_DOT_FOUR = 0x204;

  /**
   * Unknown web application version.
   */
  public final static int WEB_APP_VERSION_UNKNOWN = -1;


  /**
   * Retrieve whether the new JSP element is to be also an error page.
   *
   * @return true
   *   If the new JSP is to be an error page, otherwise false
   */
  public abstract boolean isErrorPage();

  /**
   * Retrieve the web application version, one of the WEB_APP_VERSION_ constants.
   *
   * @return the web application version value
   */
  public abstract int getWebAppVersion();

  /**
   * Enable/disable the error page option.
   *
   * @param enabled
   *   set to true to switch on the option, otherwise false
   */
  public abstract void enableErrorPageOptions(boolean enabled);

  /**
   * Enable/disable the HTML options.
   *
   * @param enabled
   *   true to enable, false to disable
   */
  public abstract void enableHtmlOptions(boolean enabled);

  /**
   * Enable the JSP page/document choices.
   *
   * @param mode
   *   One of JSP_PAGE_AND_DOCUMENT, JSP_PAGE_ONLY or JSP_DOCUMENT_ONLY
   */
  public abstract void enableChoices( int mode);

}
