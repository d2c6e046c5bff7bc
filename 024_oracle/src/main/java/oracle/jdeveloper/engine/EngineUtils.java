package oracle.jdeveloper.engine;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import oracle.ide.Ide;
import oracle.ide.controls.StatusBar;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.common.PrimitiveType;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasAnnotations;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.write.SourceSavepoint;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaNode;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.config.JProjectPaths;

/**
 *  Provides utility methods common to several or many places in jdev-engine.
 */
public class EngineUtils
   implements EngineConstants
{
   /**
    * Used by isComplex to exclude java.lang and java.math types.
    */
   public static final String JAVA_LANG = "java.lang";
   public static final String JAVA_MATH = "java.math";

   /**
    *  Display the specified text in the IDE's status bar.
    *
    *  @param statusType      The prepended string: STATUS_INFO, _ERROR, or _WARNING.
    *  @param info            Output text.
    */
   public static void printStatus( String statusType, String info )
   {
      // statusType is prepended with no separator, so it must carry its own spacing.
      final StatusBar statusBar = Ide.getStatusBar( );
      statusBar.setText( statusType + info );
   }


   /**
    *  Returns the class's short name without package prefix.
    */
   public static String getShortName( String qualifiedClassName )
   {
      String genShortClassName = null;

      // Check for generic < > markers
      int genIndex = qualifiedClassName.indexOf( '<' );

      // Extract the generic for processing at the end of this method
      if ( genIndex > 0 )
      {
         // Assumes the type argument runs to the last character, so length() - 1 drops the closing
         // '>'. Recursion handles nesting. Example: "java.util.List<java.lang.String>" gives inner
         // "java.lang.String", hence "List<String>".
         String genClassName = qualifiedClassName.substring( genIndex + 1, qualifiedClassName.length( ) - 1 );
         genShortClassName   = EngineUtils.getShortName( genClassName );

         // Strip off the generic markers before we start
         qualifiedClassName = qualifiedClassName.substring( 0, genIndex );
      }

      // Find the short name of the unqualified class
      String shortClassName = qualifiedClassName;
      // Only the last segment is kept, so "a.b.Outer.Inner" gives "Inner".
      int index = qualifiedClassName.lastIndexOf( '.' );

      if ( index >= 0 )
      {
         shortClassName = qualifiedClassName.substring( index + 1 );
      }

      // Rebuild the generic, if appropriate
      if ( genIndex >= 0 )
         shortClassName = shortClassName + "<" + genShortClassName + ">";

      return shortClassName;
   }


   /**
    *  Returns the class's package, retrieving the fully-qualified class name
    *  first, if necessary.
    */
   public static final String getPackage( String qualifiedClassName )
   {
      // Strip off the generic markers first
      int genIndex = qualifiedClassName.indexOf( '<' );

      // Generics are cut off before searching for the last dot, so dots inside the type argument
      // never count. Example: "java.util.List<a.B>" yields "java.util".
      if ( genIndex > 0 )
         qualifiedClassName = qualifiedClassName.substring( 0, genIndex - 1 );

      // Now strip off the class
      int index = qualifiedClassName.lastIndexOf( '.' );

      // Return the package, if any
      return ( ( index >= 0 ) ? qualifiedClassName.substring( 0, index ) : "" );
   }


   /**
    *  Check if a name is a valid Java identifier.
    */
   public static boolean isValidClassName( String name )
   {
      boolean result = false;

      // Check non-empty string
      if (   ( name.length( ) > 0 )
      &&  (!( name.startsWith( "." ) ))
      &&  (!( name.endsWith( "." ) ))
      &&  ( name.indexOf( ".." ) == -1 ) )
      {
         // The dot checks above are needed because StringTokenizer skips empty tokens. Without
         // them ".a", "a." and "a..b" would all tokenize to valid identifiers and pass.
         StringTokenizer tok = new StringTokenizer( name, "." );

         // Check for Java identifiers between delimiters
         result = true;

         while ( tok.hasMoreTokens( ) )
         {
            if ( !( IdeUtil.isJavaIdentifier( tok.nextToken( ) ) ) )
            {
               result = false;
               break;
            }
         }
      }

      return result;
   }


   /**
    *  Returns an unbounded single-line signature of the method from the
    *  specified parts.
    *
    *  @param modifiers       Java Modifier.
    *  @param methodType      Type of the method.
    *  @param methodName      Name of the method.
    *  @param parameters      List of parameter Strings.
    *  @param thrown          Set of exceptions thrown.
    */
   public static String renderMethod( int modifiers, String methodType, String methodName, List parameters, Set thrown )
   {
       // A negative modifiers value omits the modifiers entirely. A value of 0 still appends the
       // separating space.
       StringBuffer strBuf = new StringBuffer( );
      if ( modifiers >= 0 )
      {
         strBuf.append( Modifier.toString( modifiers ) );
         strBuf.append( ' ' );
      }

      if ( methodType != null )
      {
         strBuf.append( EngineUtils.getShortName( methodType ) );
         strBuf.append( ' ' );
      }

      if ( methodName != null )
         strBuf.append( methodName );

      // A null or empty parameter list still renders "()".
      strBuf.append( EngineUtils.renderParams( parameters ) );

      // Render the throws as appropriate
      if ( ( thrown != null ) && ( thrown.size( ) > 0 ) )
      {
         strBuf.append( " throws " );
         strBuf.append( renderThrown( thrown ) );
      }

      return strBuf.toString();
   }


   /**
    *  Returns an unbounded single-line list of the specified parameters.
    */
   public static String renderParams( List paramList )
   {
       // An inset of -1 means a single line with ", " separators.
       return (renderParams(paramList, -1));
   }


   /**
    *  Returns a list of the specified parameters, only adding "(" ")" markers
    *  and line breaks if there is actually a list.
    */
   public static String renderParams( List paramList, int inset )
   {
       return ( renderParams( paramList, inset, true ) );
   }


   /**
    *  Returns a list of the specified parameters, only adding "(" ")" markers
    *  and line breaks if there is actually a list.
    */
   public static String renderParams( List paramList, int inset, boolean includeParens )
   {
      if ( ( paramList == null ) || ( paramList.size( ) == 0 ) )
         return (  includeParens ? "()" : "" );

      // Sized inset + 2 to cover the width of the "( " opener. The inset must be at least -2, or
      // the array size is negative. With inset 4, each later item starts on a new line after 6
      // spaces. With a negative inset the buffer is never written, because line 267 falls back to
      // ", ".
      char[] insetBuf = new char[ inset + 2 ];//added 2 for open paren
      Arrays.fill( insetBuf, ' ' );
      Object item;
      Iterator iter, itemIter;
      StringBuffer strBuf = new StringBuffer( );

      // Render the first parameter
      iter = paramList.iterator( );
      // Safe to call next() because null and empty lists returned above.
      item = iter.next( );
      // An item may itself be a List of tokens, for example a type and a name, which are joined by
      // single spaces. Only a List as the first item opens "( ", and line 291 closes it only in
      // that case. Example: [["java.lang.String","name"],["int","id"]] with inset -1 gives "(
      // String name, int id )".
      if (item instanceof List)
      {
          if (includeParens)
            strBuf.append( "( ");

          itemIter = ((List) item).iterator( );
          while ( itemIter.hasNext( ) )
          {
             strBuf.append( getShortName( itemIter.next() .toString( ) ) );
             if (itemIter.hasNext())
                strBuf.append( " " );
          }
      }
      else
          strBuf.append( getShortName( item.toString( ) ) );

      while ( iter.hasNext( ) )
      {
         if ( inset >= 0 )
         {
            strBuf.append( ",\n" );
            strBuf.append( insetBuf );
         }
         else
            strBuf.append( ", " );

         item = iter.next( );
         if ( item instanceof List )
         {
            itemIter = ((List) item).iterator( );
            while ( itemIter.hasNext( ) )
            {
               strBuf.append( getShortName( itemIter.next() .toString( ) ) );

               if (itemIter.hasNext())
                  strBuf.append( " " );
            }
         }
         else
            strBuf.append( getShortName( item.toString( ) ) );
      }

      if (includeParens && strBuf.charAt( 0 ) == '(' )
          strBuf.append( " )" );

      return strBuf.toString( );
   }


   /**
    *  Returns an unbounded single-line list of the specified exceptions.
    */
   public static String renderThrown( Set throwList )
   {
      if ( ( throwList == null ) || ( throwList.size( ) == 0 ) )
         return "";

      StringBuffer strBuf = new StringBuffer( );
      Iterator iter = throwList.iterator( );
      // Avoids a leading separator. Names appear in the set's iteration order.
      boolean notFirst = false;

      while ( iter.hasNext( ) )
      {
         if ( notFirst )
            strBuf.append( ", " );
         else
            notFirst = true;

         strBuf.append( getShortName( iter.next( ).toString( ) ) );
      }

      return strBuf.toString( );
   }


   /**
    *  Returns the name used to indicate a database column of the specified
    *  type, within a method signature passed into an insert or update
    *  method.
    *
    *  @param resultSet       Column type and optional size from db metadata.
    */
   public static String renderColumn( ResultSet resultSet )
   {
       StringBuffer strBuf = new StringBuffer( );

       try
       {
          // Reads the DatabaseMetaData.getColumns columns TYPE_NAME, COLUMN_SIZE and
          // DECIMAL_DIGITS from the current row. Example: NUMBER with size 10 and 2 digits gives
          // "NUMBER(10,2)", and VARCHAR with size 30 gives "VARCHAR(30)".
          strBuf.append( resultSet.getString( "TYPE_NAME" ) );

          // Bypass size for date or timestamp columns
          if (   ( !( strBuf.toString().equals( "DATE" ) ) )
          &&  ( !( strBuf.toString().startsWith( "TIMESTAMP" ) ) ) )
          {
             int colSize = resultSet.getInt( "COLUMN_SIZE" );

             // getInt returns 0 for SQL NULL, so a missing size adds no parentheses.
             if ( colSize > 0 )
             {
                strBuf.append( '(' );
                strBuf.append( colSize );

                // A scale of 0 or NULL is omitted, giving "(10)" rather than "(10,0)".
                int colPrec = resultSet.getInt( "DECIMAL_DIGITS" );
                if ( colPrec > 0 )
                {
                   strBuf.append( ',' );
                   strBuf.append( colPrec );
                }

                strBuf.append( ')' );
             }
          }
       }
       catch( SQLException ex )
       {}

       // On SQLException, whatever was appended so far is returned, possibly an empty string.
       return strBuf.toString();
   }


   /**
    *  Returns the Java type represented by the database type.
    *
    *  @param colType         Column type from db metadata.
    */
   public static String getJavaType( String colType )
   {
       // the database may name its types in lower case ("int4(10)", "numeric(10,2)")
       colType = colType.toUpperCase();
       if ( colType.startsWith( "NUMBER" )
       ||   colType.startsWith( "NUMERIC" )
       ||   colType.matches( "INT(EGER|[248])?\\b.*" ) )
       {
          // Input is expected in renderColumn's form. A comma means a scale is present, so
          // "NUMBER(10,2)" maps to java.lang.Double while "NUMBER(10)" maps to java.lang.Long.
          if ( colType.indexOf( "," ) > 0 )
          {
             // Loaded lazily and cached in a static field without locking. A race only repeats the
             // lookup, which yields the same Class.
             Class c = doubleClass;
             if (c == null)
                c = doubleClass = EngineUtils.classForName("java.lang.Double");
             return c.getName();
          }

          Class c = longClass;
          if (c == null)
             c = longClass = EngineUtils.classForName("java.lang.Long");
          return c.getName();
       }

       if (colType.startsWith("FLOAT"))
       {
           Class c = floatClass;
           if (c == null)
              c = floatClass = EngineUtils.classForName("java.lang.Float");
           return c.getName();
       }

       if (colType.startsWith("DOUBLE"))
       {
           Class c = doubleClass;
           if (c == null)
              c = doubleClass = EngineUtils.classForName("java.lang.Double");
           return c.getName();
       }

       if (colType.startsWith("CLOB"))
          return "char[]";

       if (colType.startsWith("BLOB"))
          return "byte[]";

       // DATE must match exactly, while any TIMESTAMP variant matches by prefix.
       if ( colType.equals( "DATE" )
       ||   colType.startsWith( "TIMESTAMP" ) )
       {
           Class c = timestampClass;
           if (c == null)
              c = timestampClass = EngineUtils.classForName("java.sql.Timestamp");
           return c.getName();
       }

       // Every other type, including unrecognized names, maps to java.lang.String.
       Class c = stringClass;
       if (c == null)
          c = stringClass = EngineUtils.classForName("java.lang.String");
       return c.getName();
   }


   /**
    *  Returns true if the specified type is neither a primitive nor a type
    *  from java.lang, java.math, java.sql or java.util.
    */
   public static boolean isComplex(String type)
   {
       if ( type == null)
          return false;

       String pack;

       // getPackage never returns null; that test only performs the assignment. An unqualified
       // name such as "Foo" has package "" and counts as complex. "int" and "java.util.List" do
       // not.
       return (   ModelUtil.hasLength(type)
               && PrimitiveType.lookupPrimitive(type) == null
               && (pack = EngineUtils.getPackage(type)) != null
               && ! JAVA_LANG.equals(pack)
               && ! JAVA_MATH.equals(pack)
               && ! "java.sql".equals(pack)
               && ! "java.util".equals(pack)
              );
    }

   /**
    *  Returns true if inType is the fully qualified name of a classs that
    *  implements java.util.Collection.
    */
   public static boolean isCollection(JavaManager javaMan, String inType)
   {
       boolean isCollection = false;
       JavaClass javaCls = javaMan.getClass(inType);
       if (javaCls != null)
       {
           // java.util.Collection must resolve; an unresolved inType simply gives false.
           final JavaClass collectionCls = javaMan.getClass("java.util.Collection");
           isCollection = collectionCls.isAssignableFrom(javaCls);
       }

       return isCollection;
   }


   /**
    *  Returns true if the specified type is an array of a type.
    */
   public static boolean isArray(String type)
   {
       // Only names with text before '[' count, so "int[]" is an array. A name beginning with '['
       // is not.
       return ( type.indexOf('[') > 0 );
    }

   /**
    *  Updates the project lib path, source path, and libraries.
    *
    *  @param project            Project to update.
    *  @param origin             Source of the event, typically the creation
    *                            or update control.
    *  @param libs               List of library pathnames to add.
    *  @param sourceDir          Source path entry to add.
    */
   public static void updateProjectAndNotify( final Project project, final Object origin, final String[] libs, final URL sourceDir )
   {
      EngineUtils.updateProjectAndNotify( project, origin, libs, sourceDir, null );
   }


   /**
    *  Updates the project lib path, source path, and libraries.
    *
    *  @param project            Project to update.
    *  @param origin             Source of the event, typically the creation
    *                            or update control.
    *  @param libs               List of library pathnames to add.
    *  @param sourceDir          Source path entry to add.
    */
   public static void updateProjectAndNotify( final Project project, final Object origin, final String[] libs, final URL sourceDir, final URL classDir )
   {
      EngineUtils.updateProjectAndNotify( project, origin, libs, sourceDir, classDir, false);
   }


   /**
    *  Updates the project lib path, source path, and libraries.
    *
    *  @param project            Project to update.
    *  @param origin             Source of the event, typically the creation
    *                            or update control.
    *  @param libs               List of library pathnames to add.
    *  @param sourceDir          Source path entry to add.
    *  @param classDir           Classpath entry to add.
    *  @param notifyAlways       Currently unused.
    */
   public static void updateProjectAndNotify( final Project project, final Object origin, final String[] libs, final URL sourceDir, final URL classDir, final boolean notifyAlways )
   {
      // All path and library edits run inside one batch on the project.
      project.applyBatchChanges( new Runnable( )
      {
         public void run( )
         {
            if ( classDir != null )
            {
               final JProjectPaths jJProjectPaths = JProjectPaths.getInstance( project );
               final URLPath classPath = jJProjectPaths.getAdditionalClassPath();

               // The class path entry is added only when absent, so repeated calls do not
               // duplicate it.
               if ( !classPath.contains( classDir ) )
               {
                  classPath.add( classDir );
                  // The modified path is written back through the setter so the stored setting
                  // holds the new entry.
                  jJProjectPaths.setAdditionalClassPath( classPath );
               }
            }

            if ( libs != null )
            {
               final JProjectLibraries jlibs = JProjectLibraries.getInstance(project);

               for ( int i = 0; i < libs.length; i++ )
                  jlibs.addLibrary( libs[i] );
            }

            if ( sourceDir != null )
            {
               final URLPath projSrcPath = PathsConfiguration.getInstance( project ) .getProjectSourcePath( );
               projSrcPath.add( sourceDir );
               PathsConfiguration.getInstance( project ) .setProjectSourcePath( projSrcPath );
            }
         }
      });
   }


   /**
    *  Returns the first project source directory, or null if none.
    *
    *  @param project          Project whose directory to return.
    */
   public static URL getProjectSourceDir( final Project project )
   {
      URL projSourceDir = null;

      if (project != null)
      {
         final URLPath projSourcePath = PathsConfiguration.getInstance( project ) .getProjectSourcePath( );
         final URL[ ] entries = projSourcePath.getEntries( );

         if (entries != null)
            for ( int i = 0; i < entries.length; i++)
               if ( URLFileSystem.isDirectoryPath( entries[i] ) )
               {
                  projSourceDir = entries[i];
                  break;
               }
      }

      return projSourceDir;
   }

   /**
    *  Returns the project source directories.
    *
    *  @param project          Project whose directories to return.
    */
   public static URL[] getProjectSourceDirs( final Project project )
   {
       final ArrayList dirList = new ArrayList();
       // A null project yields an empty array, never null.
       final URLPath projSourcePath = project != null ? PathsConfiguration.getInstance(project).getProjectSourcePath() : null;

       if (projSourcePath != null)
       {
           final URL[] entries = projSourcePath.getEntries( );
           if (entries != null)
           {
               for ( int i = 0; i < entries.length; i++)
               {
                   final URLFileSystemHelper helper = URLFileSystem.findHelper(entries[i]);
                   if ( helper.isDirectoryPath(entries[i]) || helper.isDirectory(entries[i]))
                        dirList.add(entries[i]);
               }
           }
       }

       final URL[] dirs = new URL[dirList.size()];
       dirList.toArray(dirs);

       return dirs;
   }


   /**
    * A null collection counts as equal to an empty one, so (null, []) is true.
    */
   public static boolean areEquivalentCollections(Collection coll1, Collection coll2)
   {
       return (   (ModelUtil.areEqual(coll1, coll2))
               || (coll1 == null && coll2.size() == 0)
               || (coll2 == null && coll1.size() == 0)
              );
   }


   public static void expandTypes(SourceFile srcFile, MethodInfo methodInfo)
   {
       // methodInfo goes through the FieldInfo overload, which expands its own type field.
       EngineUtils.expandType(srcFile, methodInfo);

       final List params = methodInfo.parameters;
       // A null parameter list expands nothing.
       final int len = params != null ? params.size() : 0;

       for (int i = 0; i < len; i ++)
       {
           // Each parameter is a List whose element 0 is the type name. It is replaced in place,
           // so the list must be mutable.
           final List param = (List) params.get(i);
           param.set(0, EngineUtils.expandType(srcFile, (String) param.get(0)));
       }
   }


   public static void expandType(SourceFile srcFile, FieldInfo fieldInfo)
   {
       if (fieldInfo != null)
          fieldInfo.type = EngineUtils.expandType(srcFile, fieldInfo.type);
   }



   /**
    *  If type has no package, try to guess it and replace it.
    *  Otherwise, return type as-is.
    */
   public static String expandType(SourceFile srcFile, String type)
   {
       // Only names without a package are touched; null and "" pass straight through.
       if ( ModelUtil.hasLength(type) && "".equals(EngineUtils.getPackage(type)) )
       {
           if ( "String".equals(type) )
              return "java.lang.String";

           if ( "Boolean".equals(type) )
              return "java.lang.Boolean";

           if ( "Byte".equals(type) )
              return "java.lang.Byte";

           if ( "Character".equals(type) )
              return "java.lang.Character";

           if ( "Double".equals(type) )
              return "java.lang.Double";

           if ( "Float".equals(type) )
              return "java.lang.Float";

           if ( "Integer".equals(type) )
              return "java.lang.Integer";

           if ( "Long".equals(type) )
              return "java.lang.Long";

           if ( "Number".equals(type) )
              return "java.lang.Number";

           if ( "Short".equals(type) )
              return "java.lang.Short";

           if ( "Void".equals(type) )
              return "java.lang.Void";

           if ( "Object".equals(type) )
              return "java.lang.Object";

           // An unqualified "Date" always maps to java.sql.Date, and this happens before the
           // file's own imports are consulted. A source file importing java.util.Date still gets
           // java.sql.Date here.
           if ( "Date".equals(type) )
              return "java.sql.Date";

           if ( "Timestamp".equals(type) )
              return "java.sql.Timestamp";

          if ( "Collection".equals(type) )
             return "java.util.Collection";

          if ( "List".equals(type) )
             return "java.util.List";

          if ( "Set".equals(type) )
             return "java.util.Set";

          if ( "Map".equals(type) )
             return "java.util.Map";

          if ( "Iterator".equals(type) )
             return "java.util.Iterator";

          if ( "Enumeration".equals(type) )
             return "java.util.Enumeration";

          // Only Set, Collection and List generics get a prefix here, and their type arguments
          // stay as written. "List<Foo>" becomes "java.util.List<Foo>".
          if ( type.startsWith( "Set<" )
          ||   type.startsWith( "Collection<" )
          ||   type.startsWith( "List<" ) )
             return "java.util." + type;

          // Other unqualified names are resolved against the file's context, including its
          // imports. With no file or no resolution, the name is returned unchanged.
          if ( srcFile != null )
          {
              CallerContext context = CallerContext.createContext( srcFile );

              if ( context != null )
              {
                  final JavaType javaType = context.resolveTypeName(type);

                  if ( javaType != null )
                     return javaType.getQualifiedName();
              }
          }
       }
       return type;
   }


   /**
    *  Gets the JavaClass representation of the class specified.
    *
    *  @param javaManager     The Jdev java object providing class
    *                         information to Jdev.
    *  @param className       The fully qualified name of the class.
    */
   public static JavaClass getJavaClass( final JavaManager javaManager, final String className, final int needs )
   {
      JavaClass javaClass = null;

      try
      {
         // A lookup that throws or returns null gets one retry after flushing the JavaManager
         // cache. The retry is not guarded, so an exception from it reaches the caller.
         javaClass = javaManager.getClass( className );
      }
      catch ( Exception e )
      {
         // Ignore
         javaClass = null;
      }

      if ( javaClass == null )
      {
          javaManager.getCacheSupport().flushCache( );
          javaClass = javaManager.getClass( className );
      }

      return javaClass;
   }


   /**
    *  Gets the SourceClass representation of the class specified.
    *
    *  @param javaManager     The Jdev java object providing class
    *                         information to Jdev.
    *  @param className       The fully qualified name of the class.
    */
   public static SourceClass getSourceClass( final JavaManager javaManager, final String className )
   {
       SourceClass srcClass = null;
       try
       {
          // Same lookup-flush-retry rule as getJavaClass. An exception on the second attempt
          // propagates.
          srcClass = javaManager.getSourceClass( className );
       }
       catch ( Exception e )
       {
          // Ignore
          srcClass = null;
       }

       if ( srcClass == null )
       {
          javaManager.getCacheSupport( ).flushCache( );
          srcClass = javaManager.getSourceClass( className );
       }

       return srcClass;
   }


   /**
    *  Gets the SourceFile representation of the class specified.
    *
    *  @param javaManager     The Jdev java object providing class
    *                         information to Jdev.
    *  @param className       The fully qualified name of the class.
    */
   public static SourceFile getSourceFile( final JavaManager javaManager, final String className )
   {
       final SourceClass srcClass = getSourceClass( javaManager, className );
       return ( srcClass != null ) ? srcClass.getOwningSourceFile( ) : null;
   }


   /**
    *  Gets the SourceClass of for the given source node.
    *
    *  @param javaSrcNode     The javaSourceNode.
    */
   public static SourceClass getSourceClass( final JavaSourceNode javaSrcNode, final Project project )
   {
      // Only the file's primary class is considered.
      final SourceFile srcFile = JavaManager.getJavaManager( project ) .getSourceFile( javaSrcNode.getURL( ) );

      if ( srcFile != null )
      {
         final JavaClass javaClass = srcFile.getPrimaryClass( );

         if ( javaClass != null )
            return (SourceClass) javaClass.getSourceElement( );
      }

      return null;
   }


   /**
    *  Gets the JavaNode of for the given qualified class name.
    *
    *  @param project         project whose paths get searched.
    *  @param className       The fully qualified name of the class.
    */
   public static JavaNode getJavaNode( final Project project, String className )
   {
      // Back these out to .java and .class files, respectively
      className = className.replace( '.', '/' );
      URL url;

      // Make sure we locate the source relative to the current project,
      // not the current workspace
      final URLPath srcPath = PathsConfiguration.getInstance( project ).getProjectSourcePath( );
      final URL[] entries = srcPath.getEntries( );

      // Search for first instance of source in path (should only be one)
      for ( int i=0; i<entries.length; i++ )
      {
         // Source path entries are searched in order; the first bound .java file with a node wins.
         // Example: "a.b.C" becomes "a/b/C.java".
         url = URLFactory.newURL( entries[i], className + ".java" );

         if ( URLFileSystem.isBound( url ) )
         {
             Class c = javaSourceNodeClass;
             if (c == null)
                c = javaSourceNodeClass = EngineUtils.classForName("oracle.jdeveloper.model.JavaSourceNode");

             final Node node = EngineUtils.findNode( c, url );
             if ( node != null )
                return (JavaNode) node;
         }
      }

      // Falls back to the compiled class in the output directory when no source path entry yields
      // a node.
      final URL outDir = JavaProject.getInstance( project ) .getOutputDirectory( );

      url = URLFactory.newURL( outDir, className + ".class" );

      if ( URLFileSystem.isBound( url ) )
      {
         Class c = javaClassNodeClass;
         if (c == null)
            c = javaClassNodeClass = EngineUtils.classForName("oracle.jdeveloper.model.JavaClassNode");
         // May still be null if the node cannot be found or created.
         return (JavaNode) EngineUtils.findNode( c, url );
      }

      return null;
   }


   /**
    *  Find the specified node, either by lookup or creation if it exists on
    *  disk.
    *
    *  @param cls             The type, if any, of node to try to create.
    *  @param url             The url of the node to find.
    */
   public static Node findNode( final Class cls, final URL url )
   {
       // An existing node is returned first; creation is attempted only when the URL is bound.
       Node node = NodeFactory.find( url );

       if ( ( node == null ) && ( URLFileSystem.isBound( url ) ) )
       {
          try
          {
             // A null cls lets the factory pick the node type from the URL. Instantiation failures
             // leave node null.
             if ( cls != null )
                node = NodeFactory.findOrCreate( cls, url );
             else
                node = NodeFactory.findOrCreate( url );
          }
          catch ( InstantiationException e ) {}
          catch ( IllegalAccessException e ) {}
       }

       return node;
   }


   public static boolean removeImport(SourceFile srcFile, String className)
   {
       boolean result = false;

       // Only the first import whose name equals the trimmed class name is removed. Array suffixes
       // are stripped first, so "a.B[]" removes "a.B".
       if ( srcFile != null && className != null)
       {
          className = trimClass( className );

          if ( ModelUtil.hasLength( className ) )
          {
             final Iterator iter = srcFile.getSourceImports().iterator();

             while ( iter.hasNext() )
             {
                final SourceImport imp = (SourceImport) iter.next();
                final String name = imp.getName();

                if (className.equals(name))
                {
                   // A transaction is opened only once a matching import is found, just before the
                   // list is changed.
                   openTransaction(srcFile);
                   iter.remove();
                   result = true;
                   break;
                }
             }
          }
       }

       return result;
   }


   /**
    *  Add an import in the current source file for the specified class.
    *  Make sure we're not importing a class of the file's own package;
    *         make sure we don't import primitives and arrays
    *         make sure we don't import the same class twice
    *  If clazz is in fact an array, we only import the type of the array
    *
    *  @param  clazz    Name of the class to be imported.
    */
   public static void addImport( String clazz, final SourceFile srcFile )
   {
       addImport(clazz, srcFile, false);
   }

   /**
    *  Add an import in the current source file for the specified class.
    *  Make sure we're not importing a class of the file's own package;
    *         make sure we don't import primitives and arrays
    *         make sure we don't import the same class twice
    *  If clazz is in fact an array, we only import the type of the array
    *
    *  @param  clazz    Name of the class to be imported.
    *  @param  isStatic True for a static import.
    */
   public static void addImport( String clazz, final SourceFile srcFile, final boolean isStatic )
   {
       // make sure we don't import empty names, void and classes from java.lang
      if (   ( ModelUtil.hasLength( clazz ) )
      &&  (!( "void".equals( clazz ) ))
      &&  (!( clazz.startsWith( "java.lang." ) )) )
      {
         // Make sure we don't import primitives and arrays
         clazz = EngineUtils.trimClass( clazz );
         String genType = null;

         // Check for generic type
         final int genIndex = clazz.indexOf( '<' );
         // The type argument is imported recursively, then the raw type. Example:
         // "java.util.List<com.x.Foo>" imports com.x.Foo and java.util.List.
         if ( genIndex > 0 )
         {
            genType = clazz.substring( genIndex + 1, clazz.length( ) - 1 );
            EngineUtils.addImport( genType, srcFile );

            // Strip off the generic markers before we start
            clazz = clazz.substring( 0, genIndex );
         }

         // Requires a dot after the first character, so unqualified names and primitives are never
         // imported. Classes of the file's own package are skipped.
         if (   ( ModelUtil.hasLength( clazz ) )
         &&  ( clazz.indexOf( '.' ) > 0 )
         &&  (!( getPackage( clazz ).equals( srcFile.getPackageName( ) ) )))
         {
            final SourceFactory factory = srcFile.getFactory( );
            SourceTypeReference impType = EngineUtils.createType( factory, clazz );
            final List imports = srcFile.getSourceImports();

            if (!impType.isPrimitive())
            {
               final Set treeSet = new TreeSet();
               Iterator iter = imports.iterator( );
               while ( iter.hasNext( ))
               {
                  final SourceImport imp = (SourceImport) iter.next( );

                  // An exact duplicate returns before any transaction is opened, so a repeated
                  // call leaves the file untouched.
                  if (clazz.equals( imp.getName( ) ) )
                     return;

                  treeSet.add( imp.getName( ) );
               }

               EngineUtils.openTransaction( srcFile );

               final SourceImport newImp = factory.createImportDeclaration( clazz );
               if (isStatic)
                  newImp.setModifiers( Modifier.STATIC );

               // Add sorted imports
               int i = 0;
               iter = imports.iterator( );

               while ( iter.hasNext( ))
               {
                  final SourceImport imp = (SourceImport) iter.next( );
                  // Inserts before the first existing import whose name compares greater, using
                  // plain String.compareTo, so upper case sorts before lower case. Example: adding
                  // java.util.Iterator to [java.util.List, java.util.Map] puts it at index 0. The
                  // result is only fully sorted if the existing list was.
                  if (clazz.compareTo( imp.getName( ) ) < 0)
                  {
                     imports.add( i, newImp );
                     return;
                  }
                  i++;
               }

               // Add the import at the end
               imports.add( newImp );
            }
         }
      }
   }


   /**
    * Returns the text between the first '<' and the first '>', or null if either is missing.
    * Example: "java.util.List<a.B>" gives "a.B".
    */
   public static String getGenericCollectionType(String type)
   {
       final int genIndex = type.indexOf('<');
       if (genIndex > 0)
       {
           final int endIndex = type.indexOf('>');
           if ( endIndex > genIndex )
              return type.substring(genIndex + 1, endIndex);
       }
       return null;
   }


   /**
    *  Creates a type reference of the specified type using the specified factory.
    *  This method will handle generic types as well as simple types.
    *
    *  @param factory  Source factory to use for the call.
    *  @param type     The name of the type to create.
    */
   public static SourceTypeReference createType(final SourceFactory factory, String type)
   {
       // Check for generic < > markers
      final int genIndex = type.indexOf( '<' );

      // Find the short name of the generic
      SourceTypeReference srcGenType = null;

      // Only one type argument is built, and it is reduced to its short name, so the import must
      // already exist for it to resolve. Example: "java.util.List<com.x.Foo>" becomes List<Foo>.
      if (genIndex > 0)
      {
         final String genType = type.substring( genIndex + 1, type.length( ) - 1 );
         srcGenType   = factory.createType( EngineUtils.getShortName( genType ) );

         // Strip off the generic markers
         final  String type2 = type.substring( 0, genIndex );
         type = type2;
      }

      final SourceTypeReference srcType = factory.createType( EngineUtils.getShortName( type ) );

      if (srcGenType != null)
      {
         final SourceTypeArgument arg = factory.createTypeArgument( 0, srcGenType );
         srcType.getTypeArguments().add( arg );
      }

      return srcType;
   }


   /**
    *  Trims the array modifiers off the end of a name, otherwise unchanged.
    */
   public static String trimClass( String clazz )
   {
      if ( clazz != null )
      {
         // Cuts at the last '[' and trims whitespace on both sides. Example: " Foo [] " becomes
         // "Foo" and "String[]" becomes "String".
         clazz = clazz.trim();									// strip spaces
         final StringBuffer strBuf = new StringBuffer( clazz );

         for ( int i = strBuf.length( ) - 1; i >= 0; i-- )
         {
            // remove trailing "[]"
            if ( strBuf.charAt( i ) == '[' )
            {
               strBuf.setLength( i );
               break;
            }
         }

         return strBuf.toString().trim();							// strip any more spaces
      }

      // Null input returns null.
      return clazz;
   }


   /**
    *  Adds the interface to the implements list of the class, adds all the
    *  methods declared in the interface and implements the methods.  Also,
    *  adds the import to the class.
    *
    *  @param javaManager     The Oracle java manager which brings meta-data
    *                         to the IDE.
    *  @param srcClass        The class to add implements to.
    *  @param iface           The fully qualified name of the interface
    *                         to implement.
    *  @return true if interface added.
    *  @exception EngineException  Interface not found or not an interface.
    */
   public static boolean implementInterface ( final JavaManager javaManager, final SourceClass srcClass, final String iface )
   throws EngineException
   {
      return implementInterface( javaManager, srcClass, iface, null );
   }


   /**
    *  Adds the interface to the implements list of the class, adds all the
    *  methods declared in the interface and implements the methods.  Also,
    *  adds the import to the class.
    *
    *  @param javaManager     The Oracle java manager which brings meta-data
    *                         to the IDE.
    *  @param srcClass        The class to add implements to.
    *  @param iface           The fully qualified name of the interface
    *                         to implement.
    *  @param internalIgnoreException
    *                         Removes this exception from the methods'
    *                         signatures, if needed.
    *  @return true if interface added.
    *  @exception EngineException  Interface not found or not an interface.
    */
   public static boolean implementInterface ( final JavaManager javaManager, final SourceClass srcClass, final String iface, final String internalIgnoreException )
   throws EngineException
   {
      return EngineUtils.addOrImplementInterface( javaManager, srcClass, iface, internalIgnoreException, true );
   }


   /**
    *  Adds the interface to the class.
    *  Returns true if the interface was added, otherwise false.
    *
    *  @param javaManager     The Oracle java manager which brings meta-data
    *                         to the IDE.
    *  @param srcClass        The class to add implements to.
    *  @param iface           The fully qualified name of the interface
    *                         to implement.
    */
   public static boolean addInterface( final JavaManager javaManager, final SourceClass srcClass, final String iface )
   {
      boolean result = false;
      try
      {
          // The EngineException is swallowed. With implement false the interface checks are
          // skipped anyway, so the call returns true even for an unresolved name.
          result = EngineUtils.addOrImplementInterface( javaManager, srcClass, iface, null, false );
      }
      catch( EngineException ex )
      {}

      return result;
   }


   /**
    *  Adds the interface to the implements list of the class and
    *  (optionally) adds and implements the methods declared in the interface.
    *  Also, adds the import to the class.
    *
    *  @param javaManager     The Oracle java manager which brings meta-data
    *                         to the IDE.
    *  @param srcClass        The class to add implements to.
    *  @param iface           The fully qualified name of the interface
    *                         to implement.
    *  @param internalIgnoreException
    *                         Removes this exception from the methods'
    *                         signature, if needed.
    *  @param implement       Implement the methods.
    *  @return true if interface added.
    *  @exception EngineException  Error occurred, description in message.
    */
   public static boolean addOrImplementInterface ( final JavaManager javaManager, final SourceClass srcClass, final String iface, final String internalIgnoreException, boolean implement )
   throws EngineException
   {
      // The third argument is passed as -1.
      final JavaClass ifaceClass = getJavaClass( javaManager, iface, -1 );

      // The existence and kind checks apply only when implementing. A plain add accepts a name
      // that does not resolve and still adds it to the implements list.
      if (implement && ifaceClass == null )
         throw new EngineException( "Interface " + iface + " not found!" );

      if (implement && ifaceClass.isInterface( ) == false )
         throw new EngineException( "Class " + iface + " is not an interface!" );

      final SourceFile srcFile = srcClass.getOwningSourceFile( );
      final SourceFactory factory = srcFile.getFactory( );

      // addImport opens its own transaction if it needs one; the explicit call below covers the
      // implements edit.
      addImport( iface, srcFile );

      openTransaction( srcFile );

      srcClass.getSourceInterfaces().add( createType( factory, iface ) );

      if (implement)
      {
          // Add the methods of the added interface
          final List sourceMethods = srcClass.getSourceMethods( );
          // Only methods declared directly on the interface are generated. Methods inherited from
          // its super-interfaces are not added.
          final Iterator iter = ifaceClass.getDeclaredMethods( ).iterator( );
          while ( iter.hasNext( ) )
          {
             final JavaMethod meth = (JavaMethod) iter.next( );
             final MethodInfo mi = new MethodInfo( meth );

             if ( ModelUtil.hasLength( internalIgnoreException ) )
                mi.removeException( internalIgnoreException );

             // Forced to public, since a class cannot implement an interface method with narrower
             // access and still compile.
             mi.modifiers = Modifier.PUBLIC;

             sourceMethods.add( mi.createSourceMethod( srcFile, true ) );
          }

          // Both branches report true once the interface is added.
          return true;
      }
      else
          return true;
   }


   /**
    *  Adds a SourceAnnotation of type annoClass to srcElem with given
    *  exprs.  If srcElem already has an annotation of type annoClass,
    *  the new exprs are added to or replaced in the existing SourceAnnotation.
    *  If exprs are not specified, an empty annotation of type annoClass is
    *  created.
    *
    *  @param srcElem     The source element to which to add the annotation.
    *  @param annoClass   The fully qualified class of the annotation type.
    *  @param exprs       List of annotation expressions to append into the annotation.
    *                     A null value is acceptable.
    */
   public static void addAnnotation( final SourceElement srcElem, final String annoClass, final List exprs )
   {
       // Find any existing annotation
      final Collection srcAnnos = _getSourceAnnotations(srcElem);
      // Matching uses the resolved qualified type name. An annotation whose compiled object or
      // type cannot be resolved is treated as absent.
      SourceAnnotation srcAnno  = _findSourceAnnotation(annoClass, srcAnnos);

      final SourceFile srcFile = srcElem.getOwningSourceFile();
      final SourceFactory factory = srcFile.getFactory();

      // The transaction is opened up front, before knowing whether anything will change.
      openTransaction( srcFile );

      // Number of expressions to add
      final int exprLen = exprs == null ? 0 : exprs.size();

      // Special case when handling existing annotation and expr list is non-empty
      if ( exprLen > 0 )
      {
         if ( srcAnno != null )
         {
            SourceListExpression exprList = srcAnno.getArgumentList();

            if ( exprList != null )
            {
                // Get the existing list expressions
                final List annoChildren = exprList.getOperands();

                // Now look to see if the new expr exists already
                final Iterator newExprIter = exprs.iterator();

                // Merges new expressions into the existing argument list. Each new expression is
                // matched by its attribute name, which is the text before '=' or the whole text if
                // there is no '='. A match replaces the old operand and anything else is appended.
                // Example: existing @A(x=1) with exprs ["x=2", "y=3"] becomes @A(x=2, y=3).
                newExprLoop: while ( newExprIter.hasNext() )
                {
                    // Get the attr name and value for the new expression we want to add
                    final String newExpr = ((String) newExprIter.next()).trim();
                    final int index = newExpr.indexOf('=');
                    final String newAttr = ( index > 0 ) ? newExpr.substring( 0, index ).trim() : newExpr;

                    // Check the old list for any existing matches
                    final Iterator childIter = annoChildren.iterator();

                    while ( childIter.hasNext() )
                    {
                        final SourceExpression childExpr = (SourceExpression) childIter.next();
                        // The first operand is taken to be the attribute name of a name=value
                        // pair.
                        final String attr = childExpr.getFirstOperand().getText().trim();

                        // if we found it, replace the old expr
                        if (newAttr.equals(attr))
                        {
                            childExpr.replaceSelf(factory.createExpressionFromText(newExpr));
                            continue newExprLoop;
                        }
                    }
                    // otherwise, just add it to the end
                    annoChildren.add(factory.createExpressionFromText(newExpr));
                }
                return;
            }
            else // The annotation currently has no expression list, so we'll simply replace it
            {
                // Now replace any existing expression with the new one
                final SourceExpression[] srcExprs = new SourceExpression[ exprLen ];

                for ( int i=0; i<exprLen; i++ )
                {
                    final String expr = (String) exprs.get( i );
                    srcExprs[i] = factory.createExpression( expr );
                }

                exprList = factory.createArgumentList( srcExprs );

                // Without an argument list, the old annotation is removed and a new one is built
                // carrying all of the new expressions.
                srcAnno.removeSelf( );

                EngineUtils.addImport( annoClass, srcFile );

                if (srcExprs.length > 0)
                    srcAnnos.add( factory.createAnnotation( EngineUtils.getShortName( annoClass ), factory.createExpressionList( srcExprs )) );
                else
                    srcAnnos.add( factory.createAnnotation( EngineUtils.getShortName( annoClass )) );
                return;
            }
         }
         else // adding a new annotation with the exprs
         {
            final SourceExpression[] srcExprs = new SourceExpression[ exprLen ];
            for ( int i=0; i<exprLen; i++ )
            {
                final String expr = (String) exprs.get( i );
                srcExprs[i] = factory.createExpression( expr );
            }

            EngineUtils.addImport( annoClass, srcFile );

            if (srcExprs.length > 0)
              srcAnnos.add( factory.createAnnotation( EngineUtils.getShortName( annoClass ), factory.createArgumentList( srcExprs )) );
          else
             srcAnnos.add( factory.createAnnotation( EngineUtils.getShortName( annoClass )) );
            return;
         }
      }
      else
      {
         // We may have to add an annotation even if none was passed in
         if ( srcAnno == null )
         {
            EngineUtils.addImport( annoClass, srcFile );
            srcAnnos.add( factory.createAnnotation( EngineUtils.getShortName( annoClass )) );
         }

         // Otherwise we have nothing to do here
      }
   }


   private static SourceAnnotation _findSourceAnnotation(String annoClass, Collection srcAnnos)
   {
        // Find any existing annotation
      SourceAnnotation srcAnno  = null;

      if ( srcAnnos != null )
      {
         final Iterator iter = srcAnnos.iterator();

         while ( iter.hasNext( ) )
         {
            final SourceAnnotation sa = (SourceAnnotation) iter.next( );
            // The compiled object or its resolved type may be null; such annotations are skipped
            // rather than matched.
            final JavaAnnotation ja = (JavaAnnotation) sa.getCompiledObject();
            final JavaType annoType = ja != null ? ja.getResolvedType() : null;

            if ( annoType != null )
            {
               if ( annoClass.equals( annoType.getQualifiedName() ) )
               {
                  srcAnno = sa;
                  break;
               }
            }
         }
      }

      return srcAnno;
   }


   private static Collection _getSourceAnnotations(SourceElement srcElem)
   {
       Collection srcAnnos = null;

       Class c = sourceMethodClass;
       if (c == null)
          c = sourceMethodClass = EngineUtils.classForName("oracle.javatools.parser.java.v2.model.SourceMethod");

       // isAssignableFrom here has the effect of instanceof. The specific source types are tested
       // before the general JavaHasAnnotations. addAnnotation adds directly to the collection
       // returned from here.
       if ( c.isAssignableFrom( srcElem.getClass() ) )
       {
          srcAnnos = ((SourceMethod) srcElem).getSourceAnnotations();
          return srcAnnos;
       }

       c = sourceClassClass;
       if (c == null)
          c = sourceClassClass = EngineUtils.classForName("oracle.javatools.parser.java.v2.model.SourceClass");

       if ( c.isAssignableFrom( srcElem.getClass() ) )
       {
          srcAnnos = ((SourceClass) srcElem).getSourceAnnotations();
          return srcAnnos;
       }

       c = sourceFieldVariableClass;
       if (c == null)
          c = sourceFieldVariableClass = EngineUtils.classForName("oracle.javatools.parser.java.v2.model.SourceFieldVariable");

       if ( c.isAssignableFrom( srcElem.getClass() ) )
       {
          srcAnnos = ((SourceFieldVariable) srcElem).getSourceAnnotations();
          return srcAnnos;
       }

       c = javaHasAnnotationsClass;
       if (c == null)
          c = javaHasAnnotationsClass = EngineUtils.classForName("oracle.javatools.parser.java.v2.model.JavaHasAnnotations");

       if ( c.isAssignableFrom( srcElem.getClass() ) )
       {
          srcAnnos = ((JavaHasAnnotations) srcElem).getAnnotations( );
          return srcAnnos;
       }

       // Null when srcElem is none of the handled types.
       return srcAnnos;
   }


   /**
    *  Returns the attribute from the specified annotation,
    *  or defaultValue if not found.
    *
    *  @param srcElem     The source element whose annotations get searched.
    *  @param annoClass   The fully qualified class of the annotation type.
    *  @param attrName    The name of the annotation attribute to return.
    *  @param defaultValue  Value returned if the attribute isn't set.
    */
   public static String getAnnotationAttr( SourceElement srcElem, String annoClass,
                                           String attrName, String defaultValue )
   {
       final Collection srcAnnos = _getSourceAnnotations(srcElem);
       SourceAnnotation srcAnno = _findSourceAnnotation(annoClass, srcAnnos);
       return getAnnotationAttr(srcAnno, attrName, defaultValue);
   }


   /**
    *  Returns the attribute from the specified annotation,
    *  or defaultValue if not found.
    *
    *  @param srcAnno  The source annotation to search.
    *  @param attrName  The name of the annotation attribute to return.
    *  @param defaultValue  Value returned if the attribute isn't set.
    */
   public static String getAnnotationAttr( SourceAnnotation srcAnno, String attrName, String defaultValue )
   {
      if ( srcAnno != null )
      {
         final SourceListExpression exprList = srcAnno.getArgumentList();

         if ( exprList != null )
         {
             final List annoChildren = exprList.getOperands();

             for ( Iterator childIter = annoChildren.iterator(); childIter.hasNext();)
             {
                 final SourceExpression childExpr = (SourceExpression) childIter.next();

                 // A child matches only when it has a value operand, so a bare @A("x") has no
                 // named attribute to return. The value comes back as its source text.
                 if ( attrName.equals(childExpr.getOperandAt(0).getText()) && childExpr.getOperandCount() > 1)
                     return childExpr.getOperandAt(1).getText();
             }
         }
       }

      return defaultValue;
   }


   /**
    *  Returns the SourceAnnotation of type annoClass.
    *
    *  @param srcElem     The source element to get the annotation from.
    *  @param annoClass   The fully qualified class of the annotation type.
    */
   public static SourceAnnotation getAnnotation( final SourceElement srcElem, String annoClass )
   {
       final Collection srcAnnos = _getSourceAnnotations(srcElem);
       return _findSourceAnnotation(annoClass, srcAnnos);
   }


   /**
    *  Creates a try-catch clause in the code block and returns a new block
    *  to insert the the original (covered) statements into.  The generated
    *  try-catch clause will print stack traces for the exceptions by default.
    *
    *  @param  srcFile  Source file where the code block can be found.
    *  @param  factory  Source factory from which to create the new Jdev
    *                   elements.
    *  @param  codeBlock The original code block, to which the caller needs
    *                   to add statements.
    *  @param  exceptions The fully-qualified names of the exceptions taken
    *                   from the original code block statments.
    */
   public static SourceBlock createTryCatchClause( final SourceFile srcFile, final SourceFactory factory,
                                                   final SourceBlock codeBlock, final String[] exceptions )
   {
      // Create the block to hold the covered statements
      final SourceBlock tryBlock = factory.createBlock( );
      // exceptions must be non-empty. The first name becomes the try statement's own catch, and
      // the rest are appended as extra catch clauses, each naming its variable "e" in its own
      // scope.
      EngineUtils.addImport( exceptions[0], srcFile );

      // Create the catch block printing the stack trace
      SourceBlock catchBlock = factory.createBlock( new SourceElement[]{ factory.createStatement( "e.printStackTrace();" ) } );
      // The try block starts empty; the caller fills the returned block afterwards.
      final SourceTryStatement tryStmt = factory.createTryCatchStatement( factory.createBlockStatement( tryBlock ), factory.createLocalVariable( factory.createType( exceptions[0] ), "e" ), factory.createBlockStatement( catchBlock ) );

      // Create catch  statements for any other prospective exceptions
      for ( int i=1; i<exceptions.length; i++ )
      {
         // Add the exception as a catch clause
         EngineUtils.addImport( exceptions[i], srcFile );
         catchBlock = factory.createBlock( new SourceElement[]{ factory.createStatement( "e.printStackTrace();" ) } );
         tryStmt.getCatchClauses().add( factory.createCatchClause( factory.createLocalVariable( factory.createType( exceptions[i] ), "e" ), factory.createBlockStatement( catchBlock ) ) );
      }

      // Now add the try-catch to the original block
      codeBlock.getCodeElements().add( tryStmt );

      // When we return the try-block, the original statements will get added
      return tryBlock;
   }


   /**
    *  Returns the package portion, if any; same as getPackage.
    *
    *  @param  fullName   Fully qualified class name.
    */
   public static final String getPackageFromFullClassName( final String fullName )
   {
      return getPackage(fullName);
   }


   /**
    *  Returns the open transaction, or creates a new transaction.
    *
    *  @param srcFile           Source file whose transaction to return.
    */
   public static SourceTransaction openTransaction( final SourceFile srcFile )
   {
      // An already open transaction is reused, so several edits on the same file join one
      // transaction.
      SourceTransaction trans = srcFile.getTransaction( );

      if (trans == null)
         trans = srcFile.beginTransaction( );

      return trans;
   }


   /**
    *  Creates a new save point in the transaction.
    *
    *  @param srcFile           Source file whose transaction gets the
    *                           save point.
    */
   public static SourceSavepoint createSavepoint( final SourceFile srcFile )
   {
       return openTransaction( srcFile ).savepoint( );
   }


   /**
    *  Checks for the Java attribute.
    *
    *  @param modifiers       attribute value to evaluate
    */
   public static boolean isPublic( final int modifiers )
   {
    // Plain bit tests; for PUBLIC | STATIC, isPublic is true and isFinal false.
    return ( ( modifiers & Modifier.PUBLIC ) != 0 );
   }


   /**
    *  Checks for the Java attribute.
    *
    *  @param modifiers       attribute value to evaluate
    */
   public static boolean isPrivate( final int modifiers )
   {
    return ( ( modifiers & Modifier.PRIVATE ) != 0 );
   }


   /**
    *  Checks for the Java attribute.
    *
    *  @param modifiers       attribute value to evaluate
    */
   public static boolean isProtected( final int modifiers )
   {
    return ( ( modifiers & Modifier.PROTECTED ) != 0 );
   }


   /**
    *  Checks for the Java attribute.
    *
    *  @param modifiers       attribute value to evaluate
    */
   public static boolean isAbstract( final int modifiers )
   {
    return ( ( modifiers & Modifier.ABSTRACT ) != 0 );
   }


   /**
    *  Checks for the Java attribute.
    *
    *  @param modifiers       attribute value to evaluate
    */
   public static boolean isNative( final int modifiers )
   {
    return ( ( modifiers & Modifier.NATIVE ) != 0 );
   }


   /**
    *  Checks for the Java attribute.
    *
    *  @param modifiers       attribute value to evaluate
    */
   public static boolean isFinal( final int modifiers )
   {
    return ( ( modifiers & Modifier.FINAL ) != 0 );
   }



   /**
    * void has no entry. Lookups are exact string matches, so wrapper names must be fully
    * qualified.
    */
   private static String[][] primitiveTypeMap =
   {
      { "boolean",  "java.lang.Boolean" },
      { "byte",     "java.lang.Byte" },
      { "char",     "java.lang.Character" },
      { "double",   "java.lang.Double" },
      { "float",    "java.lang.Float" },
      { "int",      "java.lang.Integer" },
      { "long",     "java.lang.Long" },
      { "short",    "java.lang.Short" }
   };


   /**
    *  Attempts to find the primitive type corresponding to the given wrapper class.
    *
    *  @param type  The fully qualified name of the wrapper class to look up.
    *  @return    The name of the primitive type, otherwise null.
    */
   public static String getPrimitiveFromClass( final String type )
   {
      for ( int i=0; i<primitiveTypeMap.length; i++ )
         if ( type.equals( primitiveTypeMap[i][1] ) )
            return primitiveTypeMap[i][0];

      return null;
   }


   /**
    *  Attempts to find the primitive object type corresponding to the given type.
    *
    *  @param type  The name of the primitive type to look up.
    *  @return    If type is a primitive, the class of the primitive object type, otherwise null.
    */
   public static String getClassFromPrimitive( final String type )
   {
      for ( int i=0; i<primitiveTypeMap.length; i++ )
         if ( type.equals( primitiveTypeMap[i][0] ) )
            return primitiveTypeMap[i][1];

      return null;
   }


   /**
    *  Determines if a file exists for the given arguments.
    *
    *  @param project         project to which the the file is a part.
    *  @param packageName     package in which the file should be found.
    *  @param className       base name of the file (without extension).
    */
   public static boolean fileExists( final Project project, final String packageName,
                                     final String className )
   {
      // A node already known to the project counts even when no file exists on disk.
      final URL url = makeFileURL( project, packageName, className + ".java" );
      final Node newNode = NodeFactory.findInFolder( project, url );

      if ( newNode != null )
         return true;

      return URLFileSystem.exists( url );
   }


   /**
    *  Returns the string with the first character capitalized.
    *
    *  @param propertyName    String to be capitalized.
    */
   public static String capitalize( String propertyName )
   {
       // propertyName must be non-empty, or chars[0] throws. Example: "name" becomes "Name".
       final char[] chars = propertyName.toCharArray();

       chars[0] = Character.toUpperCase(chars[0]);

       return new String(chars);
   }


   /**
    *  Returns the get/is method name for the specified property,
    *  or the property name itself if no type is given.
    *
    *  @param propertyName    Property to make the get/is method name for.
    *  @param type            Type of the property.
    */
   public static String makeReaderName(String propertyName, String type)
   {
       // A null type returns the property name unchanged.
       type =  type != null ? EngineUtils.getShortName( type ) : type;
       if (type == null)
          return propertyName;
       // The comparison ignores case on the short name, so both "boolean" and "java.lang.Boolean"
       // give "is". Example: ("active", "java.lang.Boolean") gives "isActive".
       return "boolean".equals( type.toLowerCase() ) ? "is" + capitalize(propertyName) : "get" + capitalize(propertyName);
   }

   /**
    *  Returns the get method name for the specified property.
    *
    *  @param propertyName    Property to make the reader method name for.
    */
   public static String makeReaderName(String propertyName)
   {
       return "get" + capitalize(propertyName);
   }



   /**
    *  Returns the set method name for the specified property.
    *
    *  @param propertyName    Property to make the writer method name for.
    */
   public static String makeWriterName(String propertyName)
   {
       return "set" + capitalize(propertyName);
   }


   /**
    *  Finds or creates the node for the specified file and adds it to the
    *  project; returns null on failure.
    *
    *  @param project            project to which the the file is a part.
    *  @param packageName        package in which the file should be found.
    *  @param fileName           name of the file.
    */
   public static Node createNode( final Project project, final String packageName,
                                  final String fileName )
   {
      final URL url = makeFileURL( project, packageName, fileName );

      try
      {
        final Node node = NodeFactory.findOrCreate( url );

        // The node is added to the project so it shows there.
        if ( node != null )
          project.add(node, true); // Ensure the new node displays in project

        return node;
      }
      catch( Exception e )
      {
        // Any failure to find or create the node is reported as null.
        return null;
      }
    }


   /**
    *  Returns a file name, absolute and in
    *  platform format, for the specified file.
    *
    *  @param project            project to which the the file is a part.
    *  @param packageName        package in which the file should be found.
    *  @param fileName           name of the file.
    */
   public static String makeFilePath( final Project project, final String packageName,
                                      final String fileName )
   {
      final URL url = makeFileURL( project, packageName, fileName );
      return URLFileSystem.getPlatformPathName( url );
   }


   /**
    *  Returns a file URL for the specified file.
    *
    *  @param project            project to which the the file is a part.
    *  @param pkgName            package in which the file should be found.
    *  @param fileName           name of the file.
    */
   public static URL makeFileURL( final Project project, final String pkgName,
                                  final String fileName )
   {
      final URL baseURL = JProjectUtil.getProjectBasePath( project );
      // Paths are relative to the project base path, not a source path entry. Example: package
      // "com.x" and "Foo.java" give base/com/x/Foo.java.
      final URL dir = ( pkgName != null ) && ( pkgName.length( ) > 0 ) ? URLFactory.newDirURL( baseURL, pkgName.replace( '.', '/' ) ) : baseURL;
      return URLFactory.newURL( dir, fileName );
   }


   /**
    * Lazily filled caches for classForName lookups, shared by all callers.
    */
   private static Class sourceMethodClass;

   private static Class sourceClassClass;

   private static Class sourceFieldVariableClass;

   private static Class javaHasAnnotationsClass;

   private static Class javaSourceNodeClass;

   private static Class javaClassNodeClass;

   private static Class doubleClass;

   private static Class longClass;

   private static Class floatClass;

   private static Class timestampClass;

   private static Class stringClass;

   /**
    * The checked ClassNotFoundException becomes NoClassDefFoundError, so callers need not declare
    * it.
    */
   static Class classForName(final String className)
   {
      try
      {
          return Class.forName(className);
      }
      catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
   }
}
