/*
 * Supplies the Greek-language text for the single sign-on server's pages, keyed by message name:
 * navigation labels, the administration titles, session and IP-check settings, territory and
 * language selection, and the application-administration screens. The standard bundle machinery
 * reads the pairs through getContents, while getMsgBundle hands the same array to callers that
 * work without a bundle instance.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _el suffix follows the ResourceBundle naming scheme, so ResourceBundle.getBundle picks this
 * class for a Greek locale and falls back to the base bundle for any key missing here.
 */
public class GenericMsg_el extends ListResourceBundle implements GenericMsgID {

    /**
     * ListResourceBundle calls this once to build its key lookup, so edits to the array must be
     * made before the first lookup.
     */
    public Object[][] getContents() {
        return m_contents;
    }


    /**
     * Returns the very same array reference as getContents rather than a copy, so any change a
     * caller makes to it is seen through both paths.
     */
    public static Object[][] getMsgBundle() {
        return m_contents;
    }

    /**
     * Each row is a {key, value} pair; a null key or value makes ListResourceBundle throw when it
     * builds its lookup, and a repeated key leaves only the later row's value visible.
     */
    private static final Object[][] m_contents = {
        { "home", "Αρχική σελίδα" },
        { "login", "Σύνδεση" },
        { "logout", "Αποσύνδεση" },
        { "home_title", "Η αρχική σελίδα του server μοναδικής σύνδεσης (SSO)" },
        { "admin_title", "Διαχείριση server μοναδικής σύνδεσης (Single Sign-On)" },
        { "admin_title_desc", "Διαμόρφωση των τοπικών και εξωτερικών εφαρμογών για έλεγχο ταυτότητας μέσω του server SSO, και επεξεργασία της διαμόρφωσης του server SSO"},
        { "edit_server_cfg", "Επεξεργασία διαμόρφωσης του server μοναδικής σύνδεσης (Single Sign-On)" },
        { "edit_server_cfg_desc", "Διαχείριση των πληροφοριών διαμόρφωσης για τον server μοναδικής σύνδεσης (Single Sign-On)." },
        { "session_policy", "Πολιτική για περίοδο λειτουργίας μοναδικής σύνδεσης" },
        { "session_policy_desc", "Καταχωρήστε τη διάρκεια της περιόδου λειτουργίας μοναδικής σύνδεσης (Single Sign-On) και καθορίστε αν ο server μοναδικής σύνδεσης θα πρέπει να επαληθεύει τις διευθύνσεις IP. " },
        { "session_duration_lbl", "Διάρκεια περιόδου λειτουργίας μοναδικής σύνδεσης (SSO)" },
        { "hour_lbl", "ώρες" },
        { "verify_ip", "Έλεγχος διευθύνσεων IP για αιτήσεις που υποβάλλονται στον server μοναδικής σύνδεσης" },
        { "territory_sel", "Επιλογή περιοχής" },
        { "territory_sel_desc", "Επιλέξτε εάν οι χρήστες έχουν τη δυνατότητα επιλογής της γεωγραφικής τους τοποθεσίας (περιοχής) όταν συνδέονται. Η επιλογή μιας περιοχής καθορίζει τις τοπικές ρυθμίσεις, π.χ. ημερομηνία, νόμισμα και μορφή των δεκαδικών αριθμών. Η λίστα περιοχών που είναι στη διάθεση κάθε χρήστη εξαρτάται από την επιλεγμένη γλώσσα. Αν δεν δώσετε στους χρήστες τη δυνατότητα επιλογής της περιοχής τους, προεπιλέγεται η πιο συνηθισμένη περιοχή για την επιλεγμένη γλώσσα" },
        { "territory_sel_chk", "Δυνατότητα επιλογής περιοχής από το χρήστη" },
        { "lang_sel", "Επιλογή γλώσσας" },
        { "lang_sel_desc", "Επιλέξτε αν οι χρήστες έχουν τη δυνατότητα επιλογής της γλώσσας τους όταν συνδέονται" },
        { "lang_sel_chk", "Δυνατότητα επιλογή γλώσσας από το χρήστη" },
        { "papp_access",  "Πρόσβαση σε τοπικές εφαρμογές" },
        { "papp_access_desc", "Οι ακόλουθες τοπικές εφαρμογές έχουν μεταβιβάσει την αρμοδιότητα ελέγχου ταυτότητας στον server SSO. Κάντε κλικ σε έναν από τους δεσμούς για να μεταβείτε στην αντίστοιχη εφαρμογή"},
        { "admin_papp",  "Διαχείριση τοπικών εφαρμογών" },
        { "admin_papp_desc", "Δημιουργία ή επεξεργασία πληροφοριών για τοπικές εφαρμογές. Οι τοπικές εφαρμογές είναι εφαρμογές που έχουν μεταβιβάσει την αρμοδιότητα για επεξεργασία ελέγχου ταυτότητας στον server SSO."},
        { "papp_name",  "Όνομα τοπικής εφαρμογής" },
        { "admin",  "Διαχειριστής" },
        { "admin_ext_app", "Διαχείριση εξωτερικών εφαρμογών" },
        { "admin_ext_app_desc", "Δημιουργία ή επεξεργασία πληροφοριών διαμόρφωσης για εξωτερικές εφαρμογές. Οι εξωτερικές εφαρμογές είναι εφαρμογές στον ιστό (web) που εκτελούν τον δικό τους έλεγχο ταυτότητας (όνομα χρήστη/κωδικός πρόσβασης) χρησιμοποιώντας φόρμες σύνδεσης HTML. Ο server SSO θα συνδεθεί σε αυτές τις εφαρμογές εκ μέρους του χρήστη."}
    };


}
