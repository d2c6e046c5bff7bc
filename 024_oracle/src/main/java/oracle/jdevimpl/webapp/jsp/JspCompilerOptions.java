package oracle.jdevimpl.webapp.jsp;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;

/**
 * Hash structure adapter for project-wide options for the jsp compiler.
 */
public class JspCompilerOptions
    extends HashStructureAdapter
{
  /**
   * Key of the hash structure holding these options in the project's properties.
   */
  final static String KEY_SETTINGS = "WebappJspCompilerOptions";
  
  private JspCompilerOptions(HashStructure hash)
  {
    super(hash);
  }
  
  /**
   * Returns an instance of JspCompilerOptions based on a PropertyStorage which 
   * may not have existing JspCompilerOptions yet so we need to create the entry to hold them.
   */
  public static JspCompilerOptions getInstance(final PropertyStorage project)
  {
    // Each call wraps the entry found or created under KEY_SETTINGS. Setters change that shared
    // entry, not a copy.
    return new JspCompilerOptions(
      findOrCreate(project, KEY_SETTINGS));
  }
    
  protected static final String REQUEST_TIME_INTROSPECTION = "requestTimeIntrospection";
  public boolean isRequestTimeIntrospection()
  {
    // Unset options read as false.
    return _hash.getBoolean(REQUEST_TIME_INTROSPECTION,
                            false);
  }
  
  public void setRequestTimeIntrospection(boolean requestTimeIntrospection) {
    _hash.putBoolean(REQUEST_TIME_INTROSPECTION, 
                     requestTimeIntrospection);
  }

  protected static final String FORGIVE_DUPLICATE_DIRECTIVE_ATTRIBUTES = "forgiveDuplicateDirectiveAttributes";
  public boolean isForgiveDuplicateDirectiveAttributes()
  {
    return _hash.getBoolean(FORGIVE_DUPLICATE_DIRECTIVE_ATTRIBUTES,
                            false);
  }
  
  public void setForgiveDuplicateDirectiveAttributes(boolean forgiveDuplicateDirectiveAttributes)
  {
    _hash.putBoolean(FORGIVE_DUPLICATE_DIRECTIVE_ATTRIBUTES, 
                     forgiveDuplicateDirectiveAttributes);
  }
}
