package oracle.jdevimpl.refactoring.util;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;

public class RichBuffer implements Transferable
{

  /**
   * Constructs a RichBuffer with the contents of the Region specified by the
   * given start and end offsets inside the given SourceFile.
   * 
   * @param sourceFile The SourceFile whose contents are desired.
   * @param from The desired region's starting offset in the given SourceFile.
   * @param to The desired region's ending offset in the given SourceFile.
   */
  public static RichBuffer createJotRichBuffer( SourceFile sourceFile,
                                                int from,
                                                int to )
  {
    URL u = sourceFile.getURL();
    TextNode tn = (TextNode)NodeFactory.find( u );
    TextBuffer textBuffer = tn.acquireTextBuffer();
    String text;
    try
    {
      // The region is [from, to), so from must not exceed to.
      text = textBuffer.getString( from, to - from );
    }
    finally
    {
      tn.releaseTextBuffer();
    }
    String[] fqClassNames;
    // If the selection already carries its own imports or package statement, no import list is
    // collected for it.
    if( containsImportsOrPackageDirective( sourceFile, from, to ) )
    {
      fqClassNames = new String[] {};
    }
    else
    {
      fqClassNames = RichBuffer.getNecessaryImports( sourceFile, from, to );
    }
    final RichBuffer jotRichBuffer = new RichBuffer( text, fqClassNames );
    jotRichBuffer.setText( text );
    return jotRichBuffer;
  }

  /**
   * Determines whether the selected region in the compilation unit represented
   * by the context <code>sourceFile</code> contains an import declaration
   * or a package statement at top-level.
   *
   * @param sourceFile The compilation unit to inspect.
   * @param from The region's starting offset.
   * @param to The region's ending offset.
   * @return <code>true</code> if one or more import declarations
   * or a package statement are present on top-level.
   * <code>false</code> otherwise.
   */
  private static boolean containsImportsOrPackageDirective( final SourceFile sourceFile, 
                                                            final int from, 
                                                            final int to )
  {
    // Records the first import or package declaration lying wholly inside [from, to] and stops the
    // walk. A non-null user data value means one was found.
    Visitor visitor = new Visitor()
    {        
        private void checkEl( SourceElement el )
        {
          if( from <= el.getStartOffset() && el.getEndOffset() <= to )
          {
            setUserData( el );
            cancel();
          }
        }
        
        protected void whenEnterClass( SourceClass sourceClass )
        {
          //Only need to inspect top-levels!!
          skipChildren();
        }

        protected void whenEnterImportDeclaration( SourceImport el )
        {
          checkEl(el);
        }
        
        protected void whenEnterPackageDeclaration( SourcePackage el )
        {
          checkEl(el);          
        }
    };
    visitor.visit( sourceFile );
    return visitor.getUserData() != null;
  }

  /**
   * @return A String [] list containing the sorted unique Strings with the 
   * Fully-Qualified class names required as imports for this RichBuffer.
   * It does not consider imports for classes defined within the code as
   * this is not useful for a RichBuffer.
   * Summary: no duplicates; no imports for classes defined within the buffer.
   */
  public static String[] getNecessaryImports(SourceFile sourceFile, 
                                             int from,
                                             int to) 
  {
    return extractImports(sourceFile, from, to);
  }

