/*
 * Adds a Tools menu command that compiles the XML schema in the active editor or current selection
 * into Java binding sources, registers the produced files with the current project, and can also
 * generate a starter main class. initialize creates the action and menu item, and update enables
 * the action only when there is a workspace, a project and exactly one schema node. handleEvent
 * shows a one-page dialog, and LocalVetoableChangeListener keeps it open while required fields are
 * blank. Compilation then runs under a progress bar, and its output is read line by line as file
 * names that become project nodes. Text gathered in the shared msg field during a run is written
 * to the IDE log.
 */
package oracle.jdevimpl.xml.xdk.jaxb;

import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpSystem;
import oracle.ide.log.LogManager;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.view.View;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.xml.schema.XmlSchemaNode;
import oracle.jdevimpl.xml.xdk.XdkExtensionsArb;
import oracle.xml.jaxb.JaxbInterfaceGen;
import oracle.xml.jaxb.JaxbSchemaCompiler;
import oracle.xml.jaxb.JaxbSourceGen;
import oracle.xml.parser.v2.XMLError;

public final class StartJAXB implements Controller, Addin
{
    /**
     * Looked up or created once when the class loads; handleEvent and update compare each action's
     * command ID with it.
     */
    public static final int JAXB_RUN_CMD_ID = Ide.findOrCreateCmdID("oracleJax-B.JAXB_RUN_CMD_ID" );
    /**
     * Created on the first run and then reused, so handleEvent clears and refills its combo boxes
     * on every call.
     */
    private DialogPanel dp;
    private static final String ORACLE_XML_PARSER_V2 = "Oracle XML Parser v2";
    /**
     * Gathers log text during one handleEvent call, including text written from the compilation
     * runnable; it is logged only when non-blank.
     */
    String msg;
    protected static IdeAction runAction = null;
    /**
     * Assigned by doCreateMenuItem during initialize; holds the action bound to this controller.
     */
    protected static IdeAction eiAction = null;
    /**
     * These two fields cache Class objects that loadClass resolves on first use; being static, all
     * instances share them.
     */
    private static Class javaSourceNodeClass;
    private static Class deployableTextNodeClass;   


    /**
     * Called from the constructor so a new controller starts with no dialog and an empty message.
     */
    void initFields()
    {
        dp = null;
        msg = "";
    }


    public StartJAXB()
    {
        initFields();
    }


    public Controller supervisor()
    {
        return null;
    }

    /**
     * Appends to msg without a separator, so callers include any spacing they need; used on the
     * error paths.
     */
    private final void addMsg( String text )
    {
        msg = new StringBuffer().append( msg ).append( text ).toString();
    }


