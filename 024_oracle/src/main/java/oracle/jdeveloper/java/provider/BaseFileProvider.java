package oracle.jdeveloper.java.provider;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.classfile.ClClass;
import oracle.javatools.parser.java.v2.classfile.ClFile;
import oracle.javatools.parser.java.v2.classfile.ClassFile;
import oracle.javatools.parser.java.v2.common.AbstractPackage;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.write.SourcePreferences;
import oracle.jdeveloper.java.JavaClassLocator;
import oracle.jdeveloper.java.JavaFileProvider;
import oracle.jdeveloper.java.locator.BaseClassLocator;
import oracle.jdeveloper.java.util.ClassFileCache;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;

/**
 * <p>
 * Abstract partial implementation of {@link JavaFileProvider}.
 * </p>
 * <p>
 * Class and source files are found through the <tt>JavaClassLocator</tt>
 * returned by <tt>getClassLocator()</tt>. Source text is parsed at the level
 * returned by <tt>getTargetJdkVersion()</tt>.
 * </p>
 * 
 * @see oracle.jdeveloper.java.JavaFileProvider
 */
abstract public class BaseFileProvider implements JavaFileProvider {
 
  /**
   * Empty collection, to save on array constructions
   */
  final static protected Collection EMPTY_COLLECTION =
    BaseClassLocator.EMPTY_COLLECTION;
  
  private static WeakReference preferencesRef = null;
  
  /**
   * Required implementation hook.  The locator to use for all locations (class
   * and source)
   * 
   * @return the locator
   */
  abstract public JavaClassLocator getClassLocator();

  /**
   * Obtains the preferences to be used as the source
   * preferences
   * @return The preferences to apply, may return null
   */
  protected final SourcePreferences getSourcePreferences() {
    // A cached instance is reused only while the weak reference still holds it; otherwise the
    // coding style manager is asked again.
    if (preferencesRef != null) {
      SourcePreferences p = (SourcePreferences)preferencesRef.get();
      if (p != null) {
        return p;
      }
    }
    try {
      CodingStyleManager csm = CodingStyleManager.getCodingStyleManager();
      if (csm == null) {
        return null;
      }
      CodingStyleOptions o = csm.getCodingStyleOptions();
      SourcePreferences p = o.getSourcePreferences();
      if (p == null) {
        return null;
      }
      return p;
    } catch (NullPointerException e) {
      return null;
    }
  }
  
  final static protected String CLASS_SUFFIX = ".class";
  // The suffix of source naming.
  final static protected String SOURCE_SUFFIX = ".java";
  // The node class for compiled classes
  final static protected Class JAVACLASSNODE_CLASS;
  // The node class for source files
  final static protected Class JAVASOURCENODE_CLASS;
  
  // Lazily loaded node classes
  private static Class javaSourceNodeClassCache;
  private static Class javaClassNodeClassCache;
  private static Class textNodeClassCache;
  
  static {
    // The cache fields are still null when this block runs, so both node classes are always loaded
    // here. A missing class fails class initialization through NoClassDefFoundError.
    Class javaClassNodeCls =  javaClassNodeClassCache;
    if( javaClassNodeCls == null ){
      javaClassNodeCls = loadClass( "oracle.jdeveloper.model.JavaClassNode" );
      javaClassNodeClassCache = javaClassNodeCls;
    }
    
    JAVACLASSNODE_CLASS = javaClassNodeCls;
    
    Class javaSourceNodeCls =  javaSourceNodeClassCache;
    if( javaSourceNodeCls == null ){
      javaSourceNodeCls = loadClass( "oracle.jdeveloper.model.JavaSourceNode" );
      javaSourceNodeClassCache = javaSourceNodeCls;
    }
    JAVASOURCENODE_CLASS = javaSourceNodeCls;
  }
  
  /**
   * The type of this is a compiled class
   */
  final static protected int CLASS_TYPE = 1;

  /**
   * The type of this is a source class
   */
  final static protected int SOURCE_TYPE = 2;

  /*
   * The type cannot be determined
   */
  final static public int UNKNOWN_TYPE = -1;