  /**
   * Collects referenced types whose names lie wholly inside [from, to]. Types declared in the
   * region, types in java.lang, primitives and names written out fully qualified are all left out.
   * The result is sorted so its order is stable.
   */
  private static String[] extractImports(SourceElement sourceElement, final int from, final int to) 
  {        
    final HashSet foundClasses = new HashSet();
    final HashSet foundDeclarations = new HashSet();       

    new Visitor() 
    {
      private void addSourceType( SourceTypeReference sourceType ) 
      {
        SourceName nameElement = sourceType.getNameElement();
        
        if( nameElement != null )
        {
          //Only process 'isolated' elements...
          if( from <= nameElement.getStartOffset() && nameElement.getEndOffset() <= to )
          {
            JavaType resolvedType = sourceType.getResolvedType();
            if( resolvedType != null ) 
            {
              String importName = resolvedType.getRawName();
              if( foundClasses.contains(importName) ) return;
              
              String packageName = resolvedType.getPackageName();                        
              // A reference is skipped only when it is written fully qualified and lies in a named
              // package. A simple name, a name whose text differs from the raw name, or a
              // default-package type still needs adding.
              if( importName.indexOf('.') == -1 
                  || !importName.equals( sourceType.getText() ) 
                  || packageName.equals("") 
                )
              {
                addJavaType( resolvedType );
              }
            }                
          }          
        }
      }

      private void addJavaType( JavaType resolvedType ) 
      {            
        // Strips array dimensions, so int[][] ends as a primitive and String[] ends as String.
        while( resolvedType != null && resolvedType.isArray() ) 
        {
          resolvedType = resolvedType.getComponentType();
        }
        if( resolvedType != null && !resolvedType.isPrimitive() ) 
        {
          if( !resolvedType.getPackageName().equals("java.lang") ) 
          {
            String importName;
            JavaClass jc = resolvedType.getOwningClass();
            if( jc != null ) 
            {
              JavaClass owner = jc.getOwningClass();
              // A nested type is imported through its outermost class. For a.b.Outer.Inner.Deep
              // the name recorded is a.b.Outer.
              while( owner != null ) 
              {
                jc = owner;
                owner = jc.getOwningClass();
              }
              importName = jc.getRawName();
            } 
            else 
            {
              importName = resolvedType.getRawName();
              if( foundClasses.contains(importName) ) return; 
              
              // Skip classes that are not the primary class of their source file
              JavaClass clazz = resolvedType.getTypeErasure();
              // A top-level source class that is not its file's primary class is never recorded.
              if (clazz instanceof SourceClass) 
              {
                JavaClass mainClass = ((SourceClass)clazz).getOwningSourceFile().getPrimaryClass();
                if( !mainClass.equals(clazz) ) 
                {
                  return;
                }
              }
            }
            foundClasses.add( importName );
          }
        }
      }
      
      protected void whenEnterDotExpression (SourceDotExpression sourceDotExpression) 
      {
        if( from <= sourceDotExpression.getStartOffset() && sourceDotExpression.getEndOffset() <= to ) 
        {
          String txt = sourceDotExpression.getText();
          JavaHasType tp = sourceDotExpression.getResolvedObject();
          if( tp != null ) 
          {
            // 3 is the class kind
            if( tp.getElementKind() != 3 ) return;
            
            JavaType jt = sourceDotExpression.getResolvedType();
            // Only adds the type when the dotted text is not already its fully qualified name.
            if( jt != null 
                && jt.getElementKind() == 3 
                && !jt.getQualifiedName().equals(txt)
              ) 
            {
              addJavaType( jt );
            }
          }
        } 
      }

      protected void whenEnterName( SourceName sourceName )
      {
        if( from <= sourceName.getStartOffset() && sourceName.getEndOffset() <= to )
        {
          SourceElement parent = sourceName.getParent();
          // The cast relies on symbol kind 3 meaning the parent is a SourceClass declaration.
          if( parent != null && parent.getSymbolKind() == 3 )
          {
            SourceClass sc = (SourceClass)parent;
            String qualifiedName = sc.getQualifiedName();
            foundClasses.add( qualifiedName );
          }          
        }
      }
             
      protected void whenEnterSimpleNameExpression(SourceSimpleNameExpression sourceSimpleNameExpression) 
      {
        if( from <= sourceSimpleNameExpression.getStartOffset() 
            && sourceSimpleNameExpression.getEndOffset() <= to 
          ) 
        {
          String txt = sourceSimpleNameExpression.getText();
          JavaHasType tp = sourceSimpleNameExpression.getResolvedObject();
          if( tp != null ) 
          {
            if( tp.getElementKind() != 3 ) return;
            JavaType jt = sourceSimpleNameExpression.getResolvedType();
            if( jt != null && jt.getElementKind() == 3 ) 
            {
              String qualifiedName = jt.getQualifiedName();
              if( foundClasses.contains(qualifiedName) ) return;
              
              // A simple name whose text equals the qualified name needs no import.
              if( qualifiedName.equals(txt) ) return;
              {
                addJavaType( jt );
              }
            }
          }
        }
      }

      protected void whenEnterClass( SourceClass sourceClass )
      {
        // A class counts as declared in the region when its header, from its start up to the
        // body's opening, lies inside [from, to]. The body does not need to be selected.
        if( from <= sourceClass.getStartOffset() ) 
        {
          int end;
          SourceElement blk = sourceClass.getSourceBody();
          if( blk != null )
          {
            end = blk.getStartOffset();
          }
          else
          {
            end = sourceClass.getEndOffset();
          }
          if( end <= to )
          {
            foundDeclarations.add( sourceClass.getQualifiedName() );
          }
        }
      }

      protected void whenEnterTypeRef(SourceTypeReference sourceType) 
      {
        addSourceType(sourceType);        
      }                      
    }.visit( sourceElement );

    // Types declared inside the region are dropped here, whichever visitor callback recorded them.
    foundClasses.removeAll(foundDeclarations);
    String[] fqClassNames = (String[])foundClasses.toArray(new String[foundClasses.size()]);
    Arrays.sort(fqClassNames);
    return fqClassNames;
  }

