/*
 * German texts for the interMedia error codes, held as code and pattern pairs whose placeholders
 * match the argument arrays the exception constructors pass.
 */
package oracle.ord.im;

/**
 * German message bundle for interMedia error messages.
 */

public class OrdJboMsgBundle_de extends OrdJboMsgBundle {

     /**
      * Returns the shared static table itself, not a copy.
      */
     public Object[][] getContents()
     {
        return sMessageStrings;
     }

     /**
      * Each row pairs a code with its text; {0} and {1} stand for the exception's arguments in
      * order.
      */
     private static final Object[][] sMessageStrings = 
                                       {   
                                        { "05000", "{0}-Objekt hat keinen Eigentümer." },
                                        {  "05001", "{0}-Objekt gehört keinen interMedia-Domänen an." },
                                        {  "05002", "Ungültiger Status: {0}-Methode wird nicht unterstützt, solange das {1}-Objekt nicht bei der Datenbank angemeldet ist." },
                                        {  "05003", "{0}-Methode wird auf {1} nicht unterstützt." },
                                        {  "05004", "{0}-Methode ist nicht implementiert für die Klasse {1}." } };
}
