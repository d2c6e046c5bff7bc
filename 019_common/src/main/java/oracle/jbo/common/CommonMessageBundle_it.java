/*
 * Supplies Italian text for the common messages as a fixed table that pairs each numeric message
 * ID with its translated string, handed out whole by getContents. A static array is built once
 * when the class loads and shared by every instance, and the constructor adds no state of its own.
 * Most rows in the 023xx and 024xx range are one-line descriptions of configuration settings, such
 * as pool sizes, timeouts, JDBC options, diagnostics and JAAS. The 33xxx rows and the final 12300
 * row are error texts about configuration files, connections, data sources, the current time, user
 * authentication and system properties. Some texts hold indexed placeholders such as {0} and {1},
 * to be filled with values when the message is built.
 */
package oracle.jbo.common;

/**
 * Italian message bundle for the common messages, keyed by message ID.
 */
public class CommonMessageBundle_it extends CommonMessageBundle
{
    /**
     * Empty public no-argument constructor, so the bundle can be created without arguments, for
     * example reflectively by class name. It does no setup, because all the data sits in the
     * static sMessageStrings table, which already exists once the class has loaded. Constructing
     * several instances costs almost nothing and gives identical content, since they all return
     * the same shared array.
     */
    public CommonMessageBundle_it()
    {
    }

