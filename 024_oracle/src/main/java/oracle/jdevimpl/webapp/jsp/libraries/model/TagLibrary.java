/*
 * Persists the user-editable settings of one tag library referenced by a project in a
 * HashStructure and exposes them as a JspLibrary. loadLibrary writes the library's URL, URI, name
 * and versions. For a derived library it also writes the base's name and version and only the
 * properties reported as changed; otherwise it writes every editable property. getJspLibrary
 * rebuilds a library either from the base found by name and version or from the stored values.
 * InnerJspLibrary setters write through to the hash, and its getters read the hash, falling back
 * to the base when no override key is stored.
 */
package oracle.jdevimpl.webapp.jsp.libraries.model;

import java.util.Collection;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdevimpl.webapp.jsp.libraries.DerivedJspLibrary;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;

/**
 * This class stores persistent user-modifiable information about library (.tld) referenced from the project.
 * <pre>
 * 		+-----URI
 * 		+-----version
 * 		+-----jspVersion
 * 		+-----name
 * 		+-----prefix
 * 		+-----tldURL
 *              +-----showInPalette
 *              '-----baseLibrary    (name and version of the base library)
 * </pre>
 */
public class TagLibrary extends HashStructureAdapter
{
  public TagLibrary( HashStructure hash )
  {
    super( hash );
  }

  public TagLibrary( HashStructure hash, JspLibrary library, final Project project )
  {
    super( hash );
    loadLibrary( library, project );
  }

  public static TagLibrary getInstance( PropertyStorage project )
  {
    return new TagLibrary( findOrCreate( project, TagLibrary.KEY_SETTINGS ) );
  }

  public JspLibrary getJspLibrary( Project project )
  {
    // If the manager finds no library for a stored base name and version, this is null, and the
    // entry is rebuilt from its own stored values.
    JspLibrary baseLibrary = getBaseLibrary();

    if ( baseLibrary == null )
    {
      return new InnerJspLibrary( project );
    }
    else
    {
      return new InnerJspLibrary( baseLibrary, project );
    }
  }

  public void loadLibrary( JspLibrary library, Project project )
  {
    // Clearing first keeps properties from an earlier load, such as an override that is no longer
    // changed, from surviving.
    _hash.clear();
    JspLibrary baseLibrary = null;

    if ( library instanceof DerivedJspLibrary )
    {
      DerivedJspLibrary djl = ( DerivedJspLibrary ) library;
      if ( djl.isDerived() )
      {
        // Only a DerivedJspLibrary that reports isDerived records its base by name and version;
        // otherwise baseLibrary stays null and every property is written below.
        baseLibrary = djl.getBaseLibrary();
        setBaseLibrary( baseLibrary );
      }
    }

    setTldURL( library.getTldURL(), project );
    setURI( library.getURI() );
    setName( library.getName() );
    setVersion( library.getVersion() );
    setJspVersion( library.getJspVersion() );

    if ( baseLibrary != null )
    {
      // only the properties changed relative to the base library are stored
      Collection props = ( ( DerivedJspLibrary ) library ).getChangedProperties();

      // The Overriden checks look only at whether a key exists, so leaving unchanged properties
      // unwritten lets the getters fall back to the base library.
      if ( props.contains( PREFIX ) )
      {
        setPrefix( library.getPrefix() );
      }

      if ( props.contains( RUN_IN_EDITOR ) )
      {
        setRunInEditor( library.getRunInEditor() );
      }

      if ( props.contains( "customizedRunInEditorTagNames" ) )
      {
        setCustomizedRunInEditorTagNames( library.getCustomizedRunInEditorTagNames() );
      }

      if ( props.contains( SHOW_iN_PALETTE ) )
      {
        setShowInPalette( library.getShowInPalette() );
      }
    }
    else
    {
      // Without a base every editable property is written, so each one counts as overridden.
      setPrefix( library.getPrefix() );
      setRunInEditor( library.getRunInEditor() );
      setCustomizedRunInEditorTagNames( library.getCustomizedRunInEditorTagNames() );
      setShowInPalette( library.getShowInPalette() );
    }
  }