    /**
     * Returns false for other commands and when no schema node is found. For this command with a
     * schema it returns true whether the run completed, was cancelled or failed, because a failure
     * leaves error text in msg and that text is logged below.
     */
    public boolean handleEvent( IdeAction action, Context context )
    {
        int cmdId = action.getCommandId();
        // Reset so that each run logs only its own output.
        msg = "";
        boolean ret = false;

        if ( cmdId == JAXB_RUN_CMD_ID )
        {
            // Uses the same lookup as update, so it is non-null whenever the action was enabled
            // for this context.
            XmlSchemaNode xsn = getXmlSchemaNode( context );

            if ( xsn != null )
            {
                try
                {
            Project currentPrj = context.getProject();


                    // The project's recent packages become the choices in both combo boxes; the
                    // cast assumes each element is a String.
                    Object[] oa = JavaProject.getInstance( currentPrj ).getRecentPackages().toArray();
                    String[] defPacks = new String[oa.length];

                    for ( int i = 0; i < oa.length; i++ )
                    {
                        defPacks[ i ] = ( String ) oa[ i ];
                    }

                    // Generated sources go under the first entry of the project source path. This
                    // string gets no trailing separator here, and the generator's reported names
                    // are later appended to it as they stand.
                    String srcPath = PathsConfiguration.getInstance( currentPrj ).getSourcePath().getFirstEntry().getFile().toString();

                    if ( dp == null )
                    {
                        dp = new DialogPanel();
                    }

                    dp.setNodeName( xsn.getShortLabel() );
                    dp.getSchemaPackageComboBox().removeAllItems();
                    dp.getMainPackageComboBox().removeAllItems();

                    for ( int i = 0; i < defPacks.length; i++ )
                    {
                        dp.getSchemaPackageComboBox().addItem( defPacks[ i ] );
                        dp.getMainPackageComboBox().addItem( defPacks[ i ] );
                    }

                    JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog( dp, null, XdkExtensionsArb.getString(2) );
                    // Vetoes closing the dialog while the schema package or the requested main
                    // class name is blank.
                    dlg.addVetoableChangeListener( new LocalVetoableChangeListener() );
                    dlg.setDefaultButton( 1 );
                    dlg.setOKButtonEnabled( true );

                    String topic = "f1_xsdjaxbcompilation_html";
                    HelpSystem.getHelpSystem().registerTopic( ( JComponent ) dlg.getContent(),
                            topic );


                    // A false result means the user did not confirm, so nothing is compiled and
                    // the method still returns true.
                    boolean go = WizardLauncher.runDialog( dlg );

                    if ( go )
                    {
                        File srcDirectory = new File( srcPath );

                        // mkdir creates only the last path element, so this step depends on the
                        // parent directories already existing.
                        if ( !srcDirectory.exists() )
                        {
                            srcDirectory.mkdir();
                        }

                        // The listener has already rejected a blank value, but the value is used
                        // untrimmed.
                        String defPack = ( String ) dp.getSchemaPackageComboBox().getSelectedItem();
            // defPack may be reassigned below, so the runnable gets its own final copy
            final String defaultPackage = defPack;
                        // Filled by both generators during the runnable; afterwards each line of
                        // it is treated as one generated file name.
                        StringBuffer verboseBuff = new StringBuffer();

                        // mutable holder so the result can be set from within the runnable
            final SortOfBoolean ok2go = new SortOfBoolean( true );
                        // schema compilation, run under a progress bar
            Runnable schemaCompilation = new Runnable()
            {
            // Reads the schema from the node's text buffer rather than from disk, so unsaved edits
            // are compiled too. The node's URL is passed as the base. The binding schema returned
            // by the compiler feeds both the interface generator and the implementation generator,
            // which write into srcPath.
            public void run()
            {
                                    try
                                    {
                                        JaxbSchemaCompiler jsc = new JaxbSchemaCompiler();

                                        // One error object serves all three stages, so their
                                        // errors and warnings collect in the single in-memory
                                        // stream behind baos.
                                        XMLError err = new XMLError();
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        PrintWriter pw = new PrintWriter( baos );
                                        err.setErrorStream( pw );
                                        err.showWarnings( true );

                                        jsc.setError( err );
                                        jsc.setTargetPkg( defaultPackage );
                                        // The characters are copied out before the buffer is
                                        // released, so the copy stays valid after release.
                                        TextBuffer tb = xsn.acquireTextBuffer();
                                        char[] charContent = tb.getChars( 0, tb.getLength() );
                                        xsn.releaseTextBuffer();
                                        String strContent = new String( charContent );
                                        URL baseURL = xsn.getURL();
                                        String encoding = xsn.getSaveEncoding();

                                        // The text is re-encoded in the node's save encoding; an
                                        // unknown encoding name throws, and that lands in the
                                        // catch below.
                                        InputStream is = new ByteArrayInputStream(
                                                            strContent.getBytes( encoding ) );
                                        Hashtable bindingSchema = jsc.compile(
                                                                                is,
                                                                                baseURL );
                                        JaxbInterfaceGen jig = new JaxbInterfaceGen();
                                        jig.setError( err );
                                        jig.setOutputDir( srcPath );
                                        jig.setBindingSchema( bindingSchema );
                                        jig.generate( verboseBuff );
                                        JaxbSourceGen jsg = new JaxbSourceGen();
                                        jsg.setError( err );
                                        jsg.setOutputDir( srcPath );
                                        jsg.setBindingSchema( bindingSchema );
                                        jsg.generate( verboseBuff );

                                        err.printErrorListener();
                                        // Whatever the error stream buffered is appended to the
                                        // run's log text.
                                        msg = new StringBuffer().append(
                                                              msg ).append(
                                                        baos.toString() ).toString();
                    ok2go.setValue(true);
                                    }
                                    catch ( Exception exc )
                                    {
                                                         	        // Any failure in the three stages shows an error
                                                         	        // dialog, records the exception text, and clears
                                                         	        // ok2go so no files are registered.
                                                         	        JOptionPane.showMessageDialog(null,
                                      		      	                exc.toString(),
                                    		                        XdkExtensionsArb.getString(3),
                                  		                        JOptionPane.ERROR_MESSAGE);

                                        addMsg ( XdkExtensionsArb.getString(18) + exc.toString());
                    ok2go.setValue(false);
                                      
                                    }
                                }
                            };

            // The runnable is handed to a progress bar on the main window; verboseBuff and ok2go
            // are read right after start returns.
            SchemaCompilationProgress compilationProgress =
                    new SchemaCompilationProgress ( schemaCompilation );
                                    String LABEL =  XdkExtensionsArb.getString(8) ;
            ProgressBar progress = new ProgressBar ( Ide.getMainWindow(),
                    LABEL, compilationProgress, true );
            compilationProgress.setProgressBar ( progress );
                                    progress.start ( XdkExtensionsArb.getString(9) , null);
            compilationProgress = null;
            progress = null;

                        String output = verboseBuff.toString();

            if ( ok2go.getValue() )
                        {
                            defPack.replace( '.', File.separatorChar );
                            // Splitting on both CR and LF accepts either line-ending style; runs
                            // of delimiters yield no empty tokens.
                            StringTokenizer st = new StringTokenizer( output,
                                                                      "\r\n" );
                            Vector fList = new Vector();
                            String whereIsMyStuff = "";
                            
                            try
                            {
                                // The loop ends only when nextToken throws on exhausted input, and
                                // all registration work below runs inside that catch block.
                                while ( true )
                                {
                                    String fName = st.nextToken();
                                    fList.addElement( fName );
                                    
                                    // Only the first name containing a dot is used. For a token
                                    // "p.q.R" the prefix is "p.q", which becomes defPack if no
                                    // package was chosen.
                                    if ( whereIsMyStuff.length() == 0 && fName.indexOf(".") > -1)
                                    {
                                        whereIsMyStuff = fName.substring( 0, fName.lastIndexOf(".") );
                                        if (defPack.length() == 0)
                                        { 
                                            defPack = whereIsMyStuff;
                                        }// if 
                                        whereIsMyStuff = whereIsMyStuff.replace('.',File.separatorChar);
                                    }// if
                                }
                            }
                            catch ( Exception ignore )
                            {
                                // listStarted makes sure the header is written once, before the
                                // first existing file. propertiesAdded records whether any
                                // non-Java file was registered.
                                boolean listStarted = false;
                                boolean propertiesAdded = false;

                                for ( Enumeration fEnum = fList.elements(); fEnum.hasMoreElements(); ) 
                                {
                                    String f = ( String ) fEnum.nextElement();
                                    // Names whose joined path does not exist on disk are skipped
                                    // without any message.
                                    String fullFileName = srcPath + f;
                                    File file = new File( fullFileName );

                                    if ( file.exists() )
                                    {
                                        if ( !listStarted )
                                        {
                                            // These three appends write the log header: a title, a
                                            // line naming the schema, and a label that introduces
                                            // the list of files.
                                            msg = new StringBuffer().append( msg ).append( XdkExtensionsArb.getString(1) ).append( ":\n" ).toString();
                                            msg = new StringBuffer().append( msg ).append( " " ).append( XdkExtensionsArb.getString(8) ).append( " " ).append( xsn.getLongLabel() ).append( "\n" ).toString();
                                            msg = new StringBuffer().append( msg ).append( " " ).append( XdkExtensionsArb.getString(16) ).toString();

                                            listStarted = true;
                                        }

                                        msg = new StringBuffer().append( msg ).append( "  " ).append( fullFileName ).append( "\n" ).toString();
                                        JavaSourceNode jsn = null;
                                        DeployableTextNode dtn = null;
                                        // A null URL shows an error for this one file, and the
                                        // loop moves on to the next name.
                                        URL classURL = URLFactory.newURL( file.toURL().toExternalForm() );

                                        if (classURL == null)
                                        {
                                            JOptionPane.showMessageDialog(null,
                                                XdkExtensionsArb.getString(10) + f,
                                                XdkExtensionsArb.getString(11), JOptionPane.ERROR_MESSAGE);
                                            continue;
                                        }

                                        // Files ending in ".java" join the project's Java content
                                        // set, and every other file is added as a deployable text
                                        // node.
                                        if ( f.endsWith( ".java" ) )
                                        {
                                            // The Class is resolved by name once and cached in the
                                            // static field for later runs.
                                            Class c = javaSourceNodeClass;
                                            if (c == null) {
                                                c = loadClass("oracle.jdeveloper.model.JavaSourceNode");
                                                javaSourceNodeClass = c;
                                        };
                                            jsn = ( JavaSourceNode ) NodeFactory.findOrCreate(c, classURL);
                                            currentPrj.add( jsn, PathsConfiguration.JAVA_CONTENT_SET_KEY );
                                        }
                                        else
                                        {
                                            Class c = deployableTextNodeClass;
                                            if (c == null) {
                                                c = loadClass("oracle.ide.model.DeployableTextNode");
                                                deployableTextNodeClass = c;
                                        };

                                            dtn = ( DeployableTextNode ) NodeFactory.findOrCreate( c, classURL);
                                            currentPrj.add( dtn, true );
                                            propertiesAdded = true;
                                        }
                                    }
                                }

                                // If no non-Java file was listed, jaxb.properties is still added
                                // from the package folder. For example, package "a.b" becomes
                                // "a/b/jaxb.properties" on Unix, appended to srcPath after a separator.
                                if ( !propertiesAdded )
                                {
                                    String pFileName = srcPath + File.separator +
                                                       defPack.replace( '.',
                                                                        File.separatorChar ) + File.separator +
                                                       "jaxb.properties";
                                    // The properties file is registered by its path whether or not
                                    // it exists on disk.
                                    File propFile = new File( pFileName );
                                    URL classURL = URLFactory.newURL( propFile.toURL().toExternalForm() );
                                    Class c = deployableTextNodeClass;
                                    if (c == null) {
                                        c = loadClass("oracle.ide.model.DeployableTextNode");
                                        deployableTextNodeClass = c;
                                    };
                                    DeployableTextNode dtn = ( DeployableTextNode ) NodeFactory.findOrCreate(c, classURL);

                                    currentPrj.add( dtn, true );
                                    propertiesAdded = true;
                                }

            // The pattern gives a 12-hour time with an AM/PM marker, for example "[03:07:45 PM] ".
            SimpleDateFormat sdf = new SimpleDateFormat ("hh:mm:ss a");
                                msg = msg + "[" + sdf.format ( new Date() ) + "] " +
                                      XdkExtensionsArb.getString(17);
                                // msg is cleared after logging so the check at the end of the
                                // method does not log the same text twice.
                                LogMessage( msg );
                                msg = "";

                                //
                                // Generate the main class
                                //
                                if ( dp.generateMain() )
                                {
                                    String className = dp.getMainClassName();
                                    String packName = (String)dp.getMainPackageComboBox().
                                            getSelectedItem();

                                    // The whole source path is split by the path separator and
                                    // only the first entry is kept; on Unix, "/p/src:/p/gen" gives
                                    // "/p/src".
                                    String srcpath = PathsConfiguration.getInstance(
                                        currentPrj).getSourcePath().toString();

                                    String srcDir = "";
                                    if (srcpath.indexOf(File.pathSeparatorChar) > -1)
                                        srcDir = srcpath.substring(0,srcpath.indexOf(File.pathSeparatorChar));
                                    else
                                        srcDir = srcpath;

                                    // construct package dir url from the first source path entry
                                    URL dirURL = new URL("file:"+(srcDir.startsWith("/") ? "" : "/")+srcDir.replace(File.separatorChar,'/')+'/'+packName.replace('.','/'));

                                    // get the URL of the java file that shall correspond to the
                                    // new node in the model.
                                    URL classURL = URLFactory.newURL(dirURL, className+".java");

                                    // When no URL can be built, only an error is shown, no main
                                    // class is made, and processing goes on to the library check.
                                    if (classURL == null)
                                    {
                                        JOptionPane.showMessageDialog(null,
                                            XdkExtensionsArb.getString(10) + className + ".java",
                                            XdkExtensionsArb.getString(11), JOptionPane.ERROR_MESSAGE);
                                    }
                                    else
                                    {
                                        // create the new JavaSourceNode in the model
                                        Class c = javaSourceNodeClass;
                                                if (c == null) {
                                            c = loadClass("oracle.jdeveloper.model.JavaSourceNode");
                                                    javaSourceNodeClass = c;
                                        };

                                                // The node is created for the target URL; it is
                                                // opened and then saved so that a file exists on
                                                // disk before the source model is edited.
                                                JavaSourceNode jsn = (JavaSourceNode)NodeFactory.findOrCreate(c,classURL);

                                        // Open the node before saving it.
                                        jsn.open();

                                        // save the new node in the model, so that the file is generated
                                        // on disk.
                                        jsn.save();

                                        // add that file node to the project
                                        currentPrj.add( jsn, PathsConfiguration.JAVA_CONTENT_SET_KEY );

                                        // Use Java Manager to populate the source tree.
                                        boolean success = true;
                                        JavaManager mgr = JavaManager.getJavaManager( currentPrj );
                                        // The source model comes from the project's Java manager;
                                        // if none is returned, the success flag turns false.
                                        SourceFile sourceFile = mgr.getSourceFile(jsn.getURL());

                                        if (sourceFile == null)
                                            success = false;
                                        else
                                        {
                                            // Every edit below runs inside one transaction, which
                                            // is committed through the manager at the end or
                                            // aborted on any exception.
                                            SourceTransaction trans = sourceFile.beginTransaction();
                                            try
                                            {
                                                // Set the package on the newly created java source file.
                                                if (packName != null && packName.length() > 0)
                                                    sourceFile.setPackageName(packName);

                                                // Add some import statements
                                                SourceUtils.addImport(sourceFile, "javax.xml.bind.JAXBContext");
                                                // The generated class imports the JAXB context,
                                                // marshaller and exception types, plus a wildcard
                                                // import of the schema package when one is set.
                                                SourceUtils.addImport(sourceFile, "javax.xml.bind.Marshaller");
                                                SourceUtils.addImport(sourceFile, "javax.xml.bind.JAXBException");
                                                if (defPack != null && defPack.length() > 0)
                                                    SourceUtils.addImport(sourceFile, defPack + '.' + '*');

                                                // Create the main method
                                                SourceClass mainClass =
                                                        SourceUtils.addClass(
                                                                sourceFile,
                                                                className,
                                                                Modifier.PUBLIC);
                                                // Builds a public static void main(String[] args)
                                                // inside the new public class.
                                                SourceMethod mainMethod = SourceUtils.addMethod(
                                                        mainClass,
                                                        "void",
                                                        "main",
                                                        Modifier.PUBLIC | Modifier.STATIC );
                                                SourceUtils.addMethodParameter(
                                                        mainMethod,
                                                        "String[]",
                                                        "args" );

                                                // Add a "context" field to the main class
                                                SourceUtils.addField(
                                                        mainClass,
                                                        "JAXBContext",
                                                        "context",
                                                        Modifier.STATIC,
                                                        "null" );

                                                // Get the sourceBlock of the main method.
                                                SourceBlock mainCodeBlock = mainMethod.getBlock();
                                                SourceFactory factory =
                                                    SourceUtils.getFactory (mainCodeBlock);

                                                // Create the "try" block.
                                                SourceBlock tryBlock = factory.createBlock();
                                                // The generated main body is a try block. With
                                                // defPack "a.b" it contains context =
                                                // JAXBContext.newInstance("a.b"); and its catch
                                                // prints the exception to standard error.
                                                SourceUtils.addExpressionStatement (
                                                        tryBlock,
                                                        "context = JAXBContext.newInstance(\"" + defPack + "\");" );

                                                // Create the "catch" block.
                                                SourceBlock catchBlock = factory.createBlock();
                                                SourceUtils.addExpressionStatement (
                                                        catchBlock,
                                                        "System.err.println(e.toString());" );

                                                // Add the whole try-catch statement to main method.
                                                SourceUtils.addTryCatchStatement(
                                                    mainCodeBlock,
                                                    tryBlock,
                                                    "Exception",
                                                    "e",
                                                    catchBlock );

                                                // Commit the transaction.
                                                mgr.commitTransaction ( trans, new TransactionDescriptor ("") );
                                            }
                                            catch (Exception e)
                                            {
                                                // If anything goes wrong, abort the whole transaction.
                                                trans.abort();
                                                // A failure here only sets the flag; the dialog and
                                                // the throw after this block handle it.
                                                success = false;
                                            }
                                        }

                                        // After the error dialog the exception is caught by the
                                        // outer handler and the project library step is skipped.
                                        if ( !success ) {
                                            JOptionPane.showMessageDialog(null,
                                                XdkExtensionsArb.getString(12),
                                                XdkExtensionsArb.getString(11), JOptionPane.ERROR_MESSAGE);

                                            throw new Exception("Very Unexpected");
                                        }

                                        // Flush doc and commit changes to file.
                                        URL url = jsn.getURL();
                                        // The node is looked up again by its URL, flushed and
                                        // saved, so the generated source is written to disk before
                                        // the editor opens it.
                                        Node node = (Node)NodeFactory.findOrCreate(url);
                                        CommandProcessor.getInstance().flush(node);
                                        node.save();

                                        // Launch default editor to open the file.
                                        EditorManager.getEditorManager().openDefaultEditorInFrame(url);
                                    }

                                }// if (generateMain())}
                            }

                            // Finally, make sure the Oracle XML Parser V2 library is in the
                            // project libraries list.
                            LibraryList llist = JProjectLibraries.getInstance(currentPrj).
                                    getProjectLibraryList();

                            // The library is added only when the project list does not already
                            // hold it, so repeated runs add no duplicate. This step runs only
                            // after a successful compilation, and it is skipped when main-class
                            // generation throws.
                            JLibrary oracleXMLParserV2 = (JLibrary)
                                llist.findLibrary(ORACLE_XML_PARSER_V2);

                            if (oracleXMLParserV2 == null)
                                JProjectLibraries.getInstance(currentPrj).
                                        addLibrary(ORACLE_XML_PARSER_V2);
                        }
                    }

                    // Reached after a cancelled dialog as well as after a completed run.
                    ret = true;
                }
                catch ( Exception ex )
                {
                    // Catches failures from anywhere above, including the main-class step; the
                    // error text joins msg and is logged below.
                    System.err.println( "Bottom Error" );
                    ex.printStackTrace();
                    addMsg( XdkExtensionsArb.getString(18) + ex.toString() );
                }
            }
        }

        // don't log the message unless there's a real message.
        if ( ( msg != null ) && ( msg.trim()).length() > 0 )
        {
            // Marks the event as handled whenever a message was logged, including error messages.
            LogMessage( msg );
            ret = true;
        }

        return ret;
    }
    /**
     * Checks dialog closing events, and throwing PropertyVetoException keeps the dialog open until
     * the required fields are filled.
     */
    class LocalVetoableChangeListener
                        implements VetoableChangeListener
            {
                public void vetoableChange( PropertyChangeEvent evt )
                        throws PropertyVetoException
                {
                    Object source = evt.getSource();

                    if ( source instanceof JEWTDialog )
                    {
                        JEWTDialog dialog = ( JEWTDialog ) source;

                        if ( JEWTDialog.isDialogClosingEvent ( evt ) )
                        {
                            // Reads the panel back from the dialog content, so the values checked
                            // are the ones the user entered.
                            DialogPanel dp = ( DialogPanel ) dialog.getContent();
                            String pack = ( String ) dp.getSchemaPackageComboBox().getSelectedItem();

                            // A package made only of whitespace counts as blank: a warning is
                            // shown, focus returns to the combo box, and the close is vetoed.
                            if ( pack.trim().length() == 0 )
                            {
                                JOptionPane.showMessageDialog(
                                      dialog,
                                      XdkExtensionsArb.getString(14),
                                      XdkExtensionsArb.getString(1),
                                      JOptionPane.WARNING_MESSAGE);
                                dp.getSchemaPackageComboBox().requestFocus();
                                throw new PropertyVetoException( XdkExtensionsArb.getString(15), evt );
                            }

                            // Is the main class name specified?
                            if ( dp.generateMain() && dp.getMainClassName().trim().length() == 0 )
                            {
                                // The main class name is required only when main-class generation
                                // is selected, and it is checked the same way as the package.
                                JOptionPane.showMessageDialog(
                                      dialog,
                                      XdkExtensionsArb.getString(15),
                                      XdkExtensionsArb.getString(1),
                                      JOptionPane.WARNING_MESSAGE);
                                dp.getMainClassNameTetField().requestFocus();
                                throw new PropertyVetoException( XdkExtensionsArb.getString(15), evt );
                            }
                        }
                    }
                    else
                    {
                        // Events from sources other than a JEWTDialog are only printed, never
                        // vetoed.
                        System.out.println( "No action taken" );
                    }
                }
            }


