package oracle.ldap.idmgcconfig.util;

import java.util.ResourceBundle;

/**
 * 
 * IDMGCCString class is used to retrive the string from 
 * corresponding text resource file for a givem locale. The
 * text resource file(can be suffied with local type)
 * conatins string for the given identifier (id).
 * Locales are dynamically loaded at runtime as and when
 * required and also gets cached.
 */

public class IDMGCCString
{
  private ResourceBundle m_Mesg;

  /**
   * Constructor for the IDMGCCString class. This loads the
   * base resource bundle IDMGCCStr.
   */
  public IDMGCCString()
  {
    try
    {
      // The base name must match the package and class of IDMGCCStr. If loading fails, m_Mesg
      // stays null and every id falls back to the placeholder text.
      m_Mesg = ResourceBundle.getBundle("oracle.ldap.idmgcconfig.mesg.IDMGCCStr");
    } 
    catch(Exception e)
    {
      System.out.println("No NLS support for class: " + this.getClass().getName());
    }
  }

  /**
   * Retrieves the message string for a given id.
   *
   * @param   id            The resource identifier
   * @return  The message string corrresponding to the resource
   *          identifier
   */
  public String getMessage(String id)
  {
     if(m_Mesg!=null)
     {
        try
        {
           // getString throws for an absent key, and the catch then falls through to the fallback
           // text.
           String msg = m_Mesg.getString(id);
           if (msg != null) return msg;
        }
	catch(Exception e)
        {
           System.out.println("Exception in idmgccstring.getMessage():" + e.getMessage());
           e.printStackTrace();
        }
     }
     return "Unknown String: " + id;
  }
}
