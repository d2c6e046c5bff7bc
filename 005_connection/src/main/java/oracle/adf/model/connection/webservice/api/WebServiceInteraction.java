package oracle.adf.model.connection.webservice.api;

/**
 * An interaction with one port of a web-service connection.
 */
public interface WebServiceInteraction {
    /**
     * Returns the current endpoint URL that is being used for SOAP requests.
     */
    String getUrl();

    /**
     * Overrides the endpoint URL that is being used for SOAP requests.
     */
    void setUrl(String url);

    void close();
}
