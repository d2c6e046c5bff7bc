package oracle.jdevimpl.webapp.parser;

import java.io.IOException;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

import oracle.jdevimpl.webapp.parser.util.ParseException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error manager implementation.
 */

public class ParserError 
extends oracle.jdevimpl.webapp.parser.util.ParserError
{

  ErrorListener m_el;
  ErrorHandler err;
    
  /**
   * Only line, col and msg are passed on. Type, category, both ids and forceExcept have no effect
   * here.
   */
  public void error (
                    int type,
                    int category,
                    String pubId,
                    String sysId,
                    String msg,
                    int line,
                    int col, 
                    boolean forceExcept) 
    throws SAXException 
  {
    error (line, col, msg);
  }

  /**
   * This delivers messages but does not clear them. flushErrors and flushAllErrors call reset()
   * afterwards.
   */
  void flushErrorHandler () throws SAXException 
  {
    // With no messages the handler is never called.
    int nmsgs = getNumMessages ();
    if (nmsgs == 0)
      return;
    // flush the error messages to associated handler
    if (err != null)
    {
      int i = 0;    
      // Messages are delivered in the order they were recorded.
      while (i < nmsgs)
      {
        String iStr = formatErrorMesg(i);
        SAXParseException ioe;

        // The stored cause is attached only when one was recorded for that message.
        if (exp[i] == null)
          ioe = new SAXParseException(iStr, pubId[i], sysId[i],
                                      line[i], col[i] ); 
        else
          ioe = new SAXParseException(iStr, pubId[i], sysId[i],
                                      line[i], col[i], exp[i]);

        // message types: 0 fatal error, 1 error, 2 warning
        switch (types[i])
        {
        case 0:
          err.fatalError (ioe);
          break;
        case 1:
          err.error(ioe);
          break;
        case 2:
          err.warning(ioe);
          break;
        }
        i++;
      }
    }
  }

  public void flushErrorListener(Locator locator)
  { 
    int n = getNumMessages ();
    if (n == 0)
      return;

    // flush the error messages to associated handler
    if (m_el != null)
    {
      int i = 0;    
      while (i < n)
      {
        String iStr = formatErrorMesg (i);
        TransformerException ioe = new TransformerException(iStr);

        try {
          switch (types[i])
          {
          case 0:
            m_el.fatalError(ioe);
            throw ioe;
          case 1:
            m_el.error(ioe);
            break;
          case 2:
            m_el.warning(ioe);
            break;
          }
        }
        catch (TransformerException e) {
          setException(e);
          error1 (1900, 1, e.getMessage());
        }
        i++;
      }
    }
  }

  /**
   * The listener is flushed before the messages are printed.
   */
  public void flushErrorListenerStream(Locator locator)
    throws IOException 
  {
    flushErrorListener(locator);
    // flush the error messages to output stream(s)
    printErrorListener();
  }

  public void flushErrors () throws SAXException 
  {
    // The first error is read before flushing, because the flush calls do not clear it. A result
    // of -1 means no error was recorded.
    int op = getFirstError();
    
    // flush the error messages to error handler and the output stream
    try
    {
      flushErrorHandler();
      flushErrorStream();
    }
    catch (Exception Ex)
    {
      // A flush failure is wrapped together with the first error, if there was one. reset() is
      // then skipped.
      if (op != -1)
        throw new ParseException (this, op, Ex);
      else
        throw new ParseException (this, Ex);
    }
    
    // throw a parse exception if an error was detected
    if (op != -1)
      throw new ParseException (this, op);
    
    // reset the messages
    reset ();
  }

  /**
   * Unlike flushErrors, recorded errors do not cause a throw here. Only a failed flush throws, and
   * then reset() is skipped.
   */
  public void flushAllErrors ()
    throws SAXException
  {
    // flush the error messages to error handler and the output stream
    try
    {
      flushErrorHandler();
      flushErrorStream();
    }
    catch (Exception Ex)
    {
      throw new ParseException (this, Ex);
    }
    // reset the messages
    reset ();
  }

  /**
   * Returns the error handler associated with the error manager.
   */
  public ErrorHandler getErrorHandler ()
  {
    return err;
  }

  /**
   * Associate a handler to the error manager.
   */
  public void setErrorHandler (ErrorHandler handler) 
  {
    // Setting a handler also turns warnings on.
    showWarnings (true);
    err = handler;
  }
}
