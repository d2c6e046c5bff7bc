/*
 * Generates one source file from the wizard model. It builds the file's URL in the project from
 * the model's package name, the model's class name and the subclass's extension, finds or creates
 * the node for it and empties its text. It also adds that node and copied icon files to the
 * project, and later opens the node in an editor, sorts imports and saves. For each declared
 * method of an interface that the class lacks, or still has as abstract, it writes a public stub,
 * with the body taken from a Generator registered for that interface or a default return. setModel
 * must run first, because nearly every other method reads _model.
 */
package oracle.jdevimpl.wizard.extension.generate.code;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.imports.ImportUtilities2;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.ExtensionUtil;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

public abstract class ExtensionGenerator extends GeneratorUtils
{
    /**
     * Error codes run 0 to 3 in order. _showError maps each code to its message, and any other
     * value gets the default message.
     */
    protected static final int ERROR_CREATE_NODE = 0;
    protected static final int ERROR_READ_ONLY = ERROR_CREATE_NODE + 1;
    protected static final int ERROR_UNKNOWN_NODE = ERROR_READ_ONLY + 1;
    protected static final int ERROR_COPY_SOURCE = ERROR_UNKNOWN_NODE + 1;

    /**
     * Filled in lazily by getProject. addNodeToProject and createImageNode read the field
     * directly, so getProject must already have run, for example through _getURL in _createNode.
     */
    private Project _proj;

    private ModelInfo _model;


    public void setModel( ModelInfo model )
    {
        _model = model;
    }


    /**
     * The extension comes from the subclass, for example ".java" in the Java generator. The
     * project is passed so the file URL is resolved relative to it.
     */
    protected URL _getURL()
    {
       return ExtensionUtil.getFileURL( _model.getPackageName(),
                           _model.getClassName(),
                           getFileExtension(),
                           getProject() );
    }

    protected void addNodeToProject( Node node )
    {
        _proj.add( node , true );
    }

    /**
     * Returns null when the factory throws either reflection exception, so callers must treat null
     * as failure to create the node.
     */
    protected Node _createNode()
    {
        URL url = _getURL();

        Node node = null;

        try
        {
            node = NodeFactory.findOrCreate( url );
        }
        catch ( IllegalAccessException iae )
        {

        }
        catch ( InstantiationException ie )
        {

        }

        return node;
    }

    /**
     * Nodes that are not text nodes are left as they are. An already empty buffer is not touched
     * and fires no structure change.
     */
    protected void _clearFile( Node node )
    {
        if ( node instanceof TextNode )
        {
            TextNode textNode = ( TextNode )node;

            TextBuffer textBuffer = null;

            try
            {
                // acquireTextBuffer is paired with releaseTextBuffer in the finally block. The
                // release runs only when the acquire returned a buffer.
                textBuffer = textNode.acquireTextBuffer();

                int textBufferLength = textBuffer.getLength();

                if ( textBufferLength > 0 )
                {
                    textBuffer.remove( 0 , textBufferLength );

                    // Listeners are notified only when text was actually removed.
                    UpdateMessage.fireStructureChanged( textNode );
                }
            }
            finally
            {
                if ( textBuffer != null )
                {
                    textNode.releaseTextBuffer();
                }
            }
        }
    }

    /**
     * Runs later on the Swing event thread through invokeLater, so the editor opens after the
     * calling code has returned.
     */
    protected void _openFileInEditor( final Node node )
    {
        SwingUtilities.invokeLater( new Runnable()
        {
                public void run()
                {
                    // OPEN THE FILE IN THE EDITOR

                    Editor editor = EditorUtil.openExplicitDefaultEditorInFrame( node );

                    // Only code editors get their imports sorted and the node saved again. Any
                    // other editor is just left open.
                    if (editor instanceof CodeEditor)
                    {
                        BasicEditorPane editorPane = ( ( CodeEditor )editor ).getFocusedEditorPane();

                        // SORT THE IMPORTS, THEN SAVE

                        Context context = editor.getContext();

                        // Imports are sorted before the save so that the file on disk already
                        // holds the sorted imports.
                        ImportUtilities2.sortImports( editorPane , context );

                        try
                        {
                            node.save();
                        }
                        catch ( IOException e )
                        {
                        }
                    }
                }
            } );
    }

