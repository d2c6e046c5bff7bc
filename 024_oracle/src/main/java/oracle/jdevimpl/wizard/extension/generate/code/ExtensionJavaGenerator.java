package oracle.jdevimpl.wizard.extension.generate.code;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.HashMap;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.wizard.extension.ExtensionArb;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.ui.code.TypeDecoder;

/**
 * Generates a .java class for the model that implements the interfaces chosen in the wizard.
 */
public final class ExtensionJavaGenerator extends ExtensionGenerator
{
    /**
     * Maps a qualified interface name to its generator; filled once in the static initializer and
     * shared by all instances.
     */
    private static HashMap _generators = new HashMap();

    private static final String LIB_EXTENSION_SDK = "JDeveloper Extension SDK";
    private static final String LIB_ORACLE_JEWT = "Oracle JEWT";

    // lazily loaded interface classes
    private static Class addinClass;
    private static Class controllerClass;
    private static Class wizardClass;
    private static Class contextMenuListenerClass;
    private static Class invokableClass;

    /**
     * Registers one generator per supported interface under its qualified name.
     */
    static
    {

        Generator generator = new ExtensionAddinGenerator();

        generator = new AddinGenerator();

        registerInterfaceGenerator( ( addinClass == null? addinClass = loadClass( "oracle.ide.Addin" ) : addinClass ).
             getName() ,
                                    generator );

        generator = new ContextMenuListenerGenerator();

        registerInterfaceGenerator( (contextMenuListenerClass == null? contextMenuListenerClass =loadClass( "oracle.ide.controller.ContextMenuListener" ) : contextMenuListenerClass).
             getName(),
                                    generator );

        generator = new ControllerGenerator();

        registerInterfaceGenerator((controllerClass == null?controllerClass = loadClass( "oracle.ide.controller.Controller" ) : controllerClass).
             getName() ,
                                   generator );

        generator = new WizardGenerator();

        registerInterfaceGenerator( (wizardClass == null?wizardClass = loadClass( "oracle.ide.wizard.Wizard" ) : wizardClass).
             getName() ,
                                   generator );

        // Invokable reuses the WizardGenerator instance registered for Wizard.
        registerInterfaceGenerator( (invokableClass == null?invokableClass = loadClass( "oracle.ide.palette.Invokable" ) : invokableClass).
             getName() ,
                                   generator );
    }

    /**
     * A later registration under the same name replaces the earlier one.
     */
    static void registerInterfaceGenerator( String className ,
                                            Generator generator )
    {
        _generators.put( className , generator );
    }

    /**
     * Returns false for the three node checks below, each of which first shows its error
     * dialog, and when the source cannot be generated.
     */
    public final boolean generate()
    {
        Node node = _createNode();

        // U N A B L E T O C R E A T E N E W N O D E

        if ( node == null )
        {
            _showError( ERROR_CREATE_NODE );

            return false;
        }

        // N O D E C O U L D B E R E A D O N L Y

        if ( node.isReadOnly() )
        {
            _showError( ERROR_READ_ONLY );

            return false;
        }

        // I F W E C R E A T E D T H E N O D E A N D I T I S N ' T A J A V A F I L E S
        // R A I S E E R R O R A N D L E A V E

        if ( !( node instanceof JavaSourceNode ) )
        {
            _showError( ERROR_UNKNOWN_NODE );

            return false;
        }

        // N O W W E C A N G O A H E A D A N D P R O C E E D W I T H G E N E R A T I N G T H E
        // A D D - I N

        // B E F O R E W E P R O C E E D W I T H C R E A T I N G T H E C O D E L E T ' S C L E A R
        // T H E F I L E

        _clearFile( node );

        // F I R S T W E A D D S O M E L I B R A R I E S T O T H E P R O J E C T

        addLibrariesToProject();

        // N E X T W E G E N E R A T E T H E P R O P E R C O D E T O T H E F I L E

        if ( !createSource( node ) )
        {
            return false;
        }

        // S I N C E W E H A V E A R E F E R E N C E T O T H E N O D E , T H E A D D
        // R E S O U R C E S T O T H E P R O J E C T ( T H E Y A R E N ' T A D D E D
        // A U T O M A T I C A L L Y ) A N D T H E N A D D T H E C L A S S F I L E T O T H E
        // P R O J E C T S T R U C T U R E

        if ( node != null )
        {
            addResourcesToProject( node );

            addNodeToProject( node );

            // The editor work is queued, so saveNode below runs first. The editor then sorts the
            // imports and saves again.
            _openFileInEditor( node );
        }

        saveNode( node );

        // D O N T C L O S E T H E E D I T O R

        return true;
    }

