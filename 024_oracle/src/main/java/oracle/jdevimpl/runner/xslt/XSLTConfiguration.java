package oracle.jdevimpl.runner.xslt;

import java.net.URL;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.runner.RunConfiguration;

/**
 * Wraps a {@link HashStructure} and provides properties for the settings
 * of an XSLT run.
 */
public final class XSLTConfiguration extends HashStructureAdapter
{
  /**
   * The {@link HashStructure} key under which this configuration is stored.
   */
  public static final String DATA_KEY =
    XSLTConfiguration.class.getName();

  /**
   * These strings are the keys in the wrapped HashStructure. Renaming one means values saved under
   * the old key are no longer read.
   */
  protected static final String INPUT_FILE_URL =
    "inputFileURL";

  protected static final String SHOW_INPUT_FILE =
    "showInputFile";

  protected static final String OUTPUT_FILE_URL =
    "outputFileURL";

  protected static final String SHOW_OUTPUT_FILE =
    "showOutputFile";

  protected static final String SOURCE_PATH =
    "sourcePath";

  protected static final String XSLT_OPTIONS =
    "xsltOptions";


  private XSLTConfiguration(HashStructure data)
  {
    super(data);
  }

  /**
   * Returns an <code>XSLTConfiguration</code> for the given storage. If the
   * storage is not a <code>RunConfiguration</code>, its
   * <code>RunConfiguration</code> is looked up and used instead.
   *
   * @param ps the <code>RunConfiguration</code> or other
   * <code>PropertyStorage</code>.
   * @return an <code>XSLTConfiguration</code> wrapped for the specified
   * storage.
   * @see RunConfiguration#getInstance(oracle.javatools.data.PropertyStorage)
   */
  public static XSLTConfiguration getInstance(PropertyStorage ps)
  {
    if (ps instanceof RunConfiguration)
    {
      // Each call builds a new adapter over the structure findOrCreate gives for DATA_KEY. The
      // adapter keeps no fields of its own, so every instance for one configuration reads and
      // writes the same values.
      return new XSLTConfiguration(findOrCreate(ps, DATA_KEY));
    }

    // Any other storage is resolved to its RunConfiguration and passed back in, so the second call
    // takes the first branch.
    RunConfiguration rc = RunConfiguration.getInstance(ps);
    return getInstance(rc);
  }

  /**
   * <code>inputFileURL</code> holds the file that serves as the input to an
   * XSLT run.
   */
  public URL getInputFileURL()
  {
    // Returns null while no input file has been set.
    return _hash.getURL(INPUT_FILE_URL, null);
  }

  public void setInputFileURL( URL url )
  {
    _hash.putURL(INPUT_FILE_URL, url);
  }

  /**
   * <code>showInputFile</code> specifies whether or not the <code>inputFileURL</code>
   * should be displayed or opened when beginning the XSLT run.
   */
  public boolean isShowInputFile()
  {
    // An absent setting reads as true, so a new configuration shows the input file.
    return _hash.getBoolean(SHOW_INPUT_FILE,true);
  }

  public void setShowInputFile(boolean showInputFile)
  {
    _hash.putBoolean(SHOW_INPUT_FILE, showInputFile);
  }

  /**
   * <code>outputFileURL</code> holds the file that is used to store the output
   * of an XSLT run.
   */
  public URL getOutputFileURL()
  {
    // Returns null while no output file has been set.
    return _hash.getURL(OUTPUT_FILE_URL, null);
  }

  public void setOutputFileURL( URL url )
  {
    _hash.putURL(OUTPUT_FILE_URL, url);
  }

  /**
   * <code>showOutputFile</code> specifies whether or not the <code>outputFileURL</code>
   * should be displayed or opened when completing the XSLT run.
   */
  public boolean isShowOutputFile()
  {
    // Also reads as true when never set.
    return _hash.getBoolean(SHOW_OUTPUT_FILE, true);
  }

  public void setShowOutputFile( boolean showOutputFile )
  {
    _hash.putBoolean(SHOW_OUTPUT_FILE, showOutputFile);
  }

  /**
   * <code>sourcePath</code> holds the search path for XML documents and
   * stylesheets.
   */
  public URLPath getSourcePath()
  {
    return URLPath.getURLPath(_hash, SOURCE_PATH);
  }

  public void setSourcePath( URLPath sourcePath )
  {
    URLPath.setURLPath( _hash, SOURCE_PATH, sourcePath );
  }

  /**
   * <code>xsltOptions</code> holds a textual representation of any optional
   * settings that can be supplied to an XSLT processor. Defaults to an
   * empty string; setting <code>null</code> stores an empty string.
   */
  public String getXSLTOptions()
  {
    return _hash.getString(XSLT_OPTIONS, "");
  }

  public void setXSLTOptions( String xsltOptions )
  {
    if (xsltOptions == null)
    {
      xsltOptions = "";
    }

    _hash.putString(XSLT_OPTIONS, xsltOptions);
  }
}