    protected abstract boolean createSource( Node node );

    protected abstract String getFileExtension();

    /**
     * Copies fileURL into destDirURL under the same file name, then adds a node for the copy.
     * containsChild guards against adding the same image twice when several options pick it. On
     * any exception the trace is printed and no node is added.
     */
    protected void createImageNode( URL destDirURL , URL fileURL )
    {
        URL destURL = URLFactory.newURL( destDirURL ,
                       URLFileSystem.getFileName( fileURL ) );

        try
        {
            URLFileSystem.copy( fileURL , destURL );

            Node imageNode = NodeFactory.findOrCreate( destURL );

            if ( !_proj.containsChild( imageNode ) )
            {
                _proj.add( imageNode , true );
            }
        }
        catch ( IOException e )
        {
            e.printStackTrace();
        }
        catch ( IllegalAccessException e )
        {
            e.printStackTrace();
        }
        catch ( InstantiationException e )
        {
            e.printStackTrace();
        }
    }

    protected void _showError( int errorType )
    {
        String message = null;

        switch ( errorType )
        {
        case ERROR_CREATE_NODE:
            message = ExtensionArb.getString( 125 );
            break;
        case ERROR_READ_ONLY:
            message = ExtensionArb.getString( 126 );
            break;
        case ERROR_UNKNOWN_NODE:
            message = ExtensionArb.getString( 127 );
            break;
        case ERROR_COPY_SOURCE:
            message = ExtensionArb.getString( 128 );
            break;
        default:
            message = ExtensionArb.getString( 129 );
            break;
        }

        MessageDialog.error( Ide.getMainWindow() ,
                             message ,
                             ExtensionArb.getString( 130 ) ,
                             null);
    }

    /**
     * On the first call the project is read from the model's context and cached for later calls.
     */
    protected Project getProject()
    {
        if ( _proj == null )
        {
           Context context = _model.getContext();
           
           _proj = context.getProject();
        }

        return _proj;
    }

    protected ModelInfo getModel()
    {
        return _model;
    }

    protected abstract Generator getGenerator( String s );

    /**
     * Returns false only when the interface's generator rejects the class header. Otherwise stubs
     * are added and the interface is declared, and the result is true. Generators are looked up by
     * the interface's qualified name.
     */
    protected boolean implementInterface( JavaManager mgr,
                       SourceFile file,
                       SourceClass cls,
                       JavaClass iface )
    {
        // look for special interface

        String className = iface.getQualifiedName();

        Generator gen = getGenerator( className );

        if ( (gen != null) && !gen.generateClassHeader( mgr , file , cls, ( Model )getModel() ) )
        {
            return false;
        }

        // iterate over the methods of the given interface

        Iterator methodIterator =
            iface.getDeclaredMethods().iterator();

        while ( methodIterator.hasNext() )
        {
            JavaMethod ifaceMthd = ( JavaMethod )methodIterator.next();

            // Existing methods are matched by name and the resolved parameter types of the
            // interface method.
            SourceMethod method = cls.getSourceMethod( ifaceMthd.getName() ,
                _getParameterTypes( ifaceMthd ) );

            // A method that is missing, or present but still abstract, gets a generated stub.
            if ( ( ( method == null ) || Modifier.isAbstract( method.getModifiers() ) ) )
            {
                // add the method because either we can't find it or
                // it's still abstract
                addMethod( mgr , file , cls , ifaceMthd );
            }
        }

        // now check to see if we need to extend the interface

        if ( !cls.isSubtypeOf( iface ) )
        {
            // The implements entry is added only when the class is not already a subtype, so the
            // interface is never listed twice.
            SourceFactory factory = file.getFactory();

            SourceTypeReference ifaceType = factory.createType( iface.getQualifiedName() );

            cls.getSourceInterfaces().add( ifaceType );
        }

        // if we get here then we are in good shape
        return true;
    }