  /**
   * Creates and returns a new RichBuffer with the given contents and
   * import list.
   * @param text A refactored version of some original Java source code.
   * @param fqClassNames A list containing the current Fully-Qualified
   * class names required as imports for this RichBuffer
   */
  private RichBuffer( String text,
                      String[] fqClassNames )
  {
    _text = text;
    _fqClassNames = fqClassNames;
  }

  /**
   * Prints this RichBuffer to System.out.
   */
  private void dump()
  {
    String[] fqClassNames = getFQClassNames();
    for( int i = 0; i < fqClassNames.length; i++ )
    {
      String fqClassName = fqClassNames[i];
      System.out.println( "import " + fqClassName + ";" );
    }
    System.out.print( "\n\n" );
    System.out.println( _text );
  }

  /**
   * Returns the desired text for this RichBuffer.
   * @return The desired text for this RichBuffer.
   */
  public String getText()
  {
    return _text;
  }

  /**
   * Sets the text contents of this RichBuffer to the given text.
   * @param text The text contents of this RichBuffer.
   */
  public void setText( String text )
  {
    _text = text;
  }

  /**
   * The fully-qualified class names required as imports for this RichBuffer.
   * @return The fully-qualified class names required as imports for this RichBuffer.
   */
  public String[] getFQClassNames()
  {
    // Returns the stored array itself, so changes made by the caller change this buffer's list.
    return _fqClassNames;
  }

  /**
   * Answers a new String array with the fully-qualified names of
   * classes/interfaces of this RichBuffer that are not yet imported
   * by the given SourceFile.
   * @param sourceFile The target SourceFile.
   * @return A possibly empty String[].
   */
  public String[] getMissingImports(SourceFile sourceFile)
  {
    String[] fqClassNames = getFQClassNames();
    return getMissingImports( sourceFile, fqClassNames );
  }

  /**
   * Answers a new String array with those of the given fully-qualified
   * class names that are neither imported by the given SourceFile
   * (directly or by package wildcard) nor in its package.
   * @param sourceFile The target SourceFile.
   * @param fqClassNames The fully-qualified class names to check.
   * @return A possibly empty String[].
   */
  public static String[] getMissingImports( SourceFile sourceFile,
                                             String[] fqClassNames )
  {
    String[] missingImports;
    ArrayList missingImportsList = new ArrayList();

    {
      Collection imports = sourceFile.getSourceImports();
      HashSet existingImports = new HashSet( imports.size() );
      for( Iterator i = imports.iterator(); i.hasNext(); )
      {
        SourceImport sourceImport = (SourceImport)i.next();
        String name = sourceImport.getName();
        existingImports.add( name );
      }
      String sourcePackage = sourceFile.getPackageName();
      for( int i = 0; i < fqClassNames.length; i++ )
      {
        final String fqClassName = fqClassNames[i];
        if( !existingImports.contains( fqClassName ) )
        {
          // A name without a dot is in the default package and is never reported as missing.
          int lastDot = fqClassName.lastIndexOf( '.' );
          if( lastDot != -1 )
          {
            String pkg = fqClassName.substring( 0, lastDot );
            String pkgDotStar = pkg + ".*";
            // For "a.b.C", the name is missing unless "a.b.C" or "a.b.*" is imported, or the file
            // itself is in package "a.b".
            if( !existingImports.contains( pkgDotStar ) && !sourcePackage.equals( pkg ) )
            {
                missingImportsList.add( fqClassName );
            }
          }
        }
      }
    }

    missingImports = (String[])missingImportsList.toArray(new String[missingImportsList.size()]);
    return missingImports;
  }



