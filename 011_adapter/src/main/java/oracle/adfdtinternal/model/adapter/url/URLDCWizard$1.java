/*
 * Validates the data-format page of the URL data control wizard before it moves on. For CSV it
 * only flushes the source panel into the wizard's definition. For XML it requires and parses a
 * schema, then resolves the named connection or builds one from the connection page's fields. It
 * fetches the data by an HTTP GET with the query substituted, or as a file stream, and can apply
 * an XSLT and validate the result against the schema before it flushes the XML panel. User-facing
 * problems show an error dialog and cancel the event; other exceptions leave the listener wrapped
 * in AdapterException.
 */
package oracle.adfdtinternal.model.adapter.url;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NameNotFoundException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.JPanel;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.dataformat.xml.SchemaParser;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.csv.URLCSVSrcInfoPanel;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfdtinternal.model.adapter.url.xml.URLXMLSrcInfoPanel;
import oracle.adfinternal.model.adapter.url.SmartURL;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.dialogs.MessageDialog;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

public final class URLDCWizard$1
  implements WizardValidateListener
{
  /**
   * The wizard whose panels are read and whose mDCDef field receives the flushed definition.
   */
  final URLDCWizard wizard;

  public void wizardValidatePage(WizardEvent event)
  {
    JPanel srcInfo = URLDCWizard.getUrlTypePanel(this.wizard).getSrcInfo();
    String srcLoc = URLDCWizard.getUrlTypePanel(this.wizard).getSrcLoc();
    String name = URLDCWizard.getUrlTypePanel(this.wizard).getName();
    String urlQuery = URLDCWizard.getUrlTypePanel(this.wizard).getUrlQuery();
    String formatName = null;
    // Filled by the parameter page's validation, which stores only non-blank values keyed by
    // parameter name.
    Map paramsMap = URLDCWizard.getUrlParamPanel(this.wizard).getParamsMap();

    URLAdapter.DataFormatEnum dataFormat = URLDCWizard.getUrlTypePanel(this.wizard).getDataFormat();
    if (dataFormat.equals(URLAdapter.CSV_TYPE))
    {
      formatName = "CSV";

      // For CSV nothing is fetched or checked here; the panel builds the definition straight from
      // name, source, query and parameters.
      this.wizard.mDCDef = ((URLCSVSrcInfoPanel)srcInfo).flushModel(name, srcLoc, urlQuery, paramsMap);
    }
    else if (dataFormat.equals(URLAdapter.XML_TYPE))
    {
      formatName = "XML";
      String schemaLoc = ((URLXMLSrcInfoPanel)srcInfo).getSchemaLoc();
      String xsltLoc = ((URLXMLSrcInfoPanel)srcInfo).getXSLTLoc();
      boolean validateXML = ((URLXMLSrcInfoPanel)srcInfo).isValidateXML();
      // A schema location is required for XML; one that is blank or only whitespace cancels the
      // page.
      if ((schemaLoc == null) || (schemaLoc.trim().length() == 0))
      {
        MessageDialog.error(URLDCWizard.getUrlTypePanel(this.wizard), URLDtRes.getString(116), URLDtRes.getString(117), null);
        ((Cancelable)event).cancel();
        return;
      }

      SchemaParser schemaParser = null;
      XMLSchema schema = null;
      try
      {
        SmartURL schemaURL = new SmartURL(schemaLoc);
        // If openStream returns null, no error is raised here and schema stays null; this only
        // matters later if validation is turned on.
        InputStream schemaStream = schemaURL.openStream();
        if (schemaStream != null)
        {
          schemaParser = new SchemaParser();
          try { schema = schemaParser.parse(schemaStream); }
          finally { schemaStream.close(); }
          if (schema == null)
          {
            MessageDialog.error(URLDCWizard.getUrlTypePanel(this.wizard), URLDtRes.getString(118), URLDtRes.getString(119), null);

            ((Cancelable)event).cancel();
            return;
          }
        }
      }
      catch (AdapterException adapterException)
      {
        // Schema failures reported as AdapterException are shown to the user; any other exception
        // is wrapped and leaves the listener.
        MessageDialog.error(URLDCWizard.getUrlTypePanel(this.wizard), adapterException.getMessage(), URLDtRes.getString(119), null);

        ((Cancelable)event).cancel();
        return;
      }
      catch (Exception e)
      {
        throw new AdapterException(e);
      }
      URLConnection connection = null;
      try
      {
        // srcLoc holds a connection name, set by the source page or by the connection page, and is
        // looked up in the design-time connection context.
        connection = (URLConnection)DTContext.getInstance().getConnectionContext().lookup(srcLoc);
      }
      catch (NameNotFoundException notFound)
      {
        // No stored connection under that name: build one from the connection page
        String connName = URLDCWizard.getUrlConnPanel(this.wizard).getConnName();
        String urlEndPoint = URLDCWizard.getUrlConnPanel(this.wizard).getUrlEndPoint();
        String userName = URLDCWizard.getUrlConnPanel(this.wizard).getUserName();
        String password = URLDCWizard.getUrlConnPanel(this.wizard).getPassword();
        String realm = URLDCWizard.getUrlConnPanel(this.wizard).getRealm();
        String connAuthType = URLDCWizard.getUrlConnPanel(this.wizard).getConnAuthType();
        BasicAttributes attributes = new BasicAttributes();
        BasicAttribute nameAttribute = new BasicAttribute("name", connName);
        BasicAttribute urlAttribute = new BasicAttribute("url", urlEndPoint);
        attributes.put(nameAttribute);
        attributes.put(urlAttribute);
        ChallengeAuthentication authentication = null;
        // The auth type is compared with a resource string, ignoring case; a match builds
        // ChallengeAuthentication with false, and anything else builds it with true.
        if (connAuthType.equalsIgnoreCase(URLDtRes.getString(37)))
          authentication = new ChallengeAuthentication(realm, false);
        else
          authentication = new ChallengeAuthentication(realm, true);
        // Credentials are attached only when both user name and password are non-blank; otherwise
        // no authentication attribute is added, although the object was built.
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
        // A failure to create the connection from the attribute set is wrapped and leaves the
        // listener.
        try { connection = (URLConnection)providerFactory.newInstance(attributes, null); }
        catch (Exception e) { throw new AdapterException(e); }
      }
      catch (Exception e)
      {
        // Any lookup failure other than a missing name is wrapped and leaves the listener.
        throw new AdapterException(e);
      }
      InputStream dataStream = null;
      try
      {
        connection.open();
        // The request path starts as the URL's path, and the query is appended with no separator,
        // e.g. path "/data" and substituted query "?id=5" give "/data?id=5".
        String path = connection.getURL().getPath();
        String requestPath = path;

        if (urlQuery != null)
        {
          // Placeholders in the query are replaced with values from the map the parameter page
          // stored.
          String query = Utility.substituteParamValue(urlQuery, URLDCWizard.getUrlParamPanel(this.wizard).getParamsMap());

          requestPath = path + query;
        }
        Object interaction = connection.getInteraction();
        HTTPConnection httpConnection;
        HTTPResponse response;
        String message;
        if ((interaction instanceof HTTPConnection))
        {
          httpConnection = (HTTPConnection)interaction;
          response = httpConnection.Get(requestPath);

          int statusCode = response.getStatusCode();
          // Any status of 300 or more counts as failure, redirects included; 401 and 404 get
          // resource messages, and other codes get the server's reason line.
          if (statusCode >= 300)
          {
            message = null;

            if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
              message = URLDtRes.getString(53);
            else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND)
              message = URLDtRes.getString(54);
            else message = response.getReasonLine();

            MessageDialog.error(URLDCWizard.getUrlTypePanel(this.wizard), message, URLDtRes.getString(46), null);

            ((Cancelable)event).cancel();
            return;
          }

          dataStream = response.getInputStream();
        }
        else if ((interaction instanceof FileInteraction))
        {
          FileInteraction fileInteraction = (FileInteraction)interaction;

          // For any other interaction type, dataStream stays null and the validation block below
          // is skipped.
          dataStream = fileInteraction.getInputStream();
        }

        // Without validateXML, the fetched data is never read; the connection is only closed.
        if ((dataStream != null) && (validateXML))
        {
          // Transform the data with the XSLT first, then validate the result against the schema
          if ((xsltLoc != null) && (xsltLoc.trim().length() != 0))
          {
            SmartURL xsltURL = new SmartURL(xsltLoc);
            InputStream xsltStream = xsltURL.openStream();

            XSLStylesheet stylesheet;
            // The stylesheet stream is closed even if building the stylesheet throws.
            try { stylesheet = new XSLStylesheet(xsltStream, null); }
            finally { if (xsltStream != null) xsltStream.close(); }
            BufferedInputStream bufferedStream = new BufferedInputStream(dataStream);

            DOMParser sourceParser = new DOMParser();
            sourceParser.setPreserveWhitespace(false);
            sourceParser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
            sourceParser.parse(bufferedStream);
            XMLDocument document = sourceParser.getDocument();
            // The source is read fully into a DOM before the transform runs, and closing the
            // buffered wrapper also closes the original stream.
            bufferedStream.close();

            XSLProcessor processor = new XSLProcessor();
            ByteArrayOutputStream transformed = new ByteArrayOutputStream();

            processor.processXSL(stylesheet, document, transformed);
            // The transformed output is held in memory and replaces dataStream, so the schema
            // validates the XSLT result, not the raw data.
            ByteArrayInputStream transformedStream = new ByteArrayInputStream(transformed.toByteArray());
            transformed.close();
            dataStream = transformedStream;
          }
          DOMParser validatingParser = new DOMParser();

          validatingParser.setPreserveWhitespace(false);
          // Schema is null here only when the schema stream came back null above.
          if (schema != null)
          {
            validatingParser.setAttribute("oracle.xml.parser.XMLParser.SchemaObject", schema);
          }
          else
          {
            MessageDialog.error(URLDCWizard.getUrlTypePanel(this.wizard), URLDtRes.getString(118), URLDtRes.getString(119), null);

            ((Cancelable)event).cancel();
            return;
          }
          // With the schema object set on the parser, parsing checks the data; an
          // XMLParseException from this parse or the source parse shows a resource message and
          // cancels.
          validatingParser.parse(dataStream);
        }
        connection.close();
        connection.release();
        // Setting the reference to null after an orderly close keeps the finally block from
        // closing and releasing the connection a second time.
        connection = null;
      }
      catch (XMLParseException parseException)
      {
        MessageDialog.error(URLDCWizard.getUrlTypePanel(this.wizard), URLDtRes.getString(25), URLDtRes.getString(26), null);

        ((Cancelable)event).cancel();
        return;
      }
      catch (Exception e)
      {
        throw new AdapterException(e);
      }
      finally
      {
        // After an early return or an exception, the connection is still closed and released here,
        // and errors from those two calls are ignored.
        if (connection != null)
        {
          try { connection.close(); } catch (Exception closeException) { }
          try { connection.release(); } catch (Exception releaseException) { }
        }
      }
      // The XML definition is flushed only after every check above has passed.
      this.wizard.mDCDef = ((URLXMLSrcInfoPanel)srcInfo).flushModel(name, srcLoc, urlQuery, paramsMap);
    }

    // The summary joins resource labels with name, source location and format, with a blank line
    // between entries.
    String summary = URLDtRes.getString(132) + " " + name + "\n\n" + URLDtRes.getString(133) + " " + srcLoc + "\n\n" + URLDtRes.getString(134) + " " + formatName + "\n\n";

    URLDCWizard.getFinishPanel(this.wizard).initialize(summary, srcLoc, urlQuery);
  }

  public URLDCWizard$1(URLDCWizard wizard)
  {
    this.wizard = wizard;
  }
}