  private String getTldURL(Project project)
  {
    // The stored value is relative to the project and is expanded to a full path here; a missing
    // value stays null.
    String url = _hash.getString( TLD_URL, null );
    if ( url != null )
    {
      url = TldUtils.getFullTagLibPath( url, project );
    }
    return url;
  }

  private void setTldURL( String url, Project project )
  {
    // Stored relative to the project, in the same form used for the keys in ProjectTagLibraries.
    url = TldUtils.toRelativeTagLibSpec( url, project );
    _hash.putString( TLD_URL, url );
  }

  public String getURI()
  {
    return _hash.getString( URI, "" );
  }

  private void setURI( String uri )
  {
    _hash.putString( URI, uri );
  }

  private String getVersion()
  {
    return _hash.getString( VERSION, "" );
  }

  private void setVersion( String version )
  {
    _hash.putString( VERSION, version, true );
  }

  private String getJspVersion()
  {
    return _hash.getString( JSP_VERSION, "" );
  }

  private void setJspVersion( String jspVersion )
  {
    _hash.putString( JSP_VERSION, jspVersion, true );
  }

  private String getName()
  {
    return _hash.getString( NAME, "Library Name" );
  }

  public void setName( String name )
  {
    // A null or empty name throws IllegalArgumentException, which also stops loadLibrary before
    // the versions and later properties are written.
    if ( !ModelUtil.hasLength( name ) )
    {
      throw new IllegalArgumentException( "Invalid tag library name." );
    }

    _hash.putString( NAME, name );
  }

  protected boolean prefixOverriden()
  {
    // The presence of the key, not its value, marks the prefix as overridden; the other Overriden
    // checks work the same way.
    return _hash.containsKey( PREFIX );
  }

  private String getPrefix( String defaultPrefix )
  {
    // Returns the caller's default when no prefix is stored.
    return _hash.getString( PREFIX, defaultPrefix );
  }

  private void setPrefix( String prefix )
  {
    _hash.putString( PREFIX, prefix, true );
  }

  protected boolean runInEditorOverriden()
  {
    return _hash.containsKey( RUN_IN_EDITOR );
  }

  /**
   *	get the value of $RUN_IN_EDITOR#
   *	element of the tag library.
   */
  private boolean getRunInEditor()
  {
    return _hash.getBoolean( RUN_IN_EDITOR, false );
  }

  /**
   *	Set the value of $RUN_IN_EDITOR$
   *	element of the tag library.
   */
  private void setRunInEditor( boolean runInEditor )
  {
    _hash.putBoolean( RUN_IN_EDITOR, runInEditor );
  }

  protected boolean customizedRunInEditorTagNamesOverriden()
  {
    return _hash.containsKey( CUSTOMIZED_TAGS );
  }

  /**
   *	get the value of $CUSTOMIZED_TAGS$
   *	element of the tag library.
   */
  private ListStructure getCustomizedRunInEditorTagNames()
  {
    // always crate the listStructure to
    // remember the values even when
    // getRunInEditor is false
    return _hash.getOrCreateListStructure( CUSTOMIZED_TAGS );
  }

  /**
   *	Set the value of $CUSTOMIZED_TAGS$
   *	element of the tag library.
   */
  private void setCustomizedRunInEditorTagNames( ListStructure customized )
  {
    _hash.putListStructure( CUSTOMIZED_TAGS, customized );
  }

  private void setCustomizedRunInEditorTagNames( String[] tagNames )
  {
    // Reuses the stored list, creating it if missing, and replaces its contents. An empty array
    // leaves an empty list, which still counts as overridden because the key exists.
    ListStructure customized = getCustomizedRunInEditorTagNames();
    customized.clear();
    for ( int i = 0; i < tagNames.length; i++ )
    {
      customized.add( tagNames[ i ] );
    }
  }