    /**
     * Turns newlines into spaces, strips leading spaces one at a time, then trims; for example "\n
     * ab \n" becomes "   ab  " and then "ab".
     */
    public static String superTrim( String s )
    {
        String str;

        for ( str = s.replace( '\n', ' ' ); str.startsWith( " " ); str = str.substring( 1 ) )
        {
            ;
        }

        return str.trim();
    }


    /**
     * Strips a leading "file:/" and converts every slash to the platform separator. On Windows,
     * "file:/C:/x/y.xsd" gives "C:\x\y.xsd"; input without the prefix only has its slashes
     * converted.
     */
    public static String rework( String fName )
    {
        String str = fName;

        if ( str.startsWith( "file:/" ) )
        {
            str = str.substring( "file:/".length() );
        }

        str = str.replace( '/', File.separatorChar );
        return str;
    }


    /**
     * Brings the log window forward, then writes the message followed by a newline.
     */
    private static final void LogMessage( String message )
    {
        LogManager.getLogManager().showLog();
        LogManager.getLogManager().getMsgPage().log( message + "\n" );
    }

     /**
      * Each condition is checked in turn, so a null context never reaches the schema lookup.
      */
     private boolean enableJAXB(Context context)
     {
        return (context != null) &&
            (context.getWorkspace() != null) &&
            (context.getProject() != null) &&
            (getXmlSchemaNode(context) != null);
    }