  /**
   * Determines whether the given URL is for a compiled class, a source file,
   * or unknown, based on the recognized node class and, failing that, on the
   * name suffix.
   * 
   * @param url the url to check
   * @return the type of the URL
   */
  final protected int getFileType(URL url){
    Class nodeClass = Recognizer.recognizeURL( url );
    
    if( nodeClass != null ){
      
      // Source is tested before class, so a node class assignable to both is treated as source.
      if( JAVASOURCENODE_CLASS.isAssignableFrom( nodeClass ) ){
        return SOURCE_TYPE;
      }
      
      if( JAVACLASSNODE_CLASS.isAssignableFrom( nodeClass ) ){
        return CLASS_TYPE;
      }
    }
    
    // getFile includes any query part of the URL, so a URL with a query fails both suffix tests
    // and is UNKNOWN_TYPE unless the recognizer knows it.
    String suffix = url.getFile();
    
    if( suffix.endsWith( SOURCE_SUFFIX ) ){
      return SOURCE_TYPE;
    }
    
    if( suffix.endsWith( CLASS_SUFFIX ) ){
      return CLASS_TYPE;
    }
    
    return UNKNOWN_TYPE;
  }

  public JavaFile getFile( URL url ) {
    return getFileImpl( url );
  }
  
  public JavaFile getFile(URL url, boolean allowInMemory){
    return getFileImpl( url, allowInMemory );
  }

  protected JavaFile getFileImpl(URL url){
    return getFileImpl(url, false);
  }
  
  /**
   * Obtains a JavaFile, read as a class file or parsed as a source file
   * depending on the type of the URL.
   *
   * @param url the file url
   * @param allowInMemory true if in-memory source buffers may be used
   * @return the resulting file.  May return null.
   */
  protected JavaFile getFileImpl(URL url, boolean allowInMemory) {
    int fileType = getFileType(url);
    
    switch(fileType){
      case CLASS_TYPE:
        return getClassFileImpl(url);
        
      case SOURCE_TYPE:
        return getSourceFileImpl(url, allowInMemory);
    }
    
    return null;
  }

  public SourceFile getSourceFile(URL sourceURL){
    return getSourceFileImpl(sourceURL);
  }
  
  public SourceFile getSourceFile(URL sourceURL, boolean allowInMemory){
    return getSourceFileImpl(sourceURL, allowInMemory);
  }
  
  public SourceFile getSourceFile(TextBuffer textBuffer) {
    return createSourceFile(textBuffer);
  }

  /**
   * Builds a file model from the class file at the given URL.
   * 
   * @param classURL the class file url
   * @return the file, or null if the class file could not be read
   */
  protected JavaFile getClassFileImpl(URL classURL) {
    ClassFile classFile = ClassFileCache.getClassFile( classURL );
    
    if( classFile != null ){
      // The class is built first because ClFile needs it. The back-link is set afterwards so
      // getJavaFile can reach the owning file from the class.
      BaseClass javaClass = new BaseClass( classFile, this );
      JavaFile javaFile = new ClFile( javaClass, classURL );
      javaClass._javaFile = javaFile;
      
      return javaFile;
    }
    
    return null;
  }

  /**
   * Obtains the file owning the given class.
   * 
   * @param javaClass the class
   * @return the owning file, or null if unknown
   */
  protected JavaFile getJavaFile(JavaClass javaClass) {
    if( javaClass instanceof SourceClass ){
      return ((SourceClass)javaClass).getOwningSourceFile();
    }
    
    if( javaClass instanceof BaseClass ){
      return ((BaseClass)javaClass)._javaFile;
    }
    
    return null;
  }

  /**
   * Impl class for a class file model, resolving inner classes and source
   * classes through the enclosing provider.
   * @see ClClass
   */
  protected final class BaseClass extends ClClass {
    
    // The file holding this class
    protected JavaFile _javaFile;
    
    protected BaseClass(ClassFile classFile, BaseFileProvider provider) {
      super(classFile, provider);
    }
    
    protected JavaClass getInnerClassByVMName( String fqInnerVMName ) {
      return BaseFileProvider.this.getInnerClassByVMName( fqInnerVMName );
    }
    
    protected SourceClass getSourceClass( String sourceFileNameHint ) {
      return BaseFileProvider.this.getSourceClassByHint( this, sourceFileNameHint );
    }
    
  }

  /**
   * Parses the source file at the given URL.
   * 
   * @param sourceURL the source file url
   * @param allowInMemory true if in-memory buffers may be used
   * @return the source file, may be null
   */
  protected SourceFile getSourceFileImpl(URL sourceURL, boolean allowInMemory) {
    
    TextBuffer textBuffer = getTextBuffer(sourceURL, allowInMemory);
    
    if( textBuffer == null ){
      return null;
    }
    
    SourceFile sourceFile = createSourceFile(textBuffer);
    
    if (sourceFile != null) {
      // Set the URL, in case it wasn't generated "by magic", anyway
      sourceFile.setURL( sourceURL );
    }
    
    return sourceFile;
  }
  
