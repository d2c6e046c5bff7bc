/*
 * Backs the page that creates or edits a partner application's configuration. readWebInputs first
 * calls readConfiguration to load the record named by the id parameter, or a blank one, then
 * overlays and checks the submitted fields, stopping at the first bad one with an error ID.
 * saveConfiguration modifies or adds the partner depending on the site ID length and, after an
 * add, reloads it by the returned ID. Provider failures become error IDs, empty data or false
 * rather than exceptions.
 */
package oracle.security.sso.server.pages;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import oracle.security.sso.server.common.PartnerAppConfig;
import oracle.security.sso.server.provider.GenericPartnerAppProvider;
import oracle.security.sso.server.provider.ProviderManager;

/**
 * The java bean that is used to hold the state for 
 * Single Sign-On partner's configuration page.
 */
public class PartnerConfigPageBean extends GenericPageBean
{
    /**
     * Reads user input from the web page. 
     *
     * @param request 
     * information comes from the HTTP request. 
     * @return An SSO page data object.
     */
    protected SSOPageData readWebInputs(HttpServletRequest request)
    {
        debugLog("Getting partner information from repository");
	PartnerAppConfig partnerInfo = null;

	// Loading first lets an edit keep values not on the form, such as the site ID, from the stored
	// record; the form values below are written onto that same object.
	SSOPageData pageData = readConfiguration(request);

        partnerInfo = (PartnerAppConfig)pageData.getData();
        // Covers a provider returning null for the id; the new object is also attached to pageData
        // so the error returns below still carry data.
        if (partnerInfo == null)
        {
            debugLog("New partner will be created");
            partnerInfo = new PartnerAppConfig();
	    pageData.setData(partnerInfo);
        }
	else
	{
	    debugLog("Partner configuration found with site id "+
		     partnerInfo.getSiteID());
        }

	debugLog("Enter partner config bean readWebInputs");
	String temp;

        // Fields are checked in order: site name, home, success and logout URL, start date, end
        // date; each error returns at once, with the object already holding the fields accepted
        // before it.
        temp = getParameterValue(request,
                "p_site_name");
        if (isNull(temp))
        {
            pageData.setErrorID("err_empty_site_name");
	    return pageData;
        }
        partnerInfo.setSiteName(temp);

	temp = getParameterValue(request, "p_home_url");

        // A present value that isValidHTTPURL rejects still reports the err_empty_ ID.
        if (isNull(temp) || !isValidHTTPURL(temp))
        {
            pageData.setErrorID("err_empty_home_url");
	    return pageData;
        }
        partnerInfo.setHomeURL(temp);

        temp = getParameterValue(request, "p_success_url");
        if (isNull(temp) || !isValidHTTPURL(temp))
        {
            pageData.setErrorID("err_empty_succ_url");
	    return pageData;
        }
        partnerInfo.setSuccessURL(temp);

        temp = getParameterValue(request, "p_logout_url");
        if (isNull(temp) || !isValidHTTPURL(temp))
        {
            pageData.setErrorID("err_empty_logout_url");
	    return pageData;
        }
        partnerInfo.setLogoutURL(temp);

        temp = getParameterValue(request,
				 "p_start_date");
	Date sDate = null;
        // The start date is required; convertDate returning null and convertDate throwing both
        // give err_invalid_start_date.
        if (isNull(temp))
        {
            pageData.setErrorID("err_empty_start_date");
	    return pageData;
        }
	else
	{
	    try
	    {
		sDate = convertDate(temp);
		if (sDate == null)
		{
		    pageData.setErrorID("err_invalid_start_date");		    return pageData;
		}
	    }
	    catch (Exception e)
	    {
		pageData.setErrorID("err_invalid_start_date");
		return pageData;
	    }
	    partnerInfo.setStartDate(sDate);
	}

	if (sDate != null)
	{
	    debugLog("Partner start date:" + sDate.toString());
	}

        temp = getParameterValue(request,
				 "p_end_date");
	Date eDate = null;

	try
	{
	    // The end date is optional: a blank value leaves eDate null, and a null from convertDate
	    // is also taken as no end date; only a thrown exception is an error.
	    if (!isNull(temp))
	    {
		eDate = convertDate(temp);
	    }
	}
	catch (Exception e)
	{
	    pageData.setErrorID("err_invalid_end_date");
	    return pageData;
	}

	if (eDate != null)
	{
	    debugLog("Partner end date:" + eDate.toString());
	}

	// Set before the ordering check, so on err_invalid_start_end_date the object keeps the
	// rejected end date.
	partnerInfo.setEndDate(eDate);

	// sDate is non-null here because the start date is required above; an end date one day before
	// the start fails, while an equal date passes since before is strict.
	if (eDate!= null && eDate.before(sDate))
	{
            pageData.setErrorID("err_invalid_start_end_date");
	    return pageData;
        }

        // Admin info and admin ID are stored as given, with no checks.
        partnerInfo.setSiteAdminInfo(
            getParameterValue(request, "p_admin_info"));
        partnerInfo.setSiteAdmin(
            getParameterValue(request, "p_admin_id"));

        // On success a fresh wrapper around the filled-in object is returned with no error ID.
        return new SSOPageData(partnerInfo);
    }

