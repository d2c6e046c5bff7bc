/*
 * Supplies Italian text for the application module pool's messages as a static table of key and
 * message pairs that getContents hands out. No instance state exists, so every instance serves the
 * same table, built once at class initialization. Its keys match those of the Hungarian bundle,
 * which lets a caller switch language without changing the key it asks for.
 */
package oracle.jbo.common.ampool;

/*
 * ===========================================================================
 * AMPoolMessageBundle_it.java
 *
 * Description:
 *    The Italian translation of the message bundle for the AM Pooling
 *    Framework
 *
 * ===========================================================================
 */

public class AMPoolMessageBundle_it extends AMPoolMessageBundle
{

  /**
   * Has an empty body. Construction only performs the implicit super() call into
   * AMPoolMessageBundle's no-argument constructor.
   */
  public AMPoolMessageBundle_it() {}

  /**
   * Returns the Italian rows. Each row is a two-element array holding the string key, then the
   * message text.
   */
  public Object[][] getContents() 
  {
    // Returns the static array directly rather than a copy. All callers therefore share it, and
    // any write into it alters the messages that later lookups see.
    return sMessageStrings;
  }

  private static final Object[][]sMessageStrings = {
    {
      "30000",
      "Pool dei moduli applicativi {0} gi\u00e0 creato."
    },
    {
      "30001",
      "Cookie {0} non valido."
    },
    {
      "30002",
      "Firma pool del cookie non valida."
    },
    {
      "30003",
      "Il pool delle applicazioni ({0}) non \u00e8 riuscito ad estrarre un modulo applicativo a causa dell''eccezione riportata di seguito:"
    },
    {
      "30004",
      "Un modulo applicativo non estratto con check-out \u00e8 stato reinserito con check-in nel pool {0}"
    },
    {
      "30005",
      "\u00c8 stata specificata un''operazione pool per un''istanza di modulo applicativo non creata dal pool."
    },
    {
      "30006",
      "Il cookie per la sessione {0} e l''applicazione {1} non sono handle validi per il pool delle applicazioni {2}. Impossibile utilizzare il cookie per accedere all''istanza pool."
    },
    {
      "30007",
      "Il thread {0} ha tentato di rilasciare il lock del cookie della sessione non acquisito."
    },
    {
      "30008",
      "Si \u00e8 verificato il timeout del thread {0} durante l''attesa di acquisizione del lock del cookie della sessione."
    },
    {
      "30009",
      "Un thread ha tentato di impostare un modulo applicativo, che potrebbe essere in uso, come disponibile. La disponibilit\u00e0 di un modulo applicativo non pu\u00f2 essere modificata esternamente al pool una volta che \u00e8 stato reso disponibile."
    },
    {
      "30010",
      "Il cookie per la sessione {0} e l''applicazione {1} non possono essere replicati con un''istanza cookie attiva."
    },
    {
      "30011",
      "Durante la creazione del cookie \u00e8 stato specificato un ID applicazione, un ID sessione o un riferimento al pool delle applicazioni ({0}, {1}, {2}) per il cookie della sessione non valido. Impossibile creare il cookie."
    },
    {
      "30012",
      "\u00c8 stato gi\u00e0 registrato un cookie per la sessione {0} e l''applicazione {1} con il pool delle applicazioni {2}. Rimuovere prima il cookie."
    },
    {
      "30013",
      "L''ambiente cookie per la sessione {0} e l''applicazione {1} non possono essere reimpostati dopo che il cookie \u00e8 diventato attivo."
    },
    {
      "30014",
      "Il cookie per la sessione {0} e l''applicazione {1} non possono essere rimossi dal pool delle applicazioni durante il periodo di estrazione con check-out di un modulo applicativo."
    },
    {
      "30015",
      "Il cookie per la sessione {0} e l''applicazione {1} non possono essere serializzati mentre sono in uso."
    },
    {
      "30016",
      "Si \u00e8 verificato il timeout del thread di richiesta per la sessione {0} e l''applicazione {1} durante l''attesa di un modulo applicativo disponibile nel pool, {2}."
    },
    {
      "30017",
      "Impossibile reimpostare il cookie per la sessione {0} e l''applicazione {1} se un ApplicationModule \u00e8 riservato."
    },
    {
      "30018",
      "La configurazione del cookie non corrisponde a quella specificata. ID applicazione:  {0}, ID sessione:  {1}, configurazione cookie:  {2}, configurazione specificata:  {3}."
    },
    {
      "30019",
      "\u00c8 stato rilevato uno stato del cookie non disponibile nel tentativo di utilizzare un cookie. ID applicazione: {0}, ID sessione: {1}."
    },
    {
      "30020",
      "\u00c8 stata specificata una modalit\u00e0 di rilascio del cookie della sessione non valida. ID applicazione: {0}, ID sessione: {1}."
    },
    {
      "30100",
      "Numero di creazioni di moduli applicativi"
    },
    {
      "30101",
      "Numero di rimozioni di moduli applicativi"
    },
    {
      "30102",
      "Numero di attivazioni stato transazionale"
    },
    {
      "30103",
      "Numero di passivazioni stato transazionale"
    },
    {
      "30104",
      "Numero di estrazioni con check-out dal pool delle applicazioni"
    },
    {
      "30105",
      "Numero di reinserimenti con check-in nel pool delle applicazioni"
    },
    {
      "30106",
      "Numero di moduli applicativi di riferimento riutilizzati"
    },
    {
      "30107",
      "Numero di moduli applicativi di riferimento riciclati"
    },
    {
      "30108",
      "Numero di moduli applicativi privi di riferimento riciclati"
    },
    {
      "30109",
      "Numero totale di moduli applicativi nel pool"
    },
    {
      "30110",
      "Numero massimo di moduli applicativi nel pool"
    },
    {
      "30111",
      "Numero medio di moduli applicativi nel pool"
    },
    {
      "30112",
      "Numero totale di moduli applicativi disponibili nel pool"
    },
    {
      "30113",
      "Numero medio di moduli applicativi disponibili nel pool"
    },
    {
      "30114",
      "Numero medio di moduli applicativi non disponibili nel pool"
    },
    {
      "30115",
      "Numero totale di moduli applicativi di riferimento nel pool"
    },
    {
      "30116",
      "Numero di istanze di riferimento non utilizzate per >{0} min"
    },
    {
      "30117",
      "Numero di istanze di riferimento utilizzate nell''ultimo o negli ultimi {0} min"
    },
    {
      "30118",
      "Numero di istanze non utilizzate per >{0} min"
    },
    {
      "30119",
      "Numero di istanze utilizzate nell''ultimo o negli ultimi {0} min"
    },
    {
      "30120",
      "Numero di sessioni registrate con il pool"
    },
    {
      "30121",
      "Numero medio di sessioni con riferimento allo stato transazionale"
    },
    {
      "30122",
      "Numero di sessioni inattive per >{0} min"
    },
    {
      "30123",
      "Numero di sessioni attive nell''ultimo o negli ultimi {0} min"
    },
    {
      "31024",
      "Statistiche sulla durata del modulo applicativo"
    },
    {
      "31025",
      "Statistiche sulla gestione dello stato"
    },
    {
      "31026",
      "Statistiche sull'uso del pool delle applicazioni"
    },
    {
      "31027",
      "Statistiche sul modulo applicativo"
    },
    {
      "31028",
      "Statistiche sulla durata del modulo applicativo"
    },
    {
      "31029",
      "Statistiche sulla sessione"
    },
    {
      "31030",
      "Statistiche sulla durata della sessione"
    }
  };
}