    /**
     * Builds a public method with the interface method's return type, name, parameters and thrown
     * exceptions. The body comes from the owning interface's generator, or from
     * generateDefaultMethod when there is no generator or it returns false.
     */
    protected void addMethod( JavaManager mgr ,
                       SourceFile file ,
                       SourceClass cls ,
                       JavaMethod ifaceMthd )
    {
        // create the method on the source class

        JavaType retType = ifaceMthd.getReturnType();

        String methodName = ifaceMthd.getName();

        SourceFactory factory = file.getFactory();

        SourceTypeReference returnType = factory.createType( retType.getQualifiedName() );

        SourceFormalParameterList parameters = factory.createFormalParameterList();

        SourceBlock methodBlock = factory.createBlock();

        SourceMethod method = factory.createMethod( returnType , methodName , parameters , null , methodBlock );

        // The method is attached to the class before its parameters and exceptions are filled in.
        cls.getSourceMethods().add( method );

        method.setModifiers( Modifier.PUBLIC );

        // build the formal parameter list

        Iterator paramIterator = ifaceMthd.getParameters().iterator();

        int index = 0;

        while ( paramIterator.hasNext() )
        {
            JavaLocalVariable param = ( JavaLocalVariable )paramIterator.next();

            JavaType paramType = param.getResolvedType();

            String paramName = param.getName();

            // Parameters without a name get a counter-based name, and the counter moves only for
            // these. With parameters (a, unnamed, unnamed) the result is a, param0, param1.
            if ( ( paramName == null ) || ( paramName.length() == 0 ) )
            {
                paramName = "param" + (index++);
            }

            SourceLocalVariable sourceParam = factory.createLocalVariable( factory.
                createType( paramType.getQualifiedName() ) , paramName );

            parameters.getSourceParameters().add( sourceParam );
        }

        // add any exceptions

        SourceThrowsClause throwsClause = null;

        Iterator exIterator = ifaceMthd.getExceptions().iterator();

        while ( exIterator.hasNext() )
        {
            JavaType ex = ( JavaType )exIterator.next();

            method.getSourceExceptions().add( factory.createType( ex.getQualifiedName() ) );
        }

        // check to see if this is a special method

        String className = ifaceMthd.getOwningClass().getQualifiedName();

        // The generator is looked up by the qualified name of the method's owning class, which is
        // the same key used in implementInterface.
        Generator gen = getGenerator( className );

        if ( (gen == null) ||
             !gen.generateMethod( mgr , file , cls , method ,
                                  returnType , methodName ,
                                  ( Model )getModel() ) )
        {
            generateDefaultMethod( mgr , file , cls , method ,
                                   returnType );
        }
    }

    /**
     * void methods keep an empty body. A boolean method returns false, any other primitive returns
     * 0, and a reference type returns null. For example, an int method gets "return 0".
     */
    protected void generateDefaultMethod( JavaManager mgr ,
                                          SourceFile file ,
                                          SourceClass cls ,
                                          SourceMethod mthd ,
                                          SourceTypeReference retType )
    {
        String retTypeName = retType.getName();

        if ( !retTypeName.equals( "void" ) )
        {
            String retVal = "null";

            if ( retType.isPrimitive() )
            {
                retVal = retTypeName.equals( "boolean" ) ? "false" : "0";
            }

            SourceBlock block = mthd.getBlock();

            addReturn( file , block , retVal );
        }
    }

    /**
     * Returns the resolved parameter types in declaration order, which is the form the
     * getSourceMethod lookup needs. A method with no parameters yields an empty array.
     */
    private static JavaType[] _getParameterTypes( JavaMethod mthd )
    {
        Object[] params = mthd.getParameters().toArray();

        JavaType[] types = new JavaType[ params.length ];

        for ( int i = 0; i < params.length; i++ )
        {
            types[ i ] = ( ( JavaLocalVariable )params[ i ] ).getResolvedType();
        }

        return types;
    }
}
