/*
 * Adds a frame-choice step to application generation and wires the chosen frame into the new
 * class. getAttributes lazily builds the FrameTypePanel, which validateAttributes and setEnabled
 * then read, so it has to be called first. addDetails turns the panel's choice into a frame class
 * name, either by resolving an existing class or by running the frame wizard. It then adds imports
 * and a try/catch look-and-feel call to main. It writes frame creation, optional centring, close
 * handling and showing into the default constructor, and finally disables editor raising on the
 * application model.
 */
package oracle.jdeveloper.builder.application;

import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.jdeveloper.builder.cls.AbstractGenerator;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;

public class ApplicationGenerator extends AbstractGenerator {
  
  /**
   * Stays null until getAttributes runs. While it is null, addDetails adds no frame code, and
   * validateAttributes and setEnabled assume it exists.
   */
  FrameTypePanel _panel;
  
  /**
   * This key is used to look up the frame wizard. The wizard is only used if it implements
   * ApplicationChained.
   */
  private static final String FRAME_BUILDER_CLASS = 
    "oracle.jdeveloper.builder.ui.frame.TopLevelFrameBuilder";

  public JComponent getAttributes( String baseType ) {
    if ( _panel == null ) {
      _panel = new FrameTypePanel();
      // The defaults are a new empty frame, centred on screen. These are the same choice strings
      // that addDetails tests.
      _panel.setSelectedChoice( "Empty" );
      _panel.setCenter( true );
      _panel.setProject( getProject() );
    }
    return _panel;
  }

  public boolean validateAttributes() {
    return _panel.doValidation();
  }
  
  public void setEnabled( boolean isEnabled ) {
    enableTree( _panel, isEnabled );
  }

  /** Adds code to the main method and the default constructor
   * that sets the look and feel and opens the chosen frame
   */
  protected void addDetails( JavaManager mgr, SourceFile sourceFile, SourceClass sourceClass ) {
    // The inherited details are added first; the frame code below is then added to the class as
    // generated so far.
    super.addDetails( mgr, sourceFile, sourceClass );
    
    // sourceClass is the base application builder class
      
    if ( _panel != null ) {
      String choice = _panel.getSelectedChoice();
      
      // Choosing "None" skips all frame code. Any other choice that is neither "Existing" nor
      // "Empty" leaves fName null, which has the same effect.
      if ( !"None".equals( choice ) ) {
      
        String fName = null;
      
        if ( "Existing".equals( choice ) ) {  
          fName = _resolveExistingFrame( mgr, sourceFile, _panel.getExistingFrameName() );
        }
        else if ( "Empty".equals( choice ) ) {
          // Runs the frame wizard, passing the application class name as the reserved name. The
          // result is null when the wizard is absent, does not implement ApplicationChained, or
          // invoke returns false.
          fName = _getNewFrame( getProject(), getWorkspace(), sourceClass.getName() );
        }

        if ( fName != null ) {
          // Establish if we need to add an import statement
          int idx = fName.lastIndexOf( '.' );
          // For example, "com.acme.MainFrame" gives idx 8 and package "com.acme", while
          // "MainFrame" gives idx -1 and "". A null application package is mapped to "" below, so
          // a default-package frame needs no import.
          String fPkg = ( idx != -1 ) ? fName.substring( 0, idx ) : "";
          String appPkg = sourceFile.getPackageName();
          if ( appPkg == null ) {
            appPkg = "";
          }
          
          if ( !fPkg.equals( appPkg ) ) {
            // the frame exists in a different package, add an import statement
            SourceUtils.addImport( sourceFile, fName );
          }
          
          // Defaults to AWT Frame when either class cannot be found or a lookup throws. The
          // exception is ignored so that generation continues.
          boolean isJFrame = false;
          try {
            JavaClass jCls = mgr.getClass( fName );
            JavaClass jFrame = mgr.getClass( "javax.swing.JFrame" );
            
            if ( jFrame != null && jCls != null && jFrame.isAssignableFrom( jCls ) ) {
              isJFrame = true;
            }
          }
          catch ( Exception e ) { }
          
          if ( isJFrame ) {
            SourceUtils.addImport( sourceFile, "javax.swing.JFrame" ); 
          }
          else {
            SourceUtils.addImport( sourceFile, "java.awt.Frame" );                
            SourceUtils.addImport( sourceFile, "java.awt.event.WindowAdapter" );                
            SourceUtils.addImport( sourceFile, "java.awt.event.WindowEvent" );                
          }

          // UIManager is imported for every frame type because the look-and-feel call in main
          // always uses it.
          SourceUtils.addImport( sourceFile, "javax.swing.UIManager" );                
          
          // Keeps only the simple name, so "com.acme.MainFrame" becomes "MainFrame". When idx is
          // -1 this is substring(0), and the name stays whole.
          fName = fName.substring( idx + 1 );
          
          SourceFactory factory = sourceFile.getFactory();
          
          // first, modify the main method
          SourceMethod mthd = SourceUtils.getMainMethod( sourceClass );

          // Without a main method, no look-and-feel code is added, but the constructor code below
          // is still generated.
          if ( mthd != null ) {
            SourceBlock block = mthd.getBlock();
            SourceBlock tryBlock = factory.createBlock();
            SourceBlock catchBlock = factory.createBlock();
             
            SourceStatement tryStmt = SourceUtils.addTryCatchStatement( block, tryBlock,
                                                                        "java.lang.Exception", "e",
                                                                        catchBlock );
            
            SourceUtils.addExpressionStatement( tryBlock, "UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName())" );                                               
            SourceUtils.addExpressionStatement( catchBlock, "e.printStackTrace()" );
            
            // Detaches the try statement and adds it again through addStatement, so its final
            // placement is set by that call's arguments rather than by addTryCatchStatement.
            tryStmt.removeSelf();
            SourceUtils.addStatement( block, tryStmt, null, true );
          }
         
          SourceMethod ctor = SourceUtils.getDefaultConstructor( sourceClass );
          if ( ctor != null ) {
            SourceBlock block = ctor.getBlock();
            
            // The local is declared with the base frame type, so any frame subclass fits. The code
            // below calls only base-class methods on it.
            String frameType = isJFrame ? "javax.swing.JFrame" : "java.awt.Frame";
            SourceUtils.addLocalVariableDeclaration( block, frameType, 
                                                     "frame", 
                                                     "new " + fName + "()" );

            // Centring example: a 1280x1024 screen and a 400x300 frame give a location of (440,
            // 362). A frame 1500 wide is clamped to 1280 first, so x becomes 0 instead of
            // negative. The clamped sizes only feed setLocation, and setSize is never called.
            if ( _panel.isCenter() ) {
              SourceUtils.addImport( sourceFile, "java.awt.Dimension" );
              SourceUtils.addImport( sourceFile, "java.awt.Toolkit" );

              SourceUtils.addLocalVariableDeclaration( block, "Dimension", "screenSize", 
                                                       "Toolkit.getDefaultToolkit().getScreenSize()" );
                                              
              SourceUtils.addLocalVariableDeclaration( block, "Dimension", "frameSize", 
                                                       "frame.getSize()" );                     

              SourceBlock ifBlock = factory.createBlock();
              SourceUtils.addIfStatement( block, "frameSize.height > screenSize.height", ifBlock );
              SourceUtils.addExpressionStatement( ifBlock, "frameSize.height = screenSize.height" );
              
              ifBlock = factory.createBlock();
              SourceUtils.addIfStatement( block, "frameSize.width > screenSize.width", ifBlock );
              SourceUtils.addExpressionStatement( ifBlock, "frameSize.width = screenSize.width" );

              SourceUtils.addExpressionStatement( block, "frame.setLocation( " +
                                                  "( screenSize.width - frameSize.width ) / 2, " +
                                                  "( screenSize.height - frameSize.height ) / 2 )" );
            }

            // JFrame can exit through EXIT_ON_CLOSE. An AWT Frame needs a WindowAdapter that calls
            // System.exit, which is why WindowAdapter and WindowEvent were imported earlier.
            if ( isJFrame ) {
              SourceUtils.addExpressionStatement( block, "frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE )" );
            }
            else {
              SourceUtils.addExpressionStatement( block, 
                "frame.addWindowListener( new WindowAdapter() " +
                "{ public void windowClosing(WindowEvent e) { System.exit(0); } })" );
            }            

            // Added last, so the frame is shown only after its location and close handling are
            // set.
            SourceUtils.addExpressionStatement( block, "frame.setVisible(true)" );  
            
            // Editor raising is turned off only when the context model is an
            // ApplicationBuilderModel. The instanceof test also rejects a null property. This step
            // is reached only when a default constructor exists.
            ClassBuilderModel model = (ClassBuilderModel) 
                getContext().getProperty( ClassBuilderModel.MODEL );

            if ( model instanceof ApplicationBuilderModel ) {
              model.setRaiseEditor( false );
            }
          }
        }
      }
    }
  }

