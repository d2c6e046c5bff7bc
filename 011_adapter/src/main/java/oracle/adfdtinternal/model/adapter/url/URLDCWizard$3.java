/*
 * Validates the connection page. It copies the query to the type panel and enables the parameter
 * page only if the query has parameters. It rejects a blank connection name or one that already
 * resolves in the connection context; when the lookup throws NameNotFoundException, the name
 * counts as free and a non-blank end point is then required. It builds a connection from the
 * page's fields, opens it and probes it by an HTTP GET or by opening and closing the file stream.
 * On success it records the connection name as the source location and passes the connection
 * details to the finish panel; any failure shows an error dialog and cancels the event.
 */
package oracle.adfdtinternal.model.adapter.url;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

import javax.naming.NameNotFoundException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.dialogs.MessageDialog;

public final class URLDCWizard$3
  implements WizardValidateListener
{
  final URLDCWizard wizard;

  public void wizardValidatePage(WizardEvent event)
  {
    try
    {
      // Page three is disabled first, so each run leaves it enabled only when the current query
      // has parameters.
      URLDCWizard.getWizPageThree(this.wizard).setEnabled(false);
      String urlQuery = URLDCWizard.getUrlConnPanel(this.wizard).getUrlQuery();
      URLDCWizard.getUrlTypePanel(this.wizard).setUrlQuery(urlQuery);
      if ((urlQuery != null) && (urlQuery.trim().length() != 0))
      {
        List paramList = Utility.getParamList(urlQuery);
        if (!paramList.isEmpty())
        {
          URLDCWizard.getWizPageThree(this.wizard).setEnabled(true);
          URLDCWizard.getUrlParamPanel(this.wizard).setParamList(paramList);
          URLDCWizard.getUrlParamPanel(this.wizard).addTableRows();
        }
      }

      String connName = URLDCWizard.getUrlConnPanel(this.wizard).getConnName();
      if ((connName == null) || (connName.trim().length() == 0))
      {
        MessageDialog.error(URLDCWizard.getUrlConnPanel(this.wizard), URLDtRes.getString(42), URLDtRes.getString(43), null);

        ((Cancelable)event).cancel();
        return;
      }

      // A non-null result means a connection with this name already exists.
      URLConnection existing = (URLConnection)URLDCWizard.getConnectionCtx(this.wizard).lookup(connName);

      if (existing != null)
      {
        MessageDialog.error(URLDCWizard.getUrlConnPanel(this.wizard), URLDtRes.getString(48), URLDtRes.getString(49), null);

        ((Cancelable)event).cancel();
        return;
      }
    }
    catch (NameNotFoundException notFound)
    {
      // The name is free; the new connection still needs an end point
      String urlEndPoint = URLDCWizard.getUrlConnPanel(this.wizard).getUrlEndPoint();
      if ((urlEndPoint == null) || (urlEndPoint.trim().length() == 0))
      {
        MessageDialog.error(URLDCWizard.getUrlConnPanel(this.wizard), URLDtRes.getString(44), URLDtRes.getString(45), null);

        ((Cancelable)event).cancel();
        return;
      }
    }
    catch (Exception e)
    {
      // Any other lookup failure cancels the page and shows the exception's localized message.
      MessageDialog.error(URLDCWizard.getUrlConnPanel(this.wizard), e.getLocalizedMessage(), URLDtRes.getString(46), null);

      ((Cancelable)event).cancel();
      return;
    }

    try
    {
      // The values are read again because the locals of the first try block are out of scope here.
      String connName = URLDCWizard.getUrlConnPanel(this.wizard).getConnName();
      String urlEndPoint = URLDCWizard.getUrlConnPanel(this.wizard).getUrlEndPoint();
      String userName = URLDCWizard.getUrlConnPanel(this.wizard).getUserName();
      String password = URLDCWizard.getUrlConnPanel(this.wizard).getPassword();
      String realm = URLDCWizard.getUrlConnPanel(this.wizard).getRealm();
      String connAuthType = URLDCWizard.getUrlConnPanel(this.wizard).getConnAuthType();
      String urlQuery = URLDCWizard.getUrlConnPanel(this.wizard).getUrlQuery();

      BasicAttributes attributes = new BasicAttributes();
      BasicAttribute nameAttribute = new BasicAttribute("name", connName);
      BasicAttribute urlAttribute = new BasicAttribute("url", urlEndPoint);
      attributes.put(nameAttribute);
      attributes.put(urlAttribute);
      ChallengeAuthentication authentication = null;
      // The authentication is built the same way as in the data-format page: a case-insensitive
      // match with resource string 37 passes false, anything else passes true.
      if (connAuthType.equalsIgnoreCase(URLDtRes.getString(37)))
        authentication = new ChallengeAuthentication(realm, false);
      else
        authentication = new ChallengeAuthentication(realm, true);
      if ((userName != null) && (userName.trim().length() != 0) && (password != null) && (password.trim().length() != 0))
      {
        HashMap credentials = new HashMap();
        credentials.put("username", userName);
        credentials.put("password", password);
        authentication.loadCredentials(credentials);
        BasicAttribute authAttribute = new BasicAttribute("authentication", authentication);
        attributes.put(authAttribute);
      }
      URLProviderFactory providerFactory = new URLProviderFactory();
      URLConnection connection = (URLConnection)providerFactory.newInstance(attributes, null);
      connection.open();

      String path = connection.getURL().getPath();
      String requestPath = path;

      Object interaction = connection.getInteraction();
      HTTPConnection httpConnection;
      HTTPResponse response;
      if ((interaction instanceof HTTPConnection))
      {
        httpConnection = (HTTPConnection)interaction;

        // A query without parameters can be tried as is
        if ((urlQuery != null) && (urlQuery.trim().length() != 0))
        {
          List paramList = Utility.getParamList(urlQuery);
          // A query with parameters is left off the probe, which then requests only the bare path;
          // e.g. path "/feed" with query "?q=1", which has no parameters, requests "/feed?q=1".
          if (paramList.isEmpty())
            requestPath = path + urlQuery;
        }
        response = httpConnection.Get(requestPath);
        int statusCode = response.getStatusCode();
        // As on the data-format page, any status of 300 or more fails, with resource messages for
        // 401 and 404.
        if (statusCode >= 300)
        {
          String message = null;
          if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
            message = URLDtRes.getString(53);
          else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND)
            message = URLDtRes.getString(54);
          else message = response.getReasonLine();
          MessageDialog.error(URLDCWizard.getUrlConnPanel(this.wizard), message, URLDtRes.getString(46), null);

          ((Cancelable)event).cancel();
          return;
        }
      }
      else if ((interaction instanceof FileInteraction))
      {
        FileInteraction fileInteraction = (FileInteraction)interaction;

        // Opening and then closing the file stream checks that the file can be read.
        fileInteraction.getInputStream().close();
      }
      // The new connection's name becomes the source location, which the data-format page later
      // looks up.
      URLDCWizard.getUrlTypePanel(this.wizard).setSrcLoc(connName);
      URLDCWizard.getFinishPanel(this.wizard).setConnInfo(connName, urlEndPoint, userName, password, realm, connAuthType);
    }
    catch (Exception e)
    {
      // Any failure while building, opening or probing the connection cancels the page and shows
      // the exception's message.
      MessageDialog.error(URLDCWizard.getUrlConnPanel(this.wizard), e.getLocalizedMessage(), URLDtRes.getString(46), null);

      ((Cancelable)event).cancel();
    }
  }

  public URLDCWizard$3(URLDCWizard wizard)
  {
    this.wizard = wizard;
  }
}
