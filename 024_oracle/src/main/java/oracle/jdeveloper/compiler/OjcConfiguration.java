/*
 * Reads and writes a project's compiler settings as typed properties of one hash structure, found
 * or created under DATA_KEY in the project's property storage. Flags, lists and strings sit under
 * fixed keys and fall back to defaults when absent. Target and source levels are worked out
 * against the project's JDK version, which is fetched through the project's libraries on every
 * call. Versions are compared as strings, character by character: the choice lists offer only
 * levels not above that JDK, and a stored level above it is lowered to it. The copy-resource list
 * is filled with default extensions the first time it is read.
 */
package oracle.jdeveloper.compiler;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.ide.model.Project;
import oracle.ide.util.Encodings;
import oracle.ide.util.GraphicsUtils;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.marshal.TransientMarker;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.JProjectLibraries;

public class OjcConfiguration
  extends HashStructureAdapter
  implements OjcConfigurationConstants {
  /**
   * Key of the settings structure within the project storage; the static block sets it to this
   * class's fully qualified name.
   */
  public static final String DATA_KEY;
  public static final String DEFAULT_TARGET = "Default";
  /**
   * Target choices; element 0 is the "Default" entry, which getTargets always adds without a
   * version check.
   */
  private static final String[] DEFAULT_TARGETS;
  public static final String DEFAULT_SOURCE = "Default";
  private static final String JDK15_SOURCE = "1.5";
  /**
   * Source choices; as with targets, element 0 is "Default", and the versions start at "1.2".
   */
  private static final String[] DEFAULT_SOURCES;
  public static final String DEFAULT_ENCODING = "Default";
  /**
   * Supplies the JDK version only; every setting lives in the wrapped hash.
   */
  private PropertyStorage project;

  private static Class ojcConfigurationClass;

  private OjcConfiguration ( final HashStructure hash ,PropertyStorage project ) {
    super ( hash );
    this.project = project;
  }

  /**
   * Each call builds a new wrapper around the structure stored under DATA_KEY; the wrapper itself
   * holds no setting values.
   */
  public static OjcConfiguration getInstance (final PropertyStorage project ) {
    return new OjcConfiguration ( findOrCreate ( project ,DATA_KEY ) ,project );
  }

  /**
   * Returns the project's configuration; the configuration name is ignored.
   */
  public static OjcConfiguration getOjcConfiguration(final Project project ,final String configName ) {
    return getInstance ( project );
  }

  public boolean isDebugInformation () {
    return _hash.getBoolean ( "debugInformation" ,true );
  }

  public void setDebugInformation ( boolean debugInformation ) {
    _hash.putBoolean  ( "debugInformation" ,debugInformation );
  }

  /**
   * Returns "" when the project has no libraries or no JDK. getTarget and getSource take
   * its major.minor ("1.5" of "1.5.0_06") or, from 9 on, its major ("17" of "17.0.2").
   */
  private String getJdkVersion () {
    final JProjectLibraries libs = JProjectLibraries.getInstance ( this.project );
    if ( libs != null ) {
      final JDK jdk = libs.getJDK();
      if ( jdk != null ) {
        return jdk.getJavaVersion().toString();
      }
    }
    return "";
  }
  /**
   * Compares the whole version string with "1.5": "1.4.2" gives false, "1.6.0" and "17.0.2" give
   * true, and the empty string from a project without a JDK gives false.
   */
  public boolean isJDK15 () {
    return getJdkVersion().compareTo ( JDK15_SOURCE ) >= 0;
  }
  public boolean isUseJavac () {
    return _hash.getBoolean ( "useJavac" ,false );
  }
  public void setUseJavac ( final boolean useJavac ) {
    _hash.putBoolean ( "useJavac" ,useJavac );
  }

  public boolean isShowWarnings () {
    return _hash.getBoolean ( "showWarnings" ,true );
  }
  public void setShowWarnings ( final boolean showWarnings ) {
    _hash.putBoolean ( "showWarnings" ,showWarnings );
  }

  public boolean isShowUnusedImportWarnings () {
    return _hash.getBoolean ( "showUnusedImportWarnings" , false );
  }
  public void setShowUnusedImportWarnings ( final boolean showUnusedImportWarnings ) {
    _hash.putBoolean ( "showUnusedImportWarnings" ,showUnusedImportWarnings );
  }

  public boolean isShowPartialImportWarnings () {
    return _hash.getBoolean ( "showPartialImportWarnings" , false );
  }
  public void setShowPartialImportWarnings ( final boolean showPartialImportWarnings ) {
    _hash.putBoolean ( "showPartialImportWarnings" ,showPartialImportWarnings );
  }

  public boolean isShowObjectDotStaticWarnings () {
    return _hash.getBoolean ( "showObjectDotStaticWarnings" , false );
  }
  public void setShowObjectDotStaticWarnings ( final boolean showObjectDotStaticWarnings ) {
    _hash.putBoolean ( "showObjectDotStaticWarnings" ,showObjectDotStaticWarnings );
  }

  public boolean isShowDeprecations () {
    return _hash.getBoolean ( "showDeprecations" ,true );
  }
  public void setShowDeprecations ( final boolean showDeprecations ) {
    _hash.putBoolean ( "showDeprecations" ,showDeprecations );
  }

  public boolean isShowSelfDeprecations () {
    return _hash.getBoolean ( "showSelfDeprecations" ,true );
  }
  public void setShowSelfDeprecations ( final boolean showSelfDeprecations ) {
    _hash.putBoolean ( "showSelfDeprecations" ,showSelfDeprecations );
  }

  public String[] getExcludedClasses () {
    final ListStructure list = _hash.getListStructure ( "excludedClasses" );
    // Returns null, not an empty array, when the list was never set or was removed by
    // setExcludedClasses(null).
    return list != null ? (String[]) list.toArray ( new String[list.size ()] ) : null;
  }
  public void setExcludedClasses ( final String[] excludedClasses ) {
    // Null deletes the key, so getExcludedClasses returns null again afterwards.
    if ( excludedClasses == null ) {
      _hash.remove ( "excludedClasses" );
    }
    else {
      final ListStructure list = _hash.getOrCreateListStructure ( "excludedClasses" );
      list.mirror ( Arrays.asList ( excludedClasses ) );
    }
  }

  /**
   * Example: with JDK "1.4.2_03", "1.1" through "1.4" compare at or below the version string and
   * "1.5" above it, giving {"Default","1.1","1.2","1.3","1.4"}; with no JDK only "Default" is
   * returned.
   */
  public String[] getTargets () {
    final String v = getJdkVersion();
    final ArrayList result = new ArrayList ();
    result.add ( DEFAULT_TARGETS[0] );
    for(int i = 1; i < DEFAULT_TARGETS.length; i++) {
      if(DEFAULT_TARGETS[i].compareTo(v) <= 0)
        result.add(DEFAULT_TARGETS[i]);
    }
    final String[] res = new String[ result.size() ];
    return (String[]) result.toArray ( res );
  }
  /**
   * Raw stored value, "Default" when unset, unlike getTarget, which resolves it to a concrete
   * level.
   */
  public String getTargetString ( ) {
    return _hash.getString ("target" ,DEFAULT_TARGET );
  }
  public String getTarget () {
    String target = getTargetString ();
    // For a 1.x version only major.minor is kept, and for later versions only the major number; a
    // string with no dot after that part, such as the empty string, is left unchanged.
    final String jdkVersion = getJdkVersion().replaceFirst("^(1\\.\\d|\\d+)\\..*", "$1");
    // Default resolves to the JDK level from 1.5 on, to "1.2" for JDKs 1.2 to 1.4 (JDK "1.4" gives
    // "1.2"), and to "1.1" below that or when there is no JDK.
    if ( target.equals ( DEFAULT_TARGET ) ) {
      if(jdkVersion.compareTo(JDK15_SOURCE) >= 0) {
        target = jdkVersion;
      }
      else if(jdkVersion.compareTo("1.2") >= 0) {
        target = "1.2";
      }
      else {
        target = "1.1";
      }
    }
    else if ( target.substring(0, 3).compareTo(jdkVersion) > 0 ) {
      target = jdkVersion;
    }
    return target;
  }
  public void setTarget ( final String target ) {
    // Null is ignored; to go back to automatic selection, store DEFAULT_TARGET.
    if ( target != null ) {
      _hash.putString ( "target" ,target );
    }
  }

  /**
   * Same filtering as getTargets, but over DEFAULT_SOURCES, so "1.1" is never offered.
   */
  public String[] getSources () {
    final String v = getJdkVersion();
    final ArrayList result = new ArrayList ();
    result.add ( DEFAULT_SOURCES[0] );
    for(int i = 1; i < DEFAULT_SOURCES.length; i++) {
      if(DEFAULT_SOURCES[i].compareTo(v) <= 0)
        result.add(DEFAULT_SOURCES[i]);
    }
    final String[] res = new String[ result.size() ];
    return (String[]) result.toArray ( res );
  }
  public String getSourceString ( ) {
    return _hash.getString ("source" ,DEFAULT_SOURCE );
  }
  public String getSource () {
    String source = getSourceString ();
    final String jdkVersion = getJdkVersion().replaceFirst("^(1\\.\\d|\\d+)\\..*", "$1");
    // Default follows the JDK level except that JDK "1.4" maps to "1.3"; below 1.4 the cut version
    // is used as it is, so "1.3" stays "1.3".
    if(source.equals(DEFAULT_SOURCE)) {
      if(jdkVersion.compareTo(JDK15_SOURCE) >= 0) {
        source = jdkVersion;
      }
      else if (jdkVersion.compareTo("1.4") == 0) {
        source = "1.3";
      }
      else {
        source = jdkVersion;
      }
    }
    else if ( source.substring(0, 3).compareTo(jdkVersion) > 0 ) {
      source = jdkVersion;
    }
    return source;
  }
  public void setSource ( final String source ) {
    // Null is ignored, as in setTarget.
    if ( source != null ) {
      _hash.putString ( "source" ,source );
    }
  }

  public String[] getCopyRes () {
    ListStructure list = _hash.getListStructure ( "copyRes" );
    // Defaults are written on the first read, so this getter can create the list; after
    // setCopyRes(null) removes it, the next read fills in the defaults again.
    if ( list == null ) {
      list = _hash.getOrCreateListStructure ( "copyRes" );
      initDefaultCopyRes ( list );
    }
    return (String[]) list.toArray ( new String[list.size ()] );
  }
  public void setCopyRes ( final String[] copyRes ) {
    if ( copyRes == null ) {
      _hash.remove ( "copyRes" );
    }
    else {
      final ListStructure list = _hash.getOrCreateListStructure ( "copyRes" );
      list.mirror ( Arrays.asList ( copyRes ) );
    }
  }
  /**
   * Image extensions from GraphicsUtils come first, then the fixed resource suffixes, each added
   * through addPlaceholder.
   */
  private void initDefaultCopyRes ( final ListStructure list ) {
    final String[] imageExtensions = GraphicsUtils.getImageExtensions ();
    for ( int i = 0; i < imageExtensions.length; i++ ) {
      list.addPlaceholder ( imageExtensions[i] );
    }
    list.addPlaceholder ( ".properties" );
    list.addPlaceholder ( ".xml" );
    list.addPlaceholder ( "-apf.xml" );
    list.addPlaceholder ( ".ejx" );
    list.addPlaceholder ( ".xcfg" );
    list.addPlaceholder ( ".cpx" );
    list.addPlaceholder ( ".dcx" );
    list.addPlaceholder ( ".wsdl" );
    list.addPlaceholder ( ".ini" );
    list.addPlaceholder ( ".tld" );
    list.addPlaceholder ( ".tag" );
  }

  public boolean getReverseCopyRes () {
    return _hash.getBoolean ( "reverseCopyRes" ,false );
  }
  public void setReverseCopyRes ( final boolean reverseCopyRes ) {
    _hash.putBoolean ( "reverseCopyRes" ,reverseCopyRes );
  }

  public String getCurrentEncoding () throws TransientMarker {
    // Both a missing value and the stored "Default" marker resolve to the Encodings default at
    // call time, so a project left on Default follows any later change to that default.
    String currentEncoding = getInternalEncoding ();
    if ( currentEncoding == null || DEFAULT_ENCODING.equals ( currentEncoding ) ) {
      currentEncoding = Encodings.getDefaultEncoding ();
    }
    return currentEncoding;
  }
  public void setCurrentEncoding ( String currentEncoding ) {
    // Null is stored as the "Default" marker, so getCurrentEncoding keeps resolving it to the
    // current default.
    if ( currentEncoding == null ) {
      currentEncoding = DEFAULT_ENCODING;
    }
    setInternalEncoding ( currentEncoding );
  }
  String getInternalEncoding () {
    return _hash.getString ( "internalEncoding" ,DEFAULT_ENCODING );
  }
  void setInternalEncoding ( final String encoding ) {
    _hash.putString ( "internalEncoding" ,encoding );
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the static initializer
   * has no checked exception to handle.
   */
  static Class classForName ( final String className ) {
    try {
      return Class.forName ( className );
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  static {
    // Loads this class by name once, caches it in ojcConfigurationClass, and uses its name as
    // DATA_KEY.
    DATA_KEY = ( ojcConfigurationClass != null ? ojcConfigurationClass : ( ojcConfigurationClass = classForName ( "oracle.jdeveloper.compiler.OjcConfiguration" ) ) ).getName ();
    DEFAULT_TARGETS = new String[] { DEFAULT_TARGET ,"1.1" ,"1.2" ,"1.3" ,"1.4" ,JDK15_SOURCE };
    DEFAULT_SOURCES = new String[] { DEFAULT_SOURCE ,"1.2" ,"1.3" ,"1.4" ,JDK15_SOURCE };
  }
}