  /**
   * Null names and names containing '.' are returned unchanged, as is any name when the source
   * file has no package. A simple name is tried first as "pkg.Name" and then as given; if neither
   * class is found, the package-qualified form is returned. For example, "MainFrame" in package
   * "app", with no app.MainFrame but a top-level MainFrame, gives "MainFrame".
   */
  private String _resolveExistingFrame( JavaManager mgr, SourceFile sourceFile, 
                                        String fName ) {

    String result = fName;
    
    if ( fName != null ) {
      // resolve the frame name to a fully qualified class name
      int idx = fName.lastIndexOf( '.' );
      if ( idx == -1 ) {
        // use the package of the sourcefile/javaclass as the prefix
        String pkg = sourceFile.getPackageName();

        if ( pkg != null && pkg.length() > 0 ) {
          String qualName = pkg + "." + fName;
          JavaClass cls = mgr.getClass( qualName );

          if ( cls != null ) {
            result = qualName;
          }
          else {
            cls = mgr.getClass( fName );
            result = ( cls != null ) ? fName : qualName;
          }
        }
      }
    }


    return result;
  }
    
  private String _getNewFrame( Project proj, Workspace wkspace, String reservedName ) {
    String result = null;
    
    Wizard wiz = WizardManager.getInstance()
        .getWizard( FRAME_BUILDER_CLASS );

    if ( wiz instanceof ApplicationChained ) {
      // The context carries the workspace and project. The reserved name is passed as a legacy
      // parameter for the frame wizard to read.
      Context ctx = new Context( wkspace, proj );
      Wizard.setLegacyParams( ctx, new String[] { reservedName } );

      if ( wiz.invoke( ctx ) ) {
        result = ( (ApplicationChained) wiz ).getResult();
      }
    }  
    return result;
  }
}