  /**
   * Adds to toImport every needed name that resolves to a class outside the file's package and
   * java.lang, then removes those already covered by an existing import. Returns the offset where
   * new imports go: the end of the last import's line, otherwise the end of the package
   * statement's line, otherwise 0. Entries already in toImport are kept, and only single-type
   * imports can remove them.
   */
  public static int getAddedImports( BasicDocument document,
                                     String[] needImports, 
                                     SourceFile sourceFile,
                                     HashSet toImport )
  {
    final Collection importsCo = sourceFile.getSourceImports();
    final String curPack = sourceFile.getPackageName();
    
    JavaProvider mgr = sourceFile.getProvider();
    String pImport[] = new String[needImports.length];
    String iName, pName, needImport;
    JavaClass cls;
    
    if( mgr != null )
    {
      for( int i = 0; i < needImports.length; i++ )
      {// So we do not import package in which file resides
        needImport = needImports[i];
        // An unresolved name leaves a null slot in pImport. That slot never matches a wildcard
        // package, and the name is never added.
        cls = mgr.getClass( needImport );
        if( cls != null )
        {
          pImport[i] = cls.getPackageName();
          if( !curPack.equals( pImport[i] ) && !"java.lang".equals( pImport[i] ) )
          {
            toImport.add( needImport );
          }
        }
      }
    }

    int newImportInsertionPoint;
    LineMap lineMap = document.getLineMap();
    if( !importsCo.isEmpty() )
    {
      SourceImport[] imports = (SourceImport[])importsCo.toArray(new SourceImport[importsCo.size()]);
      SourceImport sourceImport;
      for( int i = 0; i < imports.length; i++ )
      {
        sourceImport = imports[i];
        iName = sourceImport.getName();

        if( iName.endsWith( "*" ) )
        { // Package imported
          // "a.b.*" gives the package "a.b".
          pName = iName.substring( 0, iName.lastIndexOf( '.' ) );
          for( int j = 0; j < pImport.length; j++ )
          {
            if( pName.equals( pImport[j] ) )
            {
              // package already imported
              toImport.remove( needImports[j] );
            }
          }
        }
        else
        {
          toImport.remove( iName );
        }
      }

      SourceImport lastImport = imports[imports.length - 1];
      int endOffset = lastImport.getEndOffset();
      int lineFromOffset = lineMap.getLineFromOffset( endOffset );
      newImportInsertionPoint = lineMap.getLineEndOffset( lineFromOffset );
    }else
    {
      SourcePackage packageStatement = sourceFile.getSourcePackage();
      if( packageStatement != null )
      {
        int endOffset = packageStatement.getEndOffset();
        int lineFromOffset = lineMap.getLineFromOffset( endOffset );
        newImportInsertionPoint = lineMap.getLineEndOffset( lineFromOffset );
      }else
      {
        newImportInsertionPoint = 0;
      }
    }
    return newImportInsertionPoint;

  }
  // Transferable interface methods ----------------------------

    /**
     * This transferable supports the DataFlavor returned by
     * <code>RichBuffer.FLAVOR</code> and the string flavor.
     */
    public DataFlavor[] getTransferDataFlavors() {
        // Ordered by preference, with FLAVOR first; the string flavor carries only the text and
        // none of the imports.
        return _flavors;
    }


    public boolean isDataFlavorSupported( DataFlavor flavor ) {
        return FLAVOR.equals( flavor ) || flavor.equals(
                                        DataFlavor.stringFlavor );
    }


    public Object getTransferData( DataFlavor flavor )
        throws UnsupportedFlavorException, IOException {
        // Within one JVM this hands over this same instance, not a copy.
        if ( FLAVOR.equals( flavor ) )
            return this;
        if ( flavor.equals( DataFlavor.stringFlavor ) )
            return _text;
        throw new UnsupportedFlavorException( flavor );
    }

    /** The DataFlavor for this implementation. */
    public static final DataFlavor FLAVOR =
                    new DataFlavor(
                        "application/x-java-jvm-local-objectref; class="
                        + RichBuffer.class.getName(), "Java Code" );

    private static final DataFlavor[] _flavors =
        new DataFlavor[] { FLAVOR, DataFlavor.stringFlavor };

  private String _text;
  private String[] _fqClassNames;
}