  protected boolean showInPaletteOverriden()
  {
    return _hash.containsKey( SHOW_iN_PALETTE );
  }

  private boolean getShowInPalette()
  {
    // Defaults to true when no value is stored.
    return _hash.getBoolean( SHOW_iN_PALETTE, true );
  }

  private void setShowInPalette( boolean showInPalette )
  {
    _hash.putBoolean( SHOW_iN_PALETTE, showInPalette );
  }

  public boolean isDerived()
  {
    return _hash.getBoolean( DERIVED, false );
  }

  private JspLibrary getBaseLibrary()
  {
    // A missing base name means no base library was recorded.
    String baseName = _hash.getString( BASE_LIBRARY_NAME, null );

    if ( baseName == null )
    {
      return null;

    }

    String baseVersion = _hash.getString( BASE_LIBRARY_VERSION, "" );
    // The base version defaults to the empty string when only the name is stored.
    return JspLibraryManager.getInstance().getLibrary( baseName, baseVersion );
  }

  public void setBaseLibrary( JspLibrary baseLibrary )
  {
    if ( baseLibrary != null )
    {
      // Written under the nested keys baseLibrary/name and baseLibrary/version.
      _hash.putString( BASE_LIBRARY_NAME, baseLibrary.getName() );
      _hash.putString( BASE_LIBRARY_VERSION, baseLibrary.getVersion() );
    }
    else
    {
      _hash.remove( BASE_LIBRARY );
    }

  }

  /**
   * A live view of the enclosing TagLibrary as a DerivedJspLibrary. Setters update both the
   * inherited state and the hash, so changes persist. Name, URI, TLD URL and versions are always
   * read back from the hash.
   */
  private class InnerJspLibrary extends DerivedJspLibrary
  {
    InnerJspLibrary( Project project )
    {
      // A JspLibrary built from the stored URL, URI and name serves as the starting state.
      super( new JspLibrary( TagLibrary.this.getTldURL( project ), TagLibrary.this.getURI(),
          TagLibrary.this.getName(), null ) );
      // _project is needed to convert the TLD URL between its relative and full forms.
      _project = project;
      removeBaseLibrary();
    }

    InnerJspLibrary( JspLibrary baseLibrary, Project project )
    {
      super( baseLibrary );
      _project = project;
    }

    @Override
    public void setShowInPalette( boolean showInPalette )
    {
      TagLibrary.this.setShowInPalette( showInPalette );
    }

    /**
     *	Force this class to read from the TagLibrary class
     *	if the flag is not overriden
     *	
     */
    @Override
    public boolean getShowInPalette()
    {
      // A derived library with no showInPalette key reports the base's value; otherwise the stored
      // value is used, which defaults to true.
      if ( isDerived() && !showInPaletteOverriden() )
      {
        return super.getShowInPalette();
      }
      return TagLibrary.this.getShowInPalette();
    }

    @Override
    public void setRunInEditor( boolean runInEditor )
    {
      TagLibrary.this.setRunInEditor( runInEditor );
    }

    @Override
    public boolean getRunInEditor()
    {
      // Same fallback as getShowInPalette, except that the stored default is false.
      if ( isDerived() && !runInEditorOverriden() )
      {
        return super.getRunInEditor();
      }
      return TagLibrary.this.getRunInEditor();
    }

    @Override
    public void setCustomizedRunInEditorTagNames( String[] tags )
    {
      TagLibrary.this.setCustomizedRunInEditorTagNames( tags );
    }

    @Override
    public String[] getCustomizedRunInEditorTagNames()
    {
      // A derived library without the key uses the base's names; otherwise the stored list is
      // copied into a new array.
      if ( isDerived() && !customizedRunInEditorTagNamesOverriden() )
      {
        return super.getCustomizedRunInEditorTagNames();
      }
      ListStructure customized = TagLibrary.this.getCustomizedRunInEditorTagNames();
      String[] tags = new String[ customized.size() ];
      for ( int i = 0; i < tags.length; i++ )
      {
        // Entries are converted with String.valueOf, so a null entry becomes the text null.
        tags[i] = String.valueOf( customized.get( i ) );
      }
      return tags;
    }

