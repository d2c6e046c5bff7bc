package oracle.security.sso.server.ui;

import java.io.UnsupportedEncodingException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.common.ExtAppConfig;
import oracle.security.sso.server.provider.ProviderManager;

public class SSOExtAppListServlet extends HttpServlet
{
  private static final String EMPTY_STRING = "";
  private static final String RESPSEP_STRING = "; NAMES: ";

/**
 * This method is called from the outside servlet.service()  and
 * delegates tho the doPost() method.
 */
public void doGet(HttpServletRequest request,
                     HttpServletResponse response)
              throws ServletException {
   doPost(request, response);
}

public void doPost(HttpServletRequest request,
                      HttpServletResponse response)
               throws ServletException {
try
{
  request.setCharacterEncoding("UTF-8");
  response.setContentType("text/html; charset=UTF-8");
}
catch(UnsupportedEncodingException ue) { }
  try
  {
    ExtAppConfig[] extApperConfArr =
    ProviderManager.getExtAppProvider().getExtApps(request.getHeader("Osso-Subscriber"));

    // No apps registered
    if (extApperConfArr == null)
    {
      return;
    }

    String extAppsList = EMPTY_STRING;
    int i = 0;

    for (i = 0; i < extApperConfArr.length - 1; i++)
    {
      extAppsList = extAppsList + extApperConfArr[i].getID() + ",";
    }

    // Add the last application to the list
    extAppsList = extAppsList + extApperConfArr[i].getID();

    String appNamesList = EMPTY_STRING;
    for (i = 0; i < extApperConfArr.length - 1; i++)
    {
      appNamesList = appNamesList + extApperConfArr[i].getName() + ",";
    }

    // Add the last application to the list
    extAppsList = extAppsList + RESPSEP_STRING;
    appNamesList = appNamesList + extApperConfArr[i].getName();
    extAppsList = extAppsList + appNamesList;

    response.getWriter().print(extAppsList);
  }
  catch(Exception ee)
  {
    // A processing error, there is nothing to do, simply exit
  }
 }

}