  /**
   * Parse the given text-buffer into a source file
   * 
   * @param textBuffer the text buffer, read-locked while parsing
   * @return the parsed source file, may be null
   */
  private SourceFile createSourceFile(TextBuffer textBuffer){
    
    // The read lock covers parsing and setup, and the finally block releases it even when parsing
    // throws.
    textBuffer.readLock();
    try {
      
      int jdkVersion = getTargetJdkVersion();
      SourceFile sourceFile = JavaParser.parse(textBuffer, jdkVersion);
      if (sourceFile != null) {
        // Pin the text buffer to the source file, so it persists.
        sourceFile.pinTextBuffer(textBuffer);
        sourceFile.setProvider( this );
        
        SourcePreferences p = getSourcePreferences();
        if(p != null){
          // Each parsed file gets its own object from createCascadingPreferences instead of
          // sharing p directly.
          SourcePreferences copy = SourcePreferences.createCascadingPreferences(p);
          sourceFile.setPreferences( copy );
        }
      }
      return sourceFile;
    } finally {
      textBuffer.readUnlock();
    }
  }

  /**
   * Parses the source file at the given URL, without in-memory buffers.
   * @see BaseFileProvider#getSourceFileImpl(URL, boolean)
   */
  protected SourceFile getSourceFileImpl(URL sourceURL) {
    return getSourceFileImpl(sourceURL, false);
  }
  
  /**
   * Creates a new, empty source file.
   * Returns null if a node for the URL already exists.
   */
  public SourceFile createSourceFile( URL sourceURL ) throws IOException, IllegalArgumentException {
        try {
          Node node = NodeFactory.findOrCreate( sourceURL );
          
          if( node != null ){
            if( node.isNew() ){
              boolean isSource;
              boolean isText;
              
              isSource = node instanceof JavaSourceNode;
              isText = node instanceof TextNode;
              
              if( !isSource && isText ){
                String suffix = URLFileSystem.getSuffix( sourceURL );
                isSource = suffix.equals(SOURCE_SUFFIX);
              }
              
              if( isSource ){
                // Write an empty file
                OutputStream os = URLFileSystem.openOutputStream(sourceURL);
                os.close();
                
                return getSourceFile( sourceURL );
              }
            }
            else {
              // A node that already existed is never overwritten; the caller gets null.
              return null;
            }
          }        
        }
        catch ( InstantiationException e ){
        }
        catch ( IllegalAccessException e ){
        } 

    // Reached for a null node, a new node that is not Java source, or a failed node construction.
    throw new IllegalArgumentException( "Unrecognized url: " + sourceURL );
  }
  
  /**
   * Obtains a JavaClass for the given fully qualified class name.
   * 
   * @param fqName the fully qualified class name
   * @return the class.  May return null.
   * @see BaseClassLocator#buildFQName(String, String)
   */
  public JavaClass getClass(String fqName) {
    
    // A leading dot is dropped, so ".Foo" is looked up as "Foo".
    if ( fqName.startsWith(".") ) {
    fqName = fqName.substring(1);
    }
    
    // A parameterized type name is resolved by parsing it as a type
    int firstAngle = fqName.indexOf( '<' );
    
    // Generic names are checked before arrays, so "List<String>[]" is resolved whole by the
    // parser. A result that is not a JavaClass gives null.
    if( firstAngle != -1 ){
      // The empty temporary buffer gives the type text a file context to resolve in; it is parsed
      // through this provider like any other buffer.
      TextBuffer tmpBuffer = TextBufferFactory.createArrayTextBuffer();
      SourceFile tmpFile = getSourceFile(tmpBuffer);
      SourceFactory factory = tmpFile.getFactory();
      SourceTypeReference type = factory.createTypeFromText(fqName);
      CallerContext context = CallerContext.createContext(tmpFile, true);
      type.setContext(context);
      JavaType result = type.getResolvedType();
      
    if(result instanceof JavaClass){
      return (JavaClass)result;
    }
      return null;
    }
    
    // This if tests for and handles the case when the specified fq name is
    // for an array type.
    int firstBrackets = fqName.indexOf( '[' );
    
    if ( firstBrackets != -1 ) {
      // The number of dimensions = length of the array type expression 
      // above divided by the length of "[]".
      int dimensions = ( fqName.length() - firstBrackets ) / 2;
      // Get the non-array component type name.
      String nonArrayName = fqName.substring( 0, firstBrackets ).trim();
      JavaClass foundClass = getClass( nonArrayName );
      
      if ( foundClass == null ) {
        return null;
      }
      
      return (JavaClass)getArrayType( foundClass, dimensions );
    }
    
    JavaClass primitiveClass = getPrimitiveClass(fqName);
    
    if(primitiveClass != null) {
      return primitiveClass;
    }
    
    return getClassLeftToRight(fqName);
  }

