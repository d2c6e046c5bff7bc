package oracle.aurora.namespace.shell;

import java.util.Hashtable;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Session;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Rebuilds a javax.mail.Session from the mailFrom, mailUser and mailHost addresses written by
 * BindMailSession.
 */
public class BindMailSessionFactory implements ObjectFactory {

  private static String MAILFROM = "mail.from";
  private static String MAILUSER = "mail.user";
  private static String MAILHOST = "mail.host";

  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable env) {

    String mailFrom = null;
    String mailUser = null;
    String mailHost = null;

    Reference ref = (Reference)obj;
    // The sender and host addresses must be present; the user address is optional. Reference.get
    // returns null for a missing type, so getContent would throw a NullPointerException.
    mailFrom =  (String) ref.get("mailFrom").getContent();    

    if (ref.get("mailUser") != null) {
      mailUser =  (String) ref.get("mailUser").getContent();
    }

    mailHost =  (String) ref.get("mailHost").getContent();    

    // construct a mail session from the reference's addresses
    Properties mailProperties = new Properties();

    mailProperties.put(MAILFROM, mailFrom);
    if (mailUser != null) {
      mailProperties.put(MAILUSER, mailUser);
    }
    mailProperties.put(MAILHOST, mailHost);

    Authenticator auth = null;

    // getInstance makes a new session on every lookup. With a null Authenticator, no credentials
    // are supplied.
    Session session = Session.getInstance(mailProperties, auth);
    return session;
  }
}