    protected SSOPageData readConfiguration(HttpServletRequest request)
    {
	debugLog("Entering readConfiguration");
	String siteID =
	    getParameterValue(request, "id");

	debugLog("Site ID " +  siteID);
	// Without an id the page starts a new partner from an empty configuration.
	if (isNull(siteID))
        {
	    PartnerAppConfig partnerInfo = new PartnerAppConfig();
	    return new SSOPageData(partnerInfo);
	}
	// Any provider failure falls back to an empty configuration rather than an error, so the page
	// shows blank fields.
	try { 
           PartnerAppConfig partnerInfo = 
	     ProviderManager.getPartnerAppProvider().getPartnerApp(siteID);
	    return new SSOPageData(partnerInfo);}
         catch (Exception e){
	   // return empty bean
	PartnerAppConfig partnerInfo = new PartnerAppConfig();
	 return new SSOPageData(partnerInfo);
     }

    }
    
    protected SSOPageData saveConfiguration(HttpServletRequest request,
					    SSOPageData pageData)
    {
      debugLog("Entering partner app saveConfiguration");
      String partnerId = null;
      PartnerAppConfig partnerInfo = null;

      try { 
        GenericPartnerAppProvider ppProvider= ProviderManager.getPartnerAppProvider();
        partnerInfo = (PartnerAppConfig)pageData.getData();
        // A site ID longer than two characters selects modify and a shorter one selects add; a
        // null site ID throws here and ends as unknown_err.
        if (partnerInfo.getSiteID().length() > 2)
        {
	    debugLog("Modify partner id: " + partnerInfo.getSiteID());
	    ppProvider.modifyPartnerConfiguration(partnerInfo);
        } else {
	    partnerId = ppProvider.addPartnerConfiguration(partnerInfo);
	    debugLog("New partner id: " + partnerId);
					 
			     
	    // Re-reading by the ID that addPartnerConfiguration returned makes the result the stored
	    // record rather than the submitted object.
	    partnerInfo = ppProvider.getPartnerApp(partnerId);
        }
        }catch(Exception e){
	    debugLog("Error in saveConfiguration: ",e);
	    // The error result wraps whatever partnerInfo held at the failure: the submitted object,
	    // or null if the failure came before it was read from pageData.
	    SSOPageData errorData = new SSOPageData(partnerInfo);
	    errorData.setErrorID("unknown_err");
	    return errorData;
	}
	return new SSOPageData(partnerInfo);
    }

    public String getNextURL(HttpServletRequest request)
    {
        return getRootURI(request) + "/papp.jsp";
    }

    /**
     * Checks if the user has administrative access.
     *
     * @param req 
     * information comes from the HTTP request. 
     * @return true if the user has administrative access.
     * false otherwise.
     */
    public boolean isAdministrator(HttpServletRequest req)
    {
        // Any provider or lookup failure denies access by returning false.
        try
        {
	  return 
	    ProviderManager.getPartnerAppProvider().isPartnerAppAdministrator(getUserName(req), getRealmName(req));
        } catch (Exception e)
        {
            return false; 
        }
    }

}