     /**
      * When the view is an editor, only the editor's node counts and the selection is ignored.
      * Otherwise exactly one selected element must be a schema node; no selection or several
      * selected elements give null.
      */
     private XmlSchemaNode getXmlSchemaNode(Context context)
    {
        XmlSchemaNode schema = null;

        // Get the schema from the active editor or the single selected element
        View view = context.getView();

            if (view instanceof Editor)
            {
            Node node = ((Editor)view).getContext().getNode();

            if (node instanceof XmlSchemaNode)
                    schema = (XmlSchemaNode)node;
            }
            else
        {
                Element[] selection = context.getSelection();

                if ((selection != null) && (selection.length == 1) &&
                    (selection[0] instanceof XmlSchemaNode))
                {
                schema = (XmlSchemaNode)selection[0];
                }
            }

            return schema;
        }

    /**
     * For this command, sets the action's enabled state from the current context and returns true;
     * for any other command it returns false and changes nothing.
     */
    public boolean update(IdeAction action, Context context)
     {
        int cmdId = action.getCommandId();

        if (cmdId == JAXB_RUN_CMD_ID)
        {
            action.setEnabled(enableJAXB(context));

            return true;
        }
        else
            return false;
    }


    /**
     * Builds the menu item with a resource label and the B mnemonic, and places it in the add-ins
     * section of the Tools menu.
     */
    public void initialize()
    {
        Controller ctrlr = this;
        JMenuItem mi = doCreateMenuItem( ctrlr,
                                         XdkExtensionsArb.getString(1),
                                         new Integer(KeyEvent.VK_B ));
        Ide.getMenubar().add( mi, MenuManager.getJMenu( "Tools" ), MenuConstants.SECTION_TOOLS_ADDINS );
    }