    /**
     * Returns the message table as rows of two elements, where element zero is the ID string, such
     * as "33005", and element one is the Italian text. The rows are not sorted by ID: "02403"
     * comes right after "02304", and "12300" is last. Anything that uses the table must therefore
     * find a message by matching the ID string, not by its position or by numeric order. Adding a
     * translation means adding a row with the same ID used by the other language bundles; the row
     * can go anywhere in the array.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself, not a copy, so every caller and every instance
        // receives the very same object. Writing into a row through the returned reference would
        // change the text seen by all other users of this class for the rest of the run. Callers
        // should treat the result as read-only.
        return sMessageStrings;
    }

    private static final Object[][] sMessageStrings =
        {
        {"02300", "Piattaforma di distribuzione"},
        {"02301", "Modalità di connessione utilizzata per Visigenic ORB (1|2|3|4)"},
        {"02302", "Nome della macchina host"},
        {"02303", "Porta di connessione"},
        {"02304", "Percorso applicazione"},
        {"02403", "Nome JNDI per cercare la home del modulo applicativo"},
        {"02305", "Utilizzare la collection persistente per memorizzare le righe vista in eccesso?"},
        {"02306", "Numero massimo di righe in un nodo collection persistente"},
        {"02307", "Numero massimo di nodi attivi (in memoria) in una collection persistente"},
        {"02308", "Collection Manager persistente"},
        {"02309", "Classe factory string manager"},
        {"02310", "Classe marshaller oggetto"},
        {"02311", "Nome tabella transazioni persistenti"},
        {"02312", "Nome sequenza transazioni persistenti"},
        {"02314", "Incremento sequenza transazioni persistenti"},
        {"02313", "Nome tabella di controllo transazioni persistenti"},
        {"02320", "Nome del package da caricare in modo dinamico (nessun valore predefinito)"},
        {"02321", "Classe factory contesto MetaObjectManager"},
        {"02322", "Nome classe di factory del contesto iniziale del server BC4J"},
        {"02323", "Contesto iniziale MetaObjectManager XML"},
        {"02324", "Caricamento ritardato dei componenti del modulo applicativo (True|False)"},
        {"02325", "Funzionamento di compatibilità con 3.2.3 (True|False)"},
        {"02326", "Funzionamento di compatibilità con 9.0.3 (True|False)"},
        {"02327", "MetaObjectManager deve utilizzare l'MDS per la lettura e l'analisi dei documenti dei metaoggetti (True|False)"},
        {"02330", "Caricamento ritardato dei metaoggetti (True|False)"},
        {"02331", "Implementazione SQLBuilder"},
        {"02332", "Implementazione TypeMap"},
        {"02333", "Nome della classe che implementa il driver JDBC"},
        {"02335", "Clausola pagina finale istruzione SQL per il blocco (ad esempio, FOR UPDATE)"},
                //--- National Settings properties (Language, Country, Variant)
        {"02340", "La lingua della sessione BC4J predefinita - parte delle impostazioni nazionali"},
        {"02341", "La nazione della sessione BC4J predefinita - parte delle impostazioni nazionali"},
        {"02441", "La variante delle impostazioni nazionali della sessione BC4J predefinita - parte delle impostazioni nazionali"},
        {"02342", "Controllo del funzionamento dell'operazione di FETCH sugli oggetti vista (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
        {"02343", "Utilizzare gli handle dei dati condivisi per i metadati comuni (True|False)"},
        {"02344", "Nome dell'handle dei dati condivisi per i metadati comuni"},
        {"02345", "Lista di sostituzione globale"},
        {"02346", "Progetto da utilizzare per la sostituzione globale"},
        {"02347", "Numero massimo di cursori utilizzati dalla sessione"},
        {"02348", "Determina se il failover si verifica durante il reinserimento nel pool dei moduli applicativi"},
        {"02349", "Dimensione massima di un connection pool JDBC"},
        {"02350", "Dimensione iniziale di un connection pool JDBC"},
        {"02351", "Le associazioni rowset dell'entità sono rimaste coerenti?"},
        {"02352", "Tipo di implementazione di connection pool manager da usare"},
        {"02353", "Trace di tutte le attività JDBC con righe contrassegnate da '\" + PropertyConstants.JDBC_MARKER + \"'"},
        {"02354", "Definire la lunghezza della colonna per tutte le colonne JDBC CHAR o VARCHAR2"},
        {"02419", "Indicare se utilizzare la conversione di byte predefinita JDBC oppure eseguire tale conversione nella struttura."},
        {"02355", "Dichiarare una directory in cui creare file temporanei."},
        {"02356", "Dichiara la stringa jdbc-connect da utilizzare per memorizzare stato AM, per la memorizzazione su disco VO, ecc."},
        {"02357", "Tipo di implementazione di diagnostica da utilizzare"},
        {"02358", "Prefisso anteposto alle righe DebugDiagnostic"},
        {"02359", "Mostra le informazioni di tempificazione tra le chiamate di debug"},
        {"02360", "Mostra il nome della funzione nella diagnostica (costoso)"},
        {"02361", "Mostra il livello di trace effettivo del messaggio di diagnostica (poco utilizzato)"},
        {"02362", "Incrementa un contatore e lo visualizza all'inizio di ciascuna riga di diagnostica"},
        {"02363", "Mostra solo i messaggi di diagnostica con un livello di trace minore o uguale a questa soglia"},
        {"02364", "Cambia il driver JDBC di base in modalità descrittiva"},
        {"02400", "Modalità di blocco predefinita per un modulo applicativo {pessimistic|optimistic}"},
        {"02334", "Stringa query SQL per l'ora di sistema del database"},
        {"02365", "Modalità di rilascio per il pooling dei moduli applicativi (Senza conservazione dello stato|Con conservazione dello stato|Riservata)"},
        {"02366", "JNDI: identità del principal (ad es. l'utente) per lo schema di autenticazione"},
        {"02367", "JNDI: credenziali del principal per lo schema di autenticazione"},
        {"02368", "Valore soglia della dimensione del pool dei moduli applicativi oltre il quale i moduli applicativi di riferimento devono essere riciclati"},
        {"02369", "Tempo dopo il quale la transazione bean della sessione del modulo applicativo scade"},
        {"02404", "Rilascia e riacquisisce la connessione JDBC al completamento della transazione bean della sessione del modulo applicativo"},
        {"02405", "Utilizza oracle.jbo.server.NullDbtransactionImpl compatibile con la versione 9.0.2 se non connesso al database"},
        {"02406", "Salva snapshot per la durata della transazione"},
        {"02407", "Destinazione per gli snapshot di undo {transient|persistent}"},
        {"02408", "Dimensione massima dello stack di passivazione (valore predefinito: 10)"},
        {"02410", "Utilizzare la passivazione per ripristinare lo stato della transazione se si verifica un'eccezione dopo l'invio (valore predefinito: False)"},
        {"02411", "Errore interno: la modalità da utilizzare per gestire lo stato del database al momento della disconnessione"},
        {"02412", "Durata ApplicationPool per le istanze ApplicationModule."},
        {"02413", "Durata ConnectionPool per le istanze Connection."},
        {"02409", "Failover della connessione JDBC trasparente a BC4J"},
        {"02370", "Nome della classe Session al livello intermedio che implementa l'interfaccia oracle.jbo.Session"},
        {"02371", "Classe DatabaseTransactionFactory da utilizzare per la creazione di DatabaseTransaction"},
        {"02372", "Tempo di attesa di una richiesta per il rilascio di una connessione JDBC al connection pool"},
        {"02373", "Tipo di memorizzazione, database o file, da utilizzare per la passivazione del modulo applicativo"},
        {"02414", "Eliminare i bit ora nella visualizzazione della data come stringa se i bit ora sono pari a zero per un valore di data"},
        {"02415", "Durante l'associazione tramite bind di oracle.jbo.domain.Date, utilizzare oracle.sql.DATE"},
        {"02416", "Nome del listener dell'object manager di definizione"},
        {"02374", "Nome dello schema in cui vengono distribuite le librerie runtime BC4J"},
        {"02375", "Connessione {0} non trovata in XSQLConfig.xml"},
        {"02376", "Oggetto vista {0} non trovato"},
        {"02377", "Fornire l'attributo {0}"},
        {"02378", "Fornire l'attributo {0} o {1}"},
        {"02379", "Durata massima del cookie del browser per le sessioni di un modulo applicativo incluso in un pool"},
        {"02380", "Classe di implementazione ApplicationPool personalizzata"},
        {"02381", "Tipo di transazione contenitore EJB"},
        {"02382", "Determina se il pool delle applicazioni deve rilasciare la connessione del modulo applicativo durante il reinserimento con check-in"},
        {"02383", "I collegamenti vista sono rimasti coerenti per impostazione predefinita?"},
        {"02385", "Determina la modalità di convalida del parser XML"},
        {"02386", "Determina se lo stato del modulo applicativo non transazionale deve essere reimpostato durante un reinserimento con check-in non gestito"},
        {"02387", "Specifica un'implementazione della strategia di connessione personalizzata"},
        {"02388", "Specifica un'implementazione factory cookie della sessione personalizzata"},
        {"02389", "Numero massimo di istanze di modulo applicativo in un pool"},
        {"02390", "Numero iniziale di istanze di modulo applicativo in un pool"},
        {"02391", "Tempo di inattività (ms) del monitor del pool delle applicazioni tra le operazioni di reinserimento con check-in ed estrazione con check-out del pool"},
        {"02392", "Numero minimo di moduli applicativi disponibili a cui deve fare riferimento un pool delle applicazioni"},
        {"02393", "Numero massimo di moduli applicativi disponibili a cui deve fare riferimento un pool delle applicazioni"},
        {"02394", "Tempo massimo (ms) durante il quale un modulo applicativo può rimanere inattivo prima di essere rimosso dal pool"},
        {"02436", "Consenti pooling di ApplicationModule"},
        {"02437", "L'uso di ApplicationModule è esclusivo"},
        {"02395", "Tempo di inattività (ms) del monitor del pool delle connessioni tra le operazioni di reinserimento con check-in ed estrazione con check-out del pool"},
        {"02396", "Numero minimo di connessioni disponibili a cui deve fare riferimento un connection pool"},
        {"02397", "Numero massimo di connessioni disponibili a cui deve fare riferimento un connection pool"},
        {"02398", "Tempo massimo (ms) durante il quale una connessione può rimanere inattiva prima di essere rimossa dal pool"},
        {"02399", "Nome classe ViewCritieraAdapter"},
        {"02401", "Tiene traccia dell'inserimento durante la passivazione/attivazione"},
        {"02420", "Limita l'utilizzo della memoria interMedia"},
        {"02421", "Directory temporanea interMedia"},
        {"02402", "Dichiara che un pool delle applicazioni può supportare più utenti JDBC"},
        {"02423", "Specifica l'ID di classe di un Windows Media Player personalizzato"},
        {"02424", "Specifica l'ID di classe di un Quicktime Player personalizzato"},
        {"02425", "Specifica l'ID di classe di un Realmedia Player personalizzato"},
        {"02426", "Specifica la base del codice di un Windows Media Player personalizzato"},
        {"02427", "Specifica la base del codice di un Quicktime Player personalizzato"},
        {"02428", "Specifica la base del codice di un Realmedia Player personalizzato"},
        {"02429", "Specifica la pagina per scaricare i plugin incorporati di un Windows Media Player personalizzato"},
        {"02430", "Specifica la pagina per scaricare i plugin incorporati di un Quicktime Player personalizzato"},
        {"02431", "Specifica la pagina per scaricare i plugin incorporati di un Realmedia Player personalizzato"},
        {"02450", "Specifica un percorso di recupero personalizzato per il componente di distribuzione dei supporti interMedia"},
        {"02432", "Autenticazione JAAS (None|Test|Must|Auth). Valore predefinito None o nessuna autenticazione."},
        {"02433", "LoginModule, valore predefinito JAZNUserManager."},
        {"02434", "Controllo delle autorizzazioni di sicurezza"},
        {"02438", "File di configurazione JAAS. Specificare il nome del file di configurazione con il percorso completo."},
        {"02435", "Nome principal dell'utente autenticato"},
        {"02439", "Simula l'operazione remota in modalità di collocazione"},
        {"02440", "Controlla l'utilizzo errato della definizione di riga di base astratta"},
        {"02442", "Controlla se la clausola where del VO assoc/viewlink è stata impostata in precedenza"},
        {"02443", ""},
        {"02418", "Utilizza il pool dei moduli applicativi nel server"},
        {"02451", "Contesto JAAS"},

        {"02460", "Solo per uso interno - Oracle home BC4J"},
        {"02461", "Solo per uso interno - Nome istanza OC4J"},
        {"02462", "Scrive il valore SessionCookie nel browser client"},

        {"33000", "Impossibile trovare il file di configurazione {0}"},
        {"33001", "Impossibile trovare il file di configurazione {0} nel classpath"},
        {"33003", "Nome di connessione {0} non definito"},
        {"33004", "Errore di analisi del file di configurazione"},
        {"33005", "Configurazione {0} non trovata"},
        {"33006", "Origine dati {0} non supportata"},
        {"33007", "Impossibile ricercare l'origine dati {0}"},
        {"33020", "Errore durante il recupero dell'ora corrente. SQL: {0}"},
        {"33021", "Autenticazione utente {0} non riuscita"},

        {"12300", "Impossibile impostare la proprietà di sistema {0} su {1}"},
        };

}