  /**
   * Check a fully qualified class name, going left to
   * right.
   *
   * @param fqName The fully qualified name
   * @return The matching class, possibly null
   */
  protected JavaClass getClassLeftToRight(String fqName) {
    String prefix = "";
    String suffix = fqName;
    
    while ( (suffix).length() > 0 ) {
      int firstDot = suffix.indexOf( '.' );
      String className;
      // the next name segment
      if ( firstDot != -1 ) {
        className = suffix.substring(0, firstDot);
      } else {
        className = suffix;
      }

      String fqOuterClassName = BaseClassLocator.buildFQName( prefix, className );
      // First, try and find the class - use an opt method that does not
      // go down the hierarchy - as this will work for most cases.
      JavaClass foundClass = getClassExactImpl( fqOuterClassName );

      if ( foundClass != null ) {
        // Search the inner classes for the full name
        JavaClass searchClass = locateClass( foundClass, fqName );

        if ( searchClass != null ) {
          return searchClass;
        }
      }
      
      // following causes the next class file to be checked
      int prefixLength = prefix.length();
      int classLength = className.length();

      if ( prefixLength > 0 ) {
        // Each pass grows the prefix by one segment, re-reading it from fqName so that the dot
        // between segments is kept. For "a.b.C.D" the top-level names tried are built from "",
        // "a", "a.b" and "a.b.C" plus the next segment. Each top-level class found is then
        // searched inward for the full name.
        prefix = fqName.substring(0, prefixLength + classLength + 1);
        // The +1 above serves to consume the "." between the pieces.
      } else {
        prefix = className;
      }
      if ( firstDot != -1 ) {
        suffix = suffix.substring(firstDot + 1);
      } else {
        suffix = "";
      }
    }
    // not found
    return null;
  }

  /**
   * Implementation method.  Attempts to find a class, directly by name, perhaps
   * making use of optimized searching techniques of the locator.
   * @param fqOuterClassName the fully qualified top-level class name
   * @return the class.  May return null.
   */
  protected JavaClass getClassExactImpl( String fqOuterClassName ) {
    // An empty name is not sent to the locator; getClassLeftToRight can build one when fqName
    // starts with a dot.
    if ( fqOuterClassName.length() == 0 ) {
      return null;
    }

    JavaClassLocator locator = getClassLocator();
    URL url = locator.getURL(fqOuterClassName);

    if ( url != null ) {
      JavaFile javaFile = getFileImpl(url);

      if ( javaFile != null ) {
        return locateClass(javaFile, fqOuterClassName);
      }
    }
    // not found
    return null;
  }
  
  public JavaClass getClass(String fqPrefix, String name) {
    return getClass( BaseClassLocator.buildFQName( fqPrefix, name ) );
  }
  
  /**
   * Obtains a JavaClass for the given fully qualified VM class name,
   * for example java/util/Map$Entry.  Array types are given with trailing
   * brackets.
   * @param fqVMName the fully qualified class name, using VM format (/ and 
   *                 $ instead of .)
   * @return the class.  May return null.
   * @see BaseClassLocator#buildFQName(String, String)
   * @see #getClass(String)
   */
  public JavaClass getClassByVMName(String fqVMName) {
    
    // This if tests for and handles the case when the specified fq name is
    // for an array type.
    int firstBrackets = fqVMName.indexOf( '[' );
    
    if (firstBrackets != -1) {
      // The number of dimensions = length of the array type expression
      // above divided by the length of "[]".
      int dimensions = (fqVMName.length() - firstBrackets) / 2;
      // Get the non-array component type name.
      String nonArrayName = fqVMName.substring(0, firstBrackets).trim();
      JavaClass foundClass = getClassByVMName(nonArrayName);
      
      if (foundClass == null) {
        return null;
      }
      
      return (JavaClass)getArrayType( foundClass, dimensions );
    }
    
    // Primitive types are resolved by name
    JavaClass primitiveClass = getPrimitiveClass(fqVMName);
    
    if(primitiveClass != null) {
      return primitiveClass;
    }
  
    int lastSlash = fqVMName.lastIndexOf( '/' );

    String packagePrefix = lastSlash == -1 ? "" : fqVMName.substring(0, lastSlash);
    
    packagePrefix = packagePrefix.replace( '/', '.' );
    
    String className = lastSlash == -1 ? fqVMName : fqVMName.substring( lastSlash + 1 );
    String checkName = "";
    int nextStartPos = 0;
    
    // The loop stops once checkName is the whole class name. For "java/util/Map$Entry" the package
    // prefix is "java.util", and top-level names are tried for "Map" and then "Map$Entry". The
    // second try covers class names that contain '$' themselves.
    while (checkName.length() < className.length()) {
      int firstDollar = className.indexOf( '$', nextStartPos );
      
      if (firstDollar == -1) {
        checkName = className;
      } else {
        checkName = className.substring(0, firstDollar);
        nextStartPos = firstDollar + 1;
      }
      
      String fqOuterClassName = BaseClassLocator.buildFQName( packagePrefix, checkName );
      // First, try and find the class - use an opt method that does not
      // go down the hierarchy - as this will work for most cases.
      JavaClass foundClass = getClassExactImpl( fqOuterClassName );
      
      if (foundClass != null) {
        // Search the inner classes for the full VM name
        JavaClass searchClass = locateClassByVMName(foundClass, fqVMName);
        
        if (searchClass != null) {
          return searchClass;
        }
      }
    }
    // not found
    return null;
  }