    private final static JMenuItem doCreateMenuItem( Controller ctrlr, String menuLabel, Integer mnemonic )
    {
        // The action carries this class's command ID, and adding the controller connects it to
        // handleEvent and update.
        eiAction = IdeAction.get( JAXB_RUN_CMD_ID, null, menuLabel, null, mnemonic, null, null, true );
        eiAction.addController( ctrlr );

        JMenuItem menuItem = Ide.getMenubar().createMenuItem(eiAction);

        return menuItem;
    }

    /**
     * Adds the specified URL to the context class loader's search path
     *
     * @param url the URL to be added to the class path
     */
    public void addURLToClassPath(URL url) {
        System.out.println("Adding " + url.toString() + " to CLASSPATH");
        System.out.println("Before:" + System.getProperty("java.class.path"));

        try {
            // The cast requires the context class loader to be a URLClassLoader; otherwise the
            // exception is caught and printed, and the URL is not added.
            URLClassLoader urlClassLoader = (URLClassLoader) Thread.currentThread().getContextClassLoader();
            Class c = Class.forName("java.net.URLClassLoader");
            Class[] parameterTypes = new Class[] {Class.forName("java.net.URL")};
            // addURL is protected, so it is found by reflection and made accessible before it is
            // invoked on the loader.
            Method m = c.getDeclaredMethod("addURL", parameterTypes);
            m.setAccessible(true);
            Object[] args = new Object[] {url};
            m.invoke(urlClassLoader, args);
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        System.out.println("After:" + System.getProperty("java.class.path"));
    }
    /**
     * Holds a single flag that the compilation runnable sets and handleEvent reads once the
     * progress bar returns.
     */
    private final class SortOfBoolean
    {
        // init default value
        void initFlag (){ flag = true; }

        /**
         * The given value replaces the default that initFlag sets first.
         */
        SortOfBoolean (boolean value)
        {
            initFlag();
            flag = value;
        }
    boolean flag;

    public boolean getValue(){
        return flag;
    }
    public void setValue(boolean value){
        flag = value;
    }
    }
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, which passes
     * through handleEvent's catch (Exception) handlers instead of being logged there.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
