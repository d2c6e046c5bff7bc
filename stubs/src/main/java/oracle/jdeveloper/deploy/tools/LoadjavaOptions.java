// Stand-in for the IDE's deployment framework: the options of loading Java into a database with loadjava (the stand-in keeps none).
package oracle.jdeveloper.deploy.tools;

public class LoadjavaOptions
{
  public Object copyTo(Object clone)
  {
    return clone != null ? clone : new LoadjavaOptions();
  }

  /** Options holding no settings are all equal. */
  public boolean equals(Object o)
  {
    return o instanceof LoadjavaOptions;
  }

  public int hashCode()
  {
    return LoadjavaOptions.class.hashCode();
  }

  private java.net.URL _tempJarURL;

  /** The archive the classes are packed into before loadjava loads them; null: none chosen. */
  public java.net.URL getTempJarURL()
  {
    return _tempJarURL;
  }

  public void setTempJarURL(java.net.URL tempJarURL)
  {
    _tempJarURL = tempJarURL;
  }
}
