package oracle.jdeveloper.samples.extension.basic21.wizard;

/*
 * Holds the user choices of the Custom Connection wizard: the connection's name and the path of
 * the directory it shows. The summary page and the Finish code read them back.
 */
public class Model {
  private String connectionName = null;
  private String path = null;

  public String getConnectionName() {
    return connectionName;
  }

  public void setConnectionName(String connectionName) {
    this.connectionName = connectionName;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }
}