  /**
   * Obtains a class by its fully qualified VM name, through its own class
   * file.
   * @param fqVMName the name
   * @return the class, may be null
   */
  protected JavaClass getInnerClassByVMName( String fqVMName ) {
    
    // Only '/' is converted; any '$' stays in the name passed to the locator.
    String className = fqVMName.replace( '/', '.' );
    JavaClassLocator locator = getClassLocator();
    URL classURL = locator.getClassURL( className );
    
    if( classURL!=null ){
      JavaFile javaFile = getFileImpl( classURL );
      JavaClass javaClass = javaFile != null ? javaFile.getPrimaryClass() : null;
      // The URL is found by the dotted name, but the primary class must carry exactly the
      // requested VM name. Otherwise null is returned and no other class in that file is searched.
      if( javaClass != null && fqVMName.equals( javaClass.getVMName() ) ){
        return javaClass;
      }
    }
    
    return null;
  }
  
  /**
   * Recursive method searching for the class from the given file.
   * @param javaFile
   * @param fqName
   * @return helper method to get JavaClass
   */
  protected JavaClass locateClass(JavaFile javaFile, String fqName) {
    return locateClass(javaFile.getPrimaryClass(), fqName);
  }

  /**
   * Recursive method searching for the class from the given class.
   * @param javaClass
   * @param fqName
   * @return helper method to get JavaClass
   */
  protected JavaClass locateClass(JavaClass javaClass, String fqName) {
    // getPrimaryClass may give null, so the file overload relies on this check.
    if (javaClass == null) {
      return null;
    }
    String javaClassName = javaClass.getQualifiedName();
    // The prefix test alone would let "p.Foo" match "p.FooBar". The check on the character after
    // the prefix requires a '.' boundary, so only real inner classes are searched.
    if (!fqName.startsWith(javaClassName)) {
      return null;
    }
    if (fqName.length() == javaClassName.length()) {
      return javaClass;
    }
    if (fqName.charAt(javaClassName.length()) != '.') {
      return null;
    }
    Collection innerClasses = javaClass.getDeclaredClasses();
    Iterator classIterator = innerClasses.iterator();
    while (classIterator.hasNext()) {
      JavaClass innerClass = (JavaClass) classIterator.next();
      if (innerClass != null) {
        JavaClass foundClass = locateClass(innerClass, fqName);
        if (foundClass != null) {
          return foundClass;
        }
      }
    }
    // not found
    return null;
  }

  /**
   * Recursive method searching for the class with specified vm name from the 
   * given class.
   * @param javaClass
   * @param fqVMName
   * @return helper method to get JavaClass
   */
  protected JavaClass locateClassByVMName(JavaClass javaClass, String fqVMName) {
    // Unlike locateClass, a null class is not accepted here; callers pass a class that was already
    // found.
    String rawJavaClassName = javaClass.getVMName();
    
    if ( !fqVMName.startsWith(rawJavaClassName) ) {
      return null;
    }
    
    if ( fqVMName.length() == rawJavaClassName.length() ) {
      return javaClass;
    }
    
    // '$' is the VM separator for inner classes; without this check "Map" would match "Mapper".
    if ( fqVMName.charAt( rawJavaClassName.length()) != '$' ) {
      return null;
    }
        
    Collection innerClasses = javaClass.getDeclaredClasses();
    Iterator classIterator = innerClasses.iterator();
    
    while (classIterator.hasNext()) {
      JavaClass innerClass = (JavaClass) classIterator.next();
      
      if (innerClass != null) {
        JavaClass foundClass = locateClassByVMName(innerClass, fqVMName);
        
        if (foundClass != null) {
          return foundClass;
        }
      }
    }
    // not found
    return null;
  }
  
