package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
  This class is used to store the english language version of the
  strings of generic messages like common messages for pages.
*/

public class GenericMsg_en extends ListResourceBundle
{
  /**
   *
   * This overriden method gets the contents of this resource bundle
   *
   **/
  public Object[][] getContents()
  {
    // English text comes from whatever GenericMsg.getMsgBundle() returns rather than from a table
    // of its own.
    return GenericMsg.getMsgBundle();
  }
  
} // GenericMsg_en