    /**
     * Sets the package, adds a public class with a public no-arg constructor, then implements each
     * selected interface in this fixed order: Addin, Wizard, Controller, ContextMenuListener.
     * Returns false when no source file is available or an interface step fails.
     */
    protected boolean createSource( Node node )
    {

        JavaManager mgr = JavaManager.getJavaManager( getProject() );

        URL nodeURL = node.getURL();

        SourceFile file = null;

        try
        {

            // A new node needs a newly created source file; an existing node's file is loaded
            // instead.
            file = node.isNew() ? mgr.createSourceFile( nodeURL ) : mgr.getSourceFile( nodeURL );
        }
        catch (IOException e)
        {
            file = null;
        }

        if ( file == null )
        {
            return false;
        }

        SourceTransaction transaction = file.beginTransaction();

        file.setPackageName( getModel().getPackageName() );

        // create a class to represent the addin

        SourceFactory factory = file.getFactory();

        SourceClass cls = factory.createClass( 0 , getModel().getClassName() );

        cls.setModifiers( Modifier.PUBLIC );

        file.getSourceClasses().add( cls );

        // add a public no-arg constructor

        SourceMethod ctor = factory.createConstructor( null , null , factory.createBlock() );

        ctor.setModifiers( Modifier.PUBLIC );

        cls.getSourceConstructors().add( ctor );

        Model model = ( Model )getModel();

        TypeDecoder td = model.getTypeDecoder();

        // A D D-I N P R O C E S S I N G

        if ( td.implementsAddin() )
        {
            if ( !implementExtension( mgr , file , cls ) )
            {
                transaction.abort();
                return false;
            }
        }

        // W I Z A R D P R O C E S S I N G

        if ( td.implementsWizard() )
        {
            if ( !implementWizard( mgr , file , cls ) )
            {
                transaction.abort();
                return false;
            }
        }

        // C O N T R O L L E R P R O C E S S I N G

        if ( td.implementsController() )
        {
            if ( !implementController( mgr , file , cls ) )
            {
                transaction.abort();
                return false;
            }
        }

        // C O N T E X T M E N U L I S T E N E R P R O C E S S I N G

        if ( td.implementsContextMenuListener() )
        {
            if ( !implementContextMenuListener( mgr , file , cls ) )
            {
                transaction.abort();
                return false;
            }
        }

        // All edits since beginTransaction are committed together here.
        mgr.commitTransaction( transaction , new TransactionDescriptor( "Generate" ) );

        return true;
    }

    /**
     * A save failure shows an information dialog naming the node URL and is not rethrown.
     */
    private void saveNode( Node node )
    {
        try
        {
            node.save();
        }
        catch ( IOException e )
        {
            MessageDialog.information( Ide.getMainWindow() ,
                     ExtensionArb.format( 195 ,
                         node.getURL() ) ,
                         ExtensionArb.getString( 190 ) ,
                         null );
        }
    }

    protected String getFileExtension()
    {
        return ".java";
    }

    protected Generator getGenerator( String classname )
    {
        return ( Generator )_generators.get( classname );
    }

    private void addLibrariesToProject()
    {
        String[] libraries =
            {LIB_ORACLE_JEWT, LIB_EXTENSION_SDK};

        JProjectUtil.addLibraries( getProject() , libraries );
    }

    private boolean implementExtension( JavaManager mgr ,
                                        SourceFile file ,
                                        SourceClass cls )
    {
        String name = ( addinClass == null? addinClass = loadClass( "oracle.ide.Addin" ) : addinClass ).getName();

        JavaClass iface = mgr.getClass( name );

        return implementInterface( mgr , file , cls , iface );
    }

    private boolean implementWizard( JavaManager mgr ,
                                     SourceFile file ,
                                     SourceClass cls )
    {
        String name = ( wizardClass == null? wizardClass = loadClass( "oracle.ide.wizard.Wizard" ) : wizardClass).getName();

        JavaClass iface = mgr.getClass( name );

        return implementInterface( mgr , file , cls , iface );
    }

    private boolean implementController( JavaManager mgr ,
                                         SourceFile file ,
                                         SourceClass cls )
    {
        String name = (controllerClass == null? controllerClass = loadClass( "oracle.ide.controller.Controller" ) : controllerClass).getName();

        JavaClass iface = mgr.getClass( name );

        return implementInterface( mgr , file , cls , iface );
    }

    private boolean implementContextMenuListener( JavaManager mgr ,
                                                  SourceFile file ,
                                                  SourceClass cls )
    {
        String name = (contextMenuListenerClass == null?contextMenuListenerClass =loadClass( "oracle.ide.controller.ContextMenuListener" ) : contextMenuListenerClass).
            getName();

        JavaClass iface = mgr.getClass( name );

        return implementInterface( mgr , file , cls , iface );
    }


    /**
     * Copies icons next to the generated source. The wizard icon is copied only for the gallery.
     * The main menu icon is copied once when any of main menu, context menu or toolbar is
     * selected.
     */
    private void addResourcesToProject( Node node )
    {
        URL nodeURL = node.getURL();

        URL dirURL = URLFileSystem.getParent( nodeURL );

        Model model = ( Model )getModel();

        // SEE IF WE NEED TO COPY THE WIZARD'S DEFAULT ICON TO
        // THE FILESYSTEM

        if ( model.isInvokeFromGallery() )
        {
            createImageNode( dirURL , model.getWizardIcon() );
        }

        // SEE IF WE NEED TO COPY THE MAIN MENUS ICON TO THE FILESYSTEM

        if ( model.isInvokeFromMainMenu()
             || model.isInvokeFromContextMenu()
             || model.isInvokeFromToolbar() )
        {
            createImageNode( dirURL , model.getMainMenuIcon() );
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error with the same message, so callers
     * such as the static initializer need no handler.
     */
    static Class loadClass( String name )
    {

        try
        {
            return Class.forName( name );
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