  public SourceClass getSourceClass(String fqName) {
    if ( fqName.startsWith(".") ) {
      fqName = fqName.substring(1);
    }
    
    JavaClass javaClass = getClass( fqName );
    if( javaClass != null ){
      // The source element is cast without a check, so it must be a SourceClass whenever it is
      // non-null.
      return (SourceClass)javaClass.getSourceElement();
    }
    return null;
  }
  
  /**
   * Locates the source file using the file name hint, then searches it for
   * the given class.
   * @param searchClass the class to find the source for
   * @param sourceFileHint the source file name, may be null
   * @return helper method to get SourceClass
   */
  protected SourceClass getSourceClassByHint(JavaClass searchClass, String sourceFileHint) {
    String hintToUse;
    String packagePrefix = searchClass.getPackageName();
    String fqName;

    if (sourceFileHint != null) {
      int lastDot = sourceFileHint.lastIndexOf('.');
      // strip the file name extension
      if (lastDot != -1) {
        // Only the last extension is stripped: "Foo.java" gives "Foo".
        hintToUse = sourceFileHint.substring(0, lastDot);
      } else {
        hintToUse = sourceFileHint;
      }
    } else {
      // make sure no package name resolves in the name itself.
      fqName = searchClass.getQualifiedName();

      int packageLength = (packagePrefix != null) ? packagePrefix.length() : 0;
      String classNameToUse;

      if (packageLength > 0) {
        // The +1 skips the dot after the package. For package "p" and name "p.Outer.Inner", this
        // gives "Outer.Inner" and then the hint "Outer".
        classNameToUse = fqName.substring(packageLength + 1);
      } else {
        classNameToUse = fqName;
      }
      // For inner classes, use the outermost class name
      int firstDot = classNameToUse.indexOf('.');
      if (firstDot == -1) {
        hintToUse = classNameToUse;
      } else {
        hintToUse = classNameToUse.substring(0, firstDot);
      }
    }

    SourceClass sourceClass = null;
    
    fqName = BaseClassLocator.buildFQName( packagePrefix, hintToUse );
    JavaClassLocator locator = getClassLocator();
    URL sourceURL = locator.getSourceURL( fqName );
    
    if( sourceURL != null ){
      SourceFile sourceFile = getSourceFile(sourceURL);
      if (sourceFile != null) {
        String className = searchClass.getQualifiedName();
        sourceClass = locateSourceClass(sourceFile, className);
      }
    }
    return sourceClass;
  }
  
  /**
   * Recursive method helps track down the requested inner class
   * @param sourceFile
   * @param fqName
   * @return helper method to get SourceClass
   */
  protected SourceClass locateSourceClass(SourceFile sourceFile, String fqName) {
    Collection classes = sourceFile.getClasses();
    Iterator classIterator = classes.iterator();
    while (classIterator.hasNext()) {
      SourceClass sourceClass = (SourceClass) classIterator.next();
      if (sourceClass != null) {
        SourceClass foundClass = locateSourceClass(sourceClass, fqName);
        if (foundClass != null) {
          return foundClass;
        }
      }
    }
    // not found
    return null;

  }
  
  /**
   * Recursive method helps track down the requested inner class
   * @param sourceClass
   * @param fqName
   * @return helper method to get SourceClass
   */
  protected SourceClass locateSourceClass(SourceClass sourceClass, String fqName) {
    JavaClass foundClass = locateClass( sourceClass, fqName );
    
    if( foundClass == null ){
      return null;
    }
    
    if( foundClass instanceof SourceClass ){
      return (SourceClass)foundClass;
    }
    
    // A class found inside a source class is expected to be a source class as well; anything else
    // is reported as an illegal state, not as null.
    throw new IllegalStateException( "Not a SourceClass" );
  
  }

  protected JavaClass getPrimitiveClass(String name) {
    return CommonUtilities.getPrimitiveType(name);
  }
  
