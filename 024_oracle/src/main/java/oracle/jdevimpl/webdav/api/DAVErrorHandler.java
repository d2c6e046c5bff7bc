/*
 * Shows WebDAV and naming errors to the user in dialogs on the Swing event thread, and turns a
 * NamingException into a JDevWebDAVException. Each reportError overload calls reallyShowDialog
 * directly when already on the event thread, and otherwise blocks the caller in invokeAndWait
 * until the dialog closes. reallyShowDialog picks a main message and optional detail text from the
 * exception, walking NestedException targets through getDetailMessages. showDialog then builds a
 * DetailDialog with or without a details pane.
 */
package oracle.jdevimpl.webdav.api;

import javax.naming.NamingException;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.javatools.dialogs.DetailDialog;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessagePanel;
import oracle.jdevimpl.vcs.util.NestedException;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.resource.WebDAVArb;


/**
 *  Handler for errors thrown by WebDAV, reports the most detailed information it can
 */
public class DAVErrorHandler
{
  private static final String NLS_RES_FILE = "NLSResource";

  /**
   * public function that throws correct webdav exception
   *
   */
  public static boolean handleError(NamingException ne) throws JDevWebDAVException 
  {
    // Always throws, so the declared boolean is never returned; the new exception is built from
    // the naming exception's message only.
    JDevWebDAVException ex = getWebDAVException (ne);
    throw ex;
  }


  /**
   * public function that reports errors in UI
   *
   */
  public static void reportError(final String title, 
                                 final String detailMessage, 
                                 final NamingException ne)
  {  
    // Calling invokeAndWait from the event thread itself throws an Error, so this branch shows the
    // dialog directly there.
    if(SwingUtilities.isEventDispatchThread())
    {
      reallyShowDialog(title, detailMessage, ne);
    }
    else
    {
      try
      {
        // Blocks the calling thread until the dialog has been shown and dismissed, so the caller
        // resumes only after the error is acknowledged.
        SwingUtilities.invokeAndWait(new Runnable()
        {
          public void run()
          {
            reallyShowDialog(title, detailMessage, ne);
          }
          });
      }
      catch(Exception ie)
      {
        // An interruption or a failure inside the dialog code is only printed; nothing further is
        // shown.
        ie.printStackTrace();
        return;
      }
    }
  }

  /**
   * public function that reports errors in UI
   *
   */
  public static void reportError(Throwable ne)
  {  
    // Uses the localized generic WebDAV error text as the dialog title.
    reportError(WebDAVArb.getString(WebDAVArb.WEBDAV_ERROR), ne);
  }
  
  /**
   * public function that reports errors in UI
   */
  public static void reportError(final String title, final Throwable ne)
  {  
    // Follows the same threading rule as the three-argument overload.
    if(SwingUtilities.isEventDispatchThread())
    {
      reallyShowDialog(title, ne);
    }
    else
    {
      try
      {
        SwingUtilities.invokeAndWait(new Runnable()
        {
          public void run()
          {
            reallyShowDialog(title, ne);
          }
        });
      }
      catch(Exception ie)
      {
        ie.printStackTrace();
        return;
      }
    }
  }
  
  /**
   * Joins localized messages with newlines: the exception's own message first, then each
   * NestedException target in turn, so "A" with target "B" gives "A\nB". A null message appears as
   * the text "null".
   */
  private static String getDetailMessages(Throwable e)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(e.getLocalizedMessage());
    
    if (e instanceof NestedException)
    {
      buffer = getDetailMessages(((NestedException)e).getTarget(), buffer);
    }      
    
    return buffer.toString();
  }
  
  /**
   * Recursive step that stops at a null target; a target that is not a NestedException ends the
   * chain after its own message.
   */
  private static StringBuffer getDetailMessages(Throwable e, StringBuffer buffer)
  {  
    if (e == null){ return buffer; }
    
    buffer.append('\n');
    buffer.append(e.getLocalizedMessage());
    
    if (e instanceof NestedException)
    {
      buffer = getDetailMessages(((NestedException)e).getTarget(), buffer);
    }
    
    return buffer;
  }
  
  /**
   * The caller's detail message becomes the dialog's main text and the exception chain fills the
   * detail pane; with a null exception only the main text is shown.
   */
  private static void reallyShowDialog(String title, String mainMessage, NamingException ne)
  { 
    
    String detailMessage = null;
    
    if (ne != null)
    {
      // collect the nested exception messages
      detailMessage = getDetailMessages(ne);
    }
  
    showDialog(mainMessage, detailMessage, title);
  }
  
  private static void reallyShowDialog(String title, Throwable ne)
  { 
    // Runtime exceptions go to the generic exception dialog, so the title argument is not used for
    // them.
    if(ne instanceof RuntimeException)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ne); 
    }
    else
    {
      String mainMessage = ne.getLocalizedMessage();
      String detailMessage = null;
      
      // Only one source of detail text is used: the JDevWebDAVException target chain, or a single
      // level of NamingException root cause, or a single level of getCause.
      if (ne instanceof JDevWebDAVException){
        // unpack the JDEV Exception
        if (((JDevWebDAVException)ne).getTarget() != null){
          detailMessage = getDetailMessages(((JDevWebDAVException)ne).getTarget());
        }
      }
      else if (ne instanceof NamingException)
      {
        // try to unpack the root cause -- otherwise show just the main message
        if (((NamingException)ne).getRootCause() != null)
        {
          detailMessage = ((NamingException)ne).getRootCause().getLocalizedMessage();
        }
      }
      else if (ne.getCause() != null)
      {
        // try the Throwable.getCause()
        detailMessage = ne.getCause().getLocalizedMessage();
      }
      
      showDialog(mainMessage, detailMessage, title);    
    }
  }
  
  private static void showDialog(String mainMessage, String detailMessage, String title)
  {
    int buttonMask;
    
    // The buttons and the detail pane both depend on this same check, so an empty detail string
    // behaves like null.
    if (detailMessage != null && detailMessage.length() > 0)
    {
      // OK and Details buttons
      buttonMask = 17;
    }
    else
    {
      // OK button only
      buttonMask = 1;
    }
    
    DetailDialog dd = DetailDialog.createDetailDialog(Ide.getMainWindow(), title, buttonMask);
    MessagePanel mp = new MessagePanel();
    mp.setMessageType(2);
    mp.setMessageText(mainMessage);
    dd.setContent(mp);
    
    if (detailMessage != null && detailMessage.length() > 0)
    {
      // The detail text wraps at word boundaries and cannot be edited.
      JTextArea detail = new JTextArea(detailMessage);
      detail.setWrapStyleWord(true);
      detail.setLineWrap(true);
      detail.setEditable(false);
      dd.setDetailContent(detail);
    }
    
    dd.runDialog();
    // Each call builds a fresh dialog and disposes of it once runDialog returns.
    dd.dispose();
  }
  
  
   /**
    * return webdav exception type
    *
    */
  private static JDevWebDAVException getWebDAVException(NamingException ne) 
  {
   return  new JDevWebDAVException(ne.getMessage());
  }
}
