/*
 * Supplies the Greek-language text for the IM configuration tool's messages as a list resource
 * bundle, in which each row of one static table pairs a lookup key with a display string. Java's
 * ResourceBundle machinery calls getContents once, on the first lookup, and copies the pairs into
 * its own key-to-value map; after that, getString or getObject answers by key. The table holds
 * usage text, error and warning lines, and progress messages. Several values end in '=', 'για' or
 * a trailing space and carry no placeholder such as {0}, so any detail shown with them would be
 * concatenated after the string rather than formatted into it.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _el suffix is the locale part of the bundle name, so ResourceBundle.getBundle picks this
 * class for a Greek locale when asked for the base name IMCStr in this package. A key missing here
 * falls through to whatever parent bundle getBundle attached, and if no bundle in the chain has
 * it, the lookup throws MissingResourceException.
 */
public class IMCStr_el extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this itself rather than leaving it to message code. Its lookup reads
   * this array on first use and expects every row to hold a String key in slot 0 and a value in
   * slot 1; a null in either slot makes that first lookup throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. Because the bundle builds its map
    // only once, changing the array afterwards does not change what lookups return.
    return contents;
  }
  
  /**
   * Banner comments group the rows into usage, error and informational text, though the error
   * section also holds the warning lines and the IMC_START banner. The usage entry is one string
   * built by compile-time concatenation, and each of its embedded \n breaks is followed by a
   * space, so every option line after the first starts indented. Keys are matched exactly and
   * case-sensitively, so renaming a key here breaks any lookup that still uses the old name.
   */
  static final Object[][] contents = {
  
  //*******************************************************************
  // Usage Messages
  //*******************************************************************
  {"IMC_WELCOME_TITLE", "Καλώς ήλθατε"},
  {"IMC_WELCOME_DESC", "Καλώς ήλθατε στο εργαλείο διαμόρφωσης παραμέτρων επανασυσχετισμού IM του Oracle Internet Directory. "
  + "Το εργαλείο αυτό απλοποιεί τη διαδικασία επανασυσχετισμού IM."},
  {"IMCONFIG_USAGE", "Χρήση:IMCA -replicatype <Τιμή τύπου> \n "
     + "-rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n "
     + "-rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n "
     + "-mhost <HOST> -mport<PORT> -msudn <DN> \n "
     + "-msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n "
     + "-replicatype τύπος διαμόρφωσης παραμέτρων αντιγραφής IM: asr/ldapfanout \n "
     + "-rhost όνομα κεντρικού υπολογιστή αντιγράφου \n "
     + "-rport θύρα αντιγράφου \n "
     + "-rsudn DN χρήστη super user αντιγράφου \n "
     + "-rsupwd κωδικός πρόσβασης χρήστη super user αντιγράφου \n "
     + "-rconnectstr συμβολοσειρά σύνδεσης ΒΔ του αντιγράφου \n "
     + "-mhost όνομα κεντρικού υπολογιστή αντιγράφου κύριου πίνακα/προμηθευτή\n "
     + "-mport θύρα αντιγράφου κύριου πίνακα/προμηθευτή \n "
     + "-msudn DN χρήστη super user για αντίγραφο κύριου πίνακα/προμηθευτή \n "
     + "-msupwd κωδικός πρόσβασης χρήστη super user για αντίγραφο κύριου πίνακα/προμηθευτή \n "
     + "-orahome ORACLE_HOME \n "
     + "-help εμφάνιση χρήσης \n"},
  {"NO_ORAHOME", " * Σφάλμα *Το \"ORACLE_HOME\" δεν έχει οριστεί στο περιβάλλον"},
  //*******************************************************************
  // ERROR MESSAGES
  //*******************************************************************
  {"IMC_INITLDAP_F", " * Σφάλμα *Η αρχικοποίηση του \"LDAPContext\" απέτυχε. "},
  {"IMC_COPYREP_F", " * Σφάλμα *Η αντιγραφή πιστοποιητικού αντιγράφου καταναλωτή απέτυχε."},
  {"IMC_BACKUP_F1", " * Σφάλμα *Η λήψη αντιγράφων ασφαλείας για τα μεταδεδομένα καταναλωτή απέτυχε. "
  +"Έξοδος από το remtool με σφάλμα - εξετάστε το \"$ORACLE_HOME/ldap/log/remtool.log\" για περισσότερες λεπτομέρειες. "
  +"Κωδικός εξόδου=" },
  {"IMC_BACKUP_F2", " * Σφάλμα *Η λήψη αντιγράφων ασφαλείας των μεταδεδομένων καταναλωτή απέτυχε."},
  {"IMC_PSADDNODE_F1", " * Σφάλμα *Η ρύθμιση της αντιγραφής LDAP απέτυχε. Έξοδος από το remtool με σφάλμα - εξετάστε το \"$ORACLE_HOME/ldap/log/remtool.log\" για περισσότερες λεπτομέρειες. "
  +"Κωδικός εξόδου=" },
  {"IMC_PSADDNODE_F2", " * Σφάλμα *Η ρύθμιση της αντιγραφής LDAP απέτυχε"},
  {"IMC_SVRMODE_F", "* Σφάλμα *Η ενημέρωση της κατάστασης server (rw) του αντιγράφου καταναλωτή απέτυχε"},
  {"IMC_BDASSSO_F", " * Σφάλμα *Η λήψη αντιγράφων ασφαλείας για \"DasUrlBase\" και SSO... απέτυχε"},
  {"IMC_RDASSSO_F", " * Σφάλμα *Η επαναφορά \"DasUrlBase\" και SSO... απέτυχε"},
  {"IMC_BOOTSTRAP_F1", " * Σφάλμα *Η λειτουργία bootstrap δεν ολοκληρώθηκε."},
  {"IMC_BOOTSTRAP_F2", " * Σφάλμα *Η λειτουργία bootstrap απέτυχε."},
  {"IMC_SSL_F", " * Σφάλμα *Η δέσμευση SSL απέτυχε."},
  {"IMC_BOOTSTRAP_F3", " * Σφάλμα *Η λειτουργία bootstrap έχει υπερβολικά μεγάλη διάρκεια"},
  {"IMC_DECRYPT_F", " * Προειδοποίηση *Η αποκρυπτογράφηση απέτυχε. Θεωρήθηκε ότι ο κωδικός πρόσβασης είναι αποθηκευμένος "
  +"ως μη κρυπτογραφημένο κείμενο."},
  {"IMC_NONSSL_F", " * Προειδοποίηση *Αποτυχία δέσμευσης \"nonSSL\"."},
  {"IMC_BDAS_F", " * Προειδοποίηση *Αποτυχία λήψης \"orcldasurlbase\"."},
  {"IMC_BSSO_F", " * Προειδοποίηση *Αποτυχία λήψης καταχώρησης SSO."},
  {"IMC_RDAS_F", " * Προειδοποίηση *Αποτυχία επαναφοράς \"orcldasurlbase\"."},
  {"IMC_RSSO_F", " * Προειδοποίηση *Αποτυχία επαναφοράς καταχώρισης SSO."},

  {"IMC_START", "\n\nΈναρξη του IMConfig...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
  //*******************************************************************
  // INFORMATIONAL MESSAGES
  //*******************************************************************
  {"IMC_TYPE", " * Πληροφόρηση *Τύπος διαμόρφωσης παραμέτρων IM="},
  {"IMC_INITLDAP", " * Πληροφόρηση *Αρχικοποίηση του \"LDAPContext\" για "},
  {"IMC_INITLDAP_SUC", " * Πληροφόρηση *Η αρχικοποίηση του \"LDAPContext\" ολοκληρώθηκε με επιτυχία"},
  {"IMC_COPYREP", " * Πληροφόρηση *Αντιγραφή πιστοποιητικού αντιγράφου καταναλωτή σε προμηθευτή..."},
  {"IMC_COPYREP_SUC", " * Πληροφόρηση *Επιτυχής αντιγραφή πιστοποιητικού αντιγράφου καταναλωτή σε προμηθευτή"},
  {"IMC_BACKUP", " * Πληροφόρηση *Λήψη αντιγράφων ασφαλείας των μεταδεδομένων καταναλωτή με χρήση του remtool..."},
  {"IMC_BACKUP_SUC", " * Πληροφόρηση *Η λήψη αντιγράφων ασφαλείας των μεταδεδομένων καταναλωτή ολοκληρώθηκε με επιτυχία."},
  {"IMC_PSADDNODE", " * Πληροφόρηση *Ρύθμιση της αντιγραφής LDAP με χρήση του remtool..."},
  {"IMC_PSADDNODE_SUC", " * Πληροφόρηση *Η ρύθμιση της αντιγραφής LDAP ολοκληρώθηκε με επιτυχία."},
  {"IMC_SVRMODE", "* Πληροφόρηση *Ενημέρωση της κατάστασης server (rw) αντιγράφου καταναλωτή..."},
  {"IMC_SVRMODE_SUC", "* Πληροφόρηση *Η ενημέρωση της κατάστασης server αντιγράφου καταναλωτή ολοκληρώθηκε με επιτυχία."},
  {"IMC_BDASSSO", " * Πληροφόρηση *Λήψη αντιγράφων ασφαλείας για \"DasUrlBase\" και SSO..."},
  {"IMC_RDASSSO", " * Πληροφόρηση *Επαναφορά \"DasUrlBase\" και SSO..."},
  {"IMC_BOOTSTRAP", " * Πληροφόρηση *Έναρξη λειτουργίας bootstrap..."},
  {"IMC_BOOTSTRAP_OC", " * Πληροφόρηση *Η λειτουργία bootstrap για \"cn=oraclecontext\" ολοκληρώθηκε"},
  {"IMC_BOOTSTRAP_IN", " * Πληροφόρηση *Λειτουργία bootstrap.σε εξέλιξη"},
  {"IMC_BOOTSTRAP_DONE", " * Πληροφόρηση *Η λειτουργία bootstrap ολοκληρώθηκε"},
  {"IMC_BOOTSTRAP_INFO", " * Πληροφόρηση *Για λεπτομέρειες bootstrap, ανατρέξτε στο αρχείο καταγραφής του server κατανομής αντιγράφων,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
  {"IMC_LDAP", " * Πληροφόρηση *Η διαμόρφωση παραμέτρων IM για την αντιγραφή βάσει LDAP ολοκληρώθηκε."},
  {"IMC_ASR", " * Πληροφόρηση *Η διαμόρφωση παραμέτρων IM για την αντιγραφή βάσει ASR ολοκληρώθηκε."},
  {"IMC_SSL", " * Πληροφόρηση *Επιχειρείται δέσμευση SSL..."},
  {"IMC_RDAS_SUC", " * Πληροφόρηση *Η επαναφορά του orcldasurlbase \"DAS\" ολοκληρώθηκε με επιτυχία."},
  {"IMC_RSSO_SUC", " * Πληροφόρηση *Η επαναφορά της καταχώρησης SSO ολοκληρώθηκε με επιτυχία."},
  {"IMC_RDAS_NF", " * Πληροφόρηση *Δεν υπάρχει orcldasurlbase \"DAS\" για επαναφορά."},
  {"IMC_RSSO_NF", " * Πληροφόρηση *Δεν πραγματοποιήθηκε επαναφορά καταχώρησης SSO."},
  {"IMC_RCONN", " * Πληροφόρηση *Συμβολοσειρά σύνδεσης ΒΔ ακριβούς αντιγράφου="},
  {"IMC_PROCESS_START", " * Πληροφόρηση *Έναρξη διαδικασίας για"}

  };
}