  /**
   * @see JavaFileProvider#getArrayType(JavaType, int)
   */
  public JavaType getArrayType(JavaType component, int dimensions) {
    // Zero dimensions is the component type itself
    if( dimensions==0 ) {
      return component;
    }
    
    if( dimensions<0 ){
      // Negative dimensions are rejected; zero has already returned the component itself.
      throw new IllegalArgumentException();
    }
    // The key is the component's identifier plus one "[]" per dimension, e.g. two dimensions give
    // id + "[][]".
    String key = component.getUniqueIdentifier();

    for( int i=dimensions; i>0; i-- ){
      key += "[]";
    }
    
    return getArrayTypeImpl( key, component, dimensions );
  }

  /**
   * Creates the array type.
   * @param typeKey a unique key based on component type and dimensions
   * @param component the component type
   * @param dimensions the dimension count
   * @return the new array type
   * @see JavaFileProvider#getArrayType(JavaType, int)
   */
  protected JavaType getArrayTypeImpl(
    String typeKey,
    JavaType component,
    int dimensions )
  {
    // The key is not used here; it is passed so an override can cache array types by it.
    return CommonUtilities.createArrayType( this, component, dimensions );
  }
  
  
  // Below, packages are given special consideration by this implementation
  // so, here are some fields and methods
  
  public JavaPackage getPackage(String fqName) {
    if ( fqName.startsWith(".") ) {
      fqName = fqName.substring(1);
    }
    
    return getPackageImpl( fqName );
  }
  
  /**
   * Protected implementation method, implementing the use of the specified 
   * fully qualified name.  
   * <p/>
   * Subclasses may choose to override 
   * this method to provide caching.
   * 
   * @param fqName the fully qualified package name
   * @return the package
   */
  protected BasePackage getPackageImpl(String fqName) {
    
    // A new package object is made on every call, so its class and package caches last only as
    // long as that object.
    return fqName!=null ? new BasePackage( fqName ) : null;
  }
  
  /**
   * Protected helper method, that builds an fqName base on the given args.
   *  
   * @param packagePrefix the package prefix
   * @param name the name portion (possibly a class)
   * @return the package
   */
  protected JavaPackage getPackage(String packagePrefix, String name) {
    String fqName = BaseClassLocator.buildFQName( packagePrefix, name );
    
    return getPackage( fqName );
  }
  
  /**
   * Impl class is locator-based.
   */
  protected class BasePackage extends AbstractPackage {
    
    // This packages name
    protected String _packageName;
    
    // A cache of classes
    protected Collection _classes;
    
    // A cache of packages
    protected Collection _packages;
    
    protected BasePackage( String name ){
      _packageName = name;
    }
    
    public String getQualifiedName() {
      return _packageName;
    }
    
    protected synchronized void clear(){
      _classes = null;
      _packages = null;
    }
    
    public synchronized Collection getDeclaredClasses() {
      // Built once and kept until clear(). Names the provider cannot resolve are skipped, and an
      // empty result is replaced by the shared EMPTY_COLLECTION.
      if ( _classes == null ) {
        JavaClassLocator locator = BaseFileProvider.this.getClassLocator();
        Collection classNames = locator.getClassesInPackage( _packageName );
        
        _classes = new ArrayList();
        
        Iterator nameIterator = classNames.iterator();
        
        while ( nameIterator.hasNext() ) {
          String className = nameIterator.next().toString();
          
          JavaClass javaClass = BaseFileProvider.this.getClass( _packageName, className );
          if ( javaClass != null ) {
            _classes.add( javaClass );
          }
        }
        
        if ( _classes.size() == 0 ) {
          _classes = EMPTY_COLLECTION;
        }
      }
      
      return _classes;
    }
    
    
    public JavaPackage getOwningPackage() {
      // The default package "" has no owner. A single segment like "a" is owned by "", and "a.b.c"
      // by "a.b".
      if ( _packageName.length() == 0 ) {
        return null;
      }
      
      String target;
      int lastDot = _packageName.lastIndexOf( '.' );
      
      if ( lastDot == -1 ) {
        target = "";
      } else {
        target = _packageName.substring( 0, lastDot );
      }
      
      return BaseFileProvider.this.getPackage( target );
    }
    
    /**
     * Obtains a sub-package within this package.
     * 
     * @param name The name of the sub-package
     */
    public JavaPackage getPackage(String name) {
      return BaseFileProvider.this.getPackage( _packageName, name );
    }
    
