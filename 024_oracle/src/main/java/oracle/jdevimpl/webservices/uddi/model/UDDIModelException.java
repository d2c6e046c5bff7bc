/*
 * Checked exception for UDDI model failures that builds a readable message from its cause. For a
 * SOAPException it follows getRootException down until the root is null or is the exception
 * itself. Unknown-host, no-route and connect failures are mapped to localized texts.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;

import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

import org.apache.soap.SOAPException;

/**
 * A common exception class thrown when an error occurs as part of using the
 * UDDI client model or UDDI repository retrieval
 */
public final class UDDIModelException extends Exception
{  
  /**
   * The wrapped cause; stays null when the exception is built from a plain message.
   */
  private Throwable m_base;
  
  public UDDIModelException(String message)
  {
    super(message);
  }
    
  public UDDIModelException(Throwable base)
  {
    super(getMessageFor(base));
    m_base = base;
  }

  public Throwable getBaseException()
  {
    return m_base;
  } //EOM

  /**
   * Example: a SOAPException whose root is an UnknownHostException yields the UNKNOWN_HOST text
   * formatted with that exception's message.
   */
  private static String getMessageFor(Throwable t)
  {
    if(t instanceof SOAPException)
    {
      Throwable root = ((SOAPException)(t)).getRootException();
      if(root != null && !root.equals(t))
      {
        return getMessageFor(((SOAPException)(t)).getRootException());
      } else
      {
        return t.getMessage();
      }
    } else if(t instanceof UnknownHostException) 
    {
      return UDDIArb.format(UDDIArb.UNKNOWN_HOST,
                            t.getMessage());
    } else if(t instanceof NoRouteToHostException)
    {
      return UDDIArb.getString(UDDIArb.NO_ROUTE_TO_HOST);
    } else if(t instanceof ConnectException) 
    {
      return UDDIArb.format(UDDIArb.CONNECT_FAIL,
                            t.getMessage());
    } else
    {
      return t.getMessage();
    }
  } // EOM
  
} //EOC