    @Override
    public String getName()
    {
      return TagLibrary.this.getName();
    }

    @Override
    public void setName( String name )
    {
      // super.setName runs first, so the inherited name has already changed if TagLibrary.setName
      // then throws for an empty name.
      super.setName( name );
      TagLibrary.this.setName( name );
    }

    @Override
    public String getURI()
    {
      return TagLibrary.this.getURI();
    }

    @Override
    public void setURI( String URI )
    {
      super.setURI( URI );
      TagLibrary.this.setURI( URI );
    }

    @Override
    public void setTldURL( String url )
    {
      super.setTldURL( url );
      // The hash keeps the relative form, and getTldURL expands it again for _project.
      TagLibrary.this.setTldURL( url, _project );
    }

    @Override
    public String getTldURL()
    {
      return TagLibrary.this.getTldURL( _project );
    }

    @Override
    public void setPrefix( String prefix )
    {
      super.setPrefix( prefix );
      TagLibrary.this.setPrefix( prefix );
    }

    @Override
    public String getPrefix()
    {
      // A derived library without an override uses the base prefix. Otherwise the inherited prefix
      // becomes the default, so a non-derived entry with no stored prefix returns
      // super.getPrefix().
      if ( isDerived() && !prefixOverriden() )
      {
        return super.getPrefix();
      }

      String basePrefix = super.getPrefix();

      return TagLibrary.this.getPrefix( basePrefix );
    }

    @Override
    public void setVersion( String version )
    {
      super.setVersion( version );
      TagLibrary.this.setVersion( version );
    }

    @Override
    public String getVersion()
    {
      return TagLibrary.this.getVersion();
    }

    @Override
    public void setJspVersion( String jspVersion )
    {
      super.setJspVersion( jspVersion );
      TagLibrary.this.setJspVersion( jspVersion );
    }

    @Override
    public String getJspVersion()
    {
      return TagLibrary.this.getJspVersion();
    }

    @Override
    protected boolean prefixOverriden()
    {
      // Each of these answers from the enclosing hash, so the override state follows the stored
      // keys.
      return TagLibrary.this.prefixOverriden();
    }

    @Override
    protected boolean runInEditorOverriden()
    {
      return TagLibrary.this.runInEditorOverriden();
    }

    @Override
    protected boolean customizedRunInEditorTagNamesOverriden()
    {
      return TagLibrary.this.customizedRunInEditorTagNamesOverriden();
    }

    @Override
    protected boolean showInPaletteOverriden()
    {
      return TagLibrary.this.showInPaletteOverriden();
    }

    Project _project;
  }

  /**
   * Key that getInstance uses to find or create this structure in property storage.
   */
  static final String KEY_SETTINGS = "JspLibrary";

  protected static final String TLD_URL = "tldURL";
  protected static final String URI = "URI";
  protected static final String VERSION = "version";
  protected static final String JSP_VERSION = "jspVersion";
  protected static final String NAME = "name";
  protected static final String PREFIX = "prefix";
  protected static final String RUN_IN_EDITOR = "runInEditor";
  protected static final String CUSTOMIZED_TAGS = "customizedTags";
  protected static final String SHOW_iN_PALETTE = "showInPalette";
  protected static final String DERIVED = "derived";
  protected static final String BASE_LIBRARY = "baseLibrary";
  /**
   * Slash-joined keys, giving baseLibrary/name and baseLibrary/version.
   */
  protected static final String BASE_LIBRARY_NAME = BASE_LIBRARY + '/' + NAME;
  protected static final String BASE_LIBRARY_VERSION = BASE_LIBRARY + '/' + VERSION;
}