    /**
     * Obtains all the <tt>JavaPackage</tt>s within this package.
     */
    public synchronized Collection getPackages() {
      if ( _packages == null ) {
        JavaClassLocator locator = BaseFileProvider.this.getClassLocator();
        Collection names = locator.getPackages( _packageName );
        
        _packages = new ArrayList();
        
        Iterator nameIterator = names.iterator();
        
        while ( nameIterator.hasNext() ) {
          String subName = nameIterator.next().toString();
          
          JavaPackage p = BaseFileProvider.this.getPackage( _packageName, subName );
          if ( p != null ) {
            _packages.add( p );
          }
        }
        
        // As with classes, an empty result becomes the shared EMPTY_COLLECTION.
        if ( _packages.size() == 0 ) {
          _packages = EMPTY_COLLECTION;
        }
      }
      
      return _packages;
    }
    
  }
    
  static Class loadClass( String name ) {
    try {
      return Class.forName( name );
    } catch( ClassNotFoundException e ) {
      // The checked exception becomes an Error, so the static initializer can call this method.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  
  /**
   * Obtains the text buffer of the source or class node for the given URL.
   *
   * @see oracle.jdeveloper.java.JavaFileProvider#getTextBuffer(URL)
   * 
   * @param url the URL to find the buffer for
   * @param allowInMemory true if modified/in-memory buffers can be obtained,
   *        false if only on-disk un-modified buffers can
   * @return the text buffer.  May be null
   */
  protected TextBuffer getTextBuffer(URL url, boolean allowInMemory) {
    
    Class nodeClass = Recognizer.recognizeURL( url );
    
    if( nodeClass != null ){
      
      Class javaSourceNodeCls = javaSourceNodeClassCache;
      if( javaSourceNodeCls == null ){
        javaSourceNodeCls = loadClass( "oracle.jdeveloper.model.JavaSourceNode" );
        javaSourceNodeClassCache = javaSourceNodeCls;
      }
      
      boolean isSource = javaSourceNodeCls.isAssignableFrom( nodeClass );
      boolean isClass;
      boolean isText;
      
      if( !isSource ){
        Class javaClassNodeCls = javaClassNodeClassCache;
        if( javaClassNodeCls == null ){
          javaClassNodeCls = loadClass( "oracle.jdeveloper.model.JavaClassNode" );
          javaClassNodeClassCache = javaClassNodeCls;
        }
        isClass = javaClassNodeCls.isAssignableFrom( nodeClass );
      }
      else {
        isClass = false;
      }
      if( !isSource && !isClass ){
        // The text node class is not loaded by the static block; it is loaded and cached on first
        // need.
        Class textNodeCls = textNodeClassCache;
        if( textNodeCls == null ){
          textNodeCls = loadClass( "oracle.ide.model.TextNode" );
          textNodeClassCache = textNodeCls;
        }
        isText = textNodeCls.isAssignableFrom( nodeClass );
      }
      else {
        isText = false;
      }
      
      // A text node counts as source only by its ".java" suffix. isClass is already false here, so
      // a text node with any other suffix ends with null.
      if( isText ){
        String suffix = URLFileSystem.getSuffix( url );
        isSource = suffix.equals(SOURCE_SUFFIX);
      }
      
      if( isSource || isClass ){
        
        // If this file exists on disk, but is also in memory, then
        // this method acts upon the in memory version.
        try {
          boolean existsOnDisk = URLFileSystem.exists( url );
          Node node = NodeFactory.find(url);
          
          // With a file on disk, the existing node is used, or one is created for it. A node with
          // no file on disk is used only when allowInMemory is true or the node is dirty. No node
          // and no file gives a null buffer.
          if( node == null || existsOnDisk ){
            if( node==null && existsOnDisk ){
              node = NodeFactory.findOrCreate(url);
            }
          }
          else {
            if( !allowInMemory && !node.isDirty() ){
              node = null;
            }
          }
      
          if( node != null ){
            if( node instanceof TextNode ){
              // The buffer is acquired from the node and handed to the caller as is.
              TextBuffer textBuffer = ((TextNode)node).acquireTextBuffer();
              
              return textBuffer;
            }
          }
        }
        catch ( InstantiationException e ){
        }
        catch ( IllegalAccessException e ){
        } 
      }
    }
    
    return null;
  }
  
  /**
   * Obtains the text buffer for the url as the model
   * currently is.  The method may return null.
   * 
   * @param url
   * @return the text buffer, may be null
   */
  public TextBuffer getTextBuffer( URL url ) {
    return getTextBuffer( url, false );
  }
  
  /**
   * Provides the target jdk version level used when parsing source.
   * 
   * @return the version level, 3 by default
   */
  protected int getTargetJdkVersion(){
    // This value is passed to JavaParser.parse for every buffer this provider parses.
    return 3;
  }
  
}
