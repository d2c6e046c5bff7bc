/*
 * Generates a JSP tag handler Java source file in the project and registers the matching tag in
 * the TLD of the context node. create() gets a unique file from TagUtils, adds the imports, class
 * and superclass, and has the TlTag add its methods, all in one source transaction. It then adds a
 * Tag to the taglib and passes it to addTagsToNode, which attaches the Java node to the TLD node
 * and project, saves both and opens an editor. createTagClass instead leaves its transaction open
 * in _transaction, for the caller to end with commitTransaction or abortTransaction. The _node
 * field links these steps: it is read from _utils right after getUniqueFile and used later by
 * addTagsToNode.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.Icon;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

final class TagBuilder
{

  /**
   * setTag must run before getImports and getModel, which both dereference getTag().
   */
  public TagBuilder(final Context ctx, final TlTag tag)
  {
    setContext(ctx);
    setTag(tag);
    _imports = getImports();
    _tag     = getTag();
    _model   = getModel();
  }

  /**
   * Leaves tag, model and imports null, so create() and _setTagProperties cannot be used with an
   * instance built this way.
   */
  public TagBuilder(final Context ctx)
  {
    setContext(ctx);
  }


  /**
   * Returns null when getUniqueFile returns null; otherwise the class is built inside a
   * transaction that this method never commits, so commitTransaction or abortTransaction must
   * follow.
   */
  public SourceClass createTagClass(final String[] imports, final String tagClass, final String packageName, boolean extendFlagBoolean , final String tldClass , boolean useTryCatchFinally ) 
  {
 
    final Project            prj      = _ctx .getProject();
    final JavaManager        mgr      = JavaManager.getJavaManager(prj);

    // find  or create a unique name for the source
    final SourceFile  jf              = _utils .getUniqueFile( prj, tagClass, packageName );
    SourceClass cls = null;
    setJavaFile( jf );
    _node                   = _utils.getJavaSourceNode() ;
    String clsName = null;
    URL fileURL = null; 
    if( jf != null ) {
      // Reuses a transaction already open on the file, so repeated calls share one transaction.
      beginTransaction();
      fileURL = jf.getURL();
      String path      = fileURL .getPath();
      // The class name is the file name without its extension, for example a path ending in
      // "/MyTag1.java" gives "MyTag1".
      path    = path .substring( path.lastIndexOf( "/" ) + 1 );
      clsName = path .substring( 0 , path .indexOf( "." ));
      for( int i = 0; i < imports.length ; i ++ ) {
      SourceUtils .addImport( jf , imports[ i ]);
    }
 
    cls = SourceUtils.addClass( jf, clsName, Modifier.PUBLIC );    
    clsName = cls .getName();
    // With the flag set, tldClass is treated as an interface to implement; otherwise it becomes
    // the superclass.
    if ( extendFlagBoolean )
		SourceUtils.addSuperInterface( cls, tldClass );
    else
    	SourceUtils.setSuperclass(cls, tldClass);
    
    
    
    
    // Adds the TryCatchFinally interface in addition to the chosen base type, by its fully
    // qualified name.
    if ( useTryCatchFinally )
		SourceUtils.addSuperInterface(cls, "javax.servlet.jsp.tagext.TryCatchFinally"); 

    }
    
    return cls; 
       
  }
  
  
  
  /** create the taglib */
  public final boolean create( final Taglib taglib )
  {
    // The result is false when the source transaction is aborted. A failed TLD update does not
    // change it.
    boolean                  result            = false;
    final Project            prj              = _ctx .getProject();
    result                                    = true;
    final JavaManager        mgr              = JavaManager.getJavaManager(prj);
    // When jf is null, no source is generated and clsName stays null, but the tag is still added
    // to the TLD below.
    final SourceFile  jf              = _utils .getUniqueFile( prj, _model .getTagClassName(), _model .getPackageName());
    _node                   = _utils.getJavaSourceNode() ;
    String clsName = null;
    URL fileURL = null; 
 
    if( jf != null ) {
      fileURL = jf.getURL();
      String path      = fileURL .getPath();
      path    = path .substring( path.lastIndexOf( "/" ) + 1 );
      clsName = path .substring( 0 , path .indexOf( "." ));
      final SourceTransaction  trans  = jf .beginTransaction();
     
   
      try {
        // construct the imports
        for( int i = 0; i < _imports .length; i ++ ) {           
          SourceUtils .addImport( jf, _imports[ i ] );                  
        }       
        // add the java class
        final SourceClass        cls = SourceUtils.addClass(
        jf, clsName, Modifier.PUBLIC);
        clsName = cls .getName();
        // A non-blank superclass entered in the model wins; otherwise the TlTag's default
        // superclass is used.
        if (_tag.getModel().getSuperClass().trim().length() > 0){
        	SourceUtils .setSuperclass( cls, _tag.getModel().getSuperClass());
        }else{
        	SourceUtils .setSuperclass( cls, _tag.getSuperClass());	
        }
                   
        // The TlTag subclass decides which methods go into the class.
        _tag .createMethods( cls );
        
        mgr.commitTransaction( trans, new TransactionDescriptor(""));   
      }
      catch( Exception e ) {
        // Abort discards the partial class, and the early return leaves the TLD untouched.
        trans .abort();
        e.printStackTrace();
        return false;
      }
    }

    //add the tag to the TLD.
    try {
// add the tag to the model      
	  final Tag newTag = taglib.createTag();
	  // The tag is added to the taglib before its properties are set, so a failure below can leave
	  // a partly filled tag in the list.
	  taglib .getTags() .add( newTag );
      _setTagProperties( newTag );
      if ( clsName != null )
        newTag .setTagClass( _model .getPackageName() .length() != 0 ? _model .getPackageName() + "." + clsName : clsName );
      addTagsToNode( prj, newTag );
    } catch( Exception ex ) {
      // TLD update errors are only printed, so result stays true.
      ex.printStackTrace();
    }
      return result;
  }
  
  /**
   * smallIcon and largeIcon must be non-null because their lengths are read. Icons, display name
   * and example are written only for a 1.2 or later TLD.
   */
  public final void addTagsToNode (Taglib taglib, Project prj, String description, String name, String tagClass, String bodyContent, String smallIcon, String largeIcon, String displayName, String example ) {
    final Tag newTag = taglib.createTag();
    taglib .getTags() .add( newTag );
    newTag.setDescription( description);
    newTag.setName( name);
    newTag.setTagClass( tagClass);
    newTag.setBodyContent( bodyContent);
    if ( TagWizard.IS_12_TLD ) {
      if ( (smallIcon.length() != 0) || (largeIcon.length() !=0) ) {
        // A 2.0 TLD uses a nested icon element holding only the non-empty parts; earlier versions
        // set both values directly.
        if ( TagWizard.IS_20_TLD ) {
          final Icon _icon = newTag.createIcon();
          if (smallIcon.length() != 0) {
            _icon.setSmallIcon( smallIcon );
          }
          if (largeIcon.length() != 0) {
            _icon.setLargeIcon( largeIcon );
          }
          newTag.setIcon( _icon );
        } else {
          newTag.setSmallIcon( smallIcon);
          newTag.setLargeIcon( largeIcon);
        }
      }
      newTag.setDisplayName( displayName );
      newTag.setExample( example );
    }
    try {
      // Any failure while attaching the node is ignored here, so the caller cannot tell whether
      // the tag was saved.
      addTagsToNode( prj, newTag);
    } catch ( Exception ex ) { }
  }
  
  
  /**
   * The context node must be a TaglibNode. If commit, save or adding to the project fails, the
   * error is passed to the caller and neither the child-added event nor the editor opening runs.
   */
  public final void addTagsToNode (Project prj, Tag tag) throws Exception {
    final URL                node_url          = _ctx.getNode().getURL();
    final TaglibNode         tldNode           = (TaglibNode)NodeFactory.find( node_url );
    final Taglib             txt               = tldNode.getTaglib();
    tldNode.add( _utils.getJavaSourceNode(), true );
    try {      
      tldNode.commit();
      tldNode.save();
// adds the java source node to the project and save then  update the TLDnode            
      tldNode.add( _node, true );
      prj.add( _node, tldNode );
      _node.save();
      // Flushes pending commands on the node before the child-added event and the editor opening.
      CommandProcessor.getInstance().flush(_node);           
    } catch( Exception ex ) { throw ex; }    
    
    // fire added event to tldNode by javaSourceNode     
    UpdateMessage.fireChildAdded( tldNode, _node );
    // open the editor.
    _node.open();
    // Copied into a final local so the anonymous Runnable can use it.
    final JavaSourceNode  tmpNode = _node;

    // The editor frame is opened later on the Swing event thread, after this method returns.
    SwingUtilities.invokeLater( new Runnable() { public void run() {
        EditorUtil.openDefaultEditorInFrame(tmpNode ); } });

  }



 
   
  /**
   * setJavaFile must have been called first.
   */
  public final void beginTransaction(){
    _transaction         =  getJavaFile() .getTransaction();
    if (_transaction != null) return;
    _transaction         =  getJavaFile() .beginTransaction();
  }
  /**
   * The savepoint and compile run first so that isUsed reflects the generated code; unused imports
   * are collected, removed from the list returned by getSourceImports, and then the transaction is
   * committed. beginTransaction must have run, or _transaction is null.
   */
  public final void commitTransaction(){    
    _transaction.savepoint();    
    getJavaFile().compile();
    // remove the unused imports    
    List imports = getJavaFile().getSourceImports();
    List unusedImports = new ArrayList();
    for (Iterator i = imports.iterator(); i.hasNext();) {
			SourceImport impor = (SourceImport)i.next();
			if (! impor.isUsed()) unusedImports.add(impor);
    }
    imports.removeAll(unusedImports);     
    final Project            prj       = _ctx .getProject();
    final JavaManager        mgr       = JavaManager.getJavaManager(prj);
    mgr .commitTransaction(_transaction, new TransactionDescriptor("Jtxt"));
  }
   
  /**
   * Needs an open transaction from beginTransaction.
   */
  public final void abortTransaction(){
    _transaction.abort();
  }
 
  public void setContext(final Context ctx)
  {
    _ctx = ctx;
  }


  public Context getContext()
  {
    return _ctx;
  }

  public void setTag(final TlTag value)
  {
    _tag = value;
  }


  public TlTag getTag()
  {
    return _tag;
  }


  public TagModel getModel()
  {
    return getTag() .getModel();
  }


  public String[] getImports()
  {
    return getTag() .getImports();
  }


  private Context     _ctx;
  private TlTag       _tag;
  private TagModel    _model;
  private String[]    _imports      = null;
  private JavaSourceNode _node;
  /**
   * Supplies the unique source file and the JavaSourceNode used for _node.
   */
  private TagUtils    _utils        = new TagUtils();
  /**
   * Set by beginTransaction and used by commitTransaction and abortTransaction.
   */
  private  SourceTransaction _transaction = null ;
  private SourceFile         _sourceFile = null;


  /**
   * The tag class is always written as package + "." + class, even for an empty package. Icons are
   * set directly as small and large values, whatever the TLD version.
   */
  private final  void _setTagProperties( final Tag tag )
  {
    tag .setDescription( _model .getDescription());
    tag .setName( _model .getTagName());
    tag .setTeiClass( _model .getTeiClassName());
    tag .setTagClass( new StringBuffer() .append( _model .getPackageName())
                      .append( "." ) .append( _model .getTagClassName() )
                      .toString());
    tag .setBodyContent( _model .getBodyContent());
    tag .setSmallIcon( _model .getSmallIcon());
    tag .setLargeIcon( _model .getLargeIcon());
    tag .setDisplayName( _model .getDisplayName());
    tag .setExample( _model .getExample());
  }
  
  public void setJavaFile( SourceFile  file){
    _sourceFile = file;
  }
  
  public SourceFile getJavaFile(){
    return _sourceFile;
  }
  
    /**
     * Returns false when BodyTag cannot be resolved through the project's JavaManager.
     */
    public boolean hasBody( SourceClass cls ){
    final Project            prj              = _ctx .getProject();
    final JavaManager        mgr              = JavaManager.getJavaManager(prj); 
    
    final JavaClass jtCls = mgr .getClass( "javax.servlet.jsp.tagext.BodyTag" );
    if( jtCls != null ) {
      return jtCls .isAssignableFrom( cls );     
    }
    
    return false;
  }

  /**
   * Checked only for classes that are not BodyTag, so because BodyTag extends IterationTag, body
   * tags give false here.
   */
  public boolean isIterationTag( SourceClass cls ){
    if (!hasBody( cls ) ) {
    final Project            prj              = _ctx .getProject();
    final JavaManager        mgr              = JavaManager.getJavaManager(prj); 
    
    final JavaClass jtCls = mgr .getClass( "javax.servlet.jsp.tagext.IterationTag" );
    if( jtCls != null ) {
      return jtCls .isAssignableFrom( cls );     
    }
    }
    return false;
  }

}
