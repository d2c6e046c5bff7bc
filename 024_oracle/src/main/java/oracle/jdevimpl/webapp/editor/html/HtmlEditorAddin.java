package oracle.jdevimpl.webapp.editor.html;

import oracle.ide.Ide;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.util.MenuSpec;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.editor.dnd.TableSelectionDropExtension;
import oracle.jdevimpl.webapp.editor.dnd.XmlGuiDropExtensionRegistry;
import oracle.jdevimpl.webapp.html.HeadContentCallback;
import oracle.jdevimpl.webapp.html.HtmlAddin;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.palette.WebAppPaletteItemHandler;

/**
 * Addin class represents the html editor in the IDE.
 */
public class HtmlEditorAddin
     extends EditorAddin
  {
  /**
   * Constant contains the editor title.
   */
  private static final String EDITOR_TITLE =
    HtmlArb.getString ( 11 );

  /**
   * Menuspec used to create menu items when the menu is created.
   */
  private MenuSpec _mMenuSpec;

  /**
   * Cached HtmlEditor class, loaded by name on first use
   * (see the getEditorClass() method).
   */
  private static Class htmlEditorClass;

  /**
   * Cached XmlGuiEditor class, loaded by name on first use
   * (see the initialize() method).
   */
  private static Class xmlGuiEditorClass;

  public HtmlEditorAddin ()
    {
      super ();
    }

  /**
   * Returns the Class that implements the editors in this Addin.
   */
  public Class getEditorClass ()
    {
      // load the class by name on first use
      Class editorClass = htmlEditorClass;

      // The class is loaded by name on first use and cached in a static field shared by all
      // instances. Without a lock a race only repeats the load, because Class.forName returns the
      // same Class.
      if ( editorClass == null )
        {
          editorClass = loadClass ( "oracle.jdevimpl.webapp.editor.html.HtmlEditor" );

          htmlEditorClass = editorClass;
        }

      return editorClass;
    }

  /**
   * Indicates to the Editor Manager whether this Addin is the default
   * for the source node classes; controlled by the
   * "HtmlEditor.CodeEditorDefault" property.
   */
  public boolean isDefault ()
    {
      // Any value other than "true", ignoring case, keeps this editor the default; an unset
      // property reads as "false".
      String disableVE = Ide.getProperty ( "HtmlEditor.CodeEditorDefault", "false" );

      return !disableVE.equalsIgnoreCase ( "true" );
    }

  public boolean isDuplicable ()
    {
      return false;
    }

  /**
   * Returns the menu specification of this editor, creating it lazily.
   *
   * @return The menu spec of this editor
   */
  public MenuSpec getMenuSpecification()
    {
      if ( _mMenuSpec == null )
        {
          _mMenuSpec = new MenuSpec ( EDITOR_TITLE,
                                      HtmlArb.getInteger ( 12 ),
                                      HtmlArb.getInstance (),
                                      13 );
        }

      return _mMenuSpec;
    }

  /**
   * Registers this editor for its source node classes and registers
   * the editor extensions.
   */
  public void initialize ()
    {
      Class[] types = getSourceNodeClasses ();

      EditorManager editorManager = EditorManager.getEditorManager ();

      // Without an editor manager, editor and layout registration are skipped, but the extensions
      // below are still registered.
      if ( editorManager != null )
        {
          editorManager.register ( this, types );

          for ( int i = 0; i < types.length; i++ )
            {
              Class type = types[i];

              // Each source node class gets the shared Web Editing layout listener for this editor
              // class.
              editorManager.registerPreferredLayoutListener ( type,
                                                              getEditorClass (),
                                                              "Web Editing",
                                                              CommonAddin.getWebEditingLayoutListener () );
            }
        }

      // -- register the toolbar extension
      AbstractWebAppEditor.registerExtension ( "oracle.jdevimpl.webapp.editor.html.HtmlToolbarExtension", // NOI18N
                                               getEditorClass () );
      // Tooltip
      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.HtmlToolTipSource", // NOI18N
                                                     getEditorClass () );
      // Input Method
      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.InputMethodController", // NOI18N
                                                     getEditorClass () );
      // Mouse Controller
      AbstractWebAppEditor.registerExtension ( "oracle.jdevimpl.webapp.editor.html.MouseController", // NOI18N
                                               getEditorClass () );
      // Navigation policy extension
      AbstractWebAppEditor.registerExtension ( "oracle.jdevimpl.webapp.editor.html.HtmlNavigationPolicy", // NOI18N
                                               getEditorClass () );
      AbstractWebAppEditor.registerExtension ( "oracle.jdevimpl.webapp.editor.html.TemplateNavigationPolicy", // NOI18N
                                               getEditorClass () );
      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.InspectorSupport", // NOI18N
                                                     getEditorClass () );
      // Cursor Controller
      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.SelectionController", // NOI18N
                                                     getEditorClass () );
      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.WordNavigationController", // NOI18N
                                                     getEditorClass () );
      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.ResizingTagEditorExtension", // NOI18N
                                                     getEditorClass () );

      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.TextEditController", // NOI18N
                                                     getEditorClass () );

      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.html.TableCommandController", // NOI18N
                                                     getEditorClass () );

      // support for the Rollover IDE action 
      AbstractWebAppEditor.registerWebAppExtension ( "oracle.jdevimpl.webapp.editor.RolloverController", // NOI18N
                                                     getEditorClass () );

      ImageSupport.initialize ();

      WebAppPaletteItemHandler.registerItemHandler ( getEditorClass () );

      Class editorXCls;

      // The XmlGuiEditor class is loaded once, cached, and reused for both drop extensions.
      editorXCls = xmlGuiEditorClass;

      if ( editorXCls == null )
        {
          // load the class by name on first use
          editorXCls = loadClass ( "oracle.jdevimpl.webapp.editor.XmlGuiEditor" );

          xmlGuiEditorClass =editorXCls;
        }

      // The drop extensions are attached to the XmlGuiEditor class, not to the HTML editor class.
      XmlGuiDropExtensionRegistry.registerXmlGuiDropExtension ( editorXCls, new HeadContentCallback () );

      editorXCls = xmlGuiEditorClass;

      if ( editorXCls == null )
        {
          // load the class by name on first use
          editorXCls = loadClass ( "oracle.jdevimpl.webapp.editor.XmlGuiEditor" );

          xmlGuiEditorClass =editorXCls;
        }

      XmlGuiDropExtensionRegistry.registerXmlGuiDropExtension ( editorXCls, new TableSelectionDropExtension () );
    }

  /**
   * Returns the node classes this editor is registered for.
   */
  protected Class[] getSourceNodeClasses ()
    {
      return HtmlAddin.getHtmlSourceNodeClasses ();
    }

  /**
   * A missing class becomes NoClassDefFoundError, an Error, so callers need no checked handling
   * and catch (Exception) blocks do not catch it. Only the message is carried over.
   */
  static Class loadClass ( String className )
    {
      try
        {
          // Class.forName also initializes the class, running its static initializers.
          return Class.forName ( className );
        }
      catch ( ClassNotFoundException e )
        {
          throw new NoClassDefFoundError ( e.getMessage () );
        }
    }
  }
