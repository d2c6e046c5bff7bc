/*
 * Editor that shows an archive's entries in a JarViewerContentPanel. setContext accepts only
 * contexts whose element is a JarNode. It opens the node, builds a new panel, names the panel for
 * accessibility from the file name and folder, and hands it the node. open and getGUI then work on
 * that panel, and contexts for other elements leave the current panel as it was.
 */
package oracle.jdevimpl.jar;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.AccessibleUtils;
import oracle.jdeveloper.resource.ViewersArb;

public class JarViewer extends Editor 
{
  // Instance variables
  private JarViewerContentPanel view;

  // from Editor
  public void open()
  {
    view.requestFocus();
  }

  public synchronized void setContext(Context newContext) {
    if( newContext == null ) {
      return;
    }

    Element element = newContext.getElement();
    if( !(element instanceof JarNode) ) {
      return;
    }

    // Called only after the type check, so the editor's context changes only for archive nodes.
    super.setContext(newContext);
    JarNode jarnode = (JarNode)element;
    try {
      // An open failure leaves an empty panel: the archive's entries cannot be read.
      jarnode.open();
    } catch( IOException ioe ) {
      view = new JarViewerContentPanel();
      return;
    }

    view = new JarViewerContentPanel();

    URL url = newContext.getNode().getURL();
    // For file:/work/lib/a.jar, name is "a.jar" and location is the platform form of /work/lib, so
    // both go into the accessible name.
    URL parent = URLFileSystem.getParent( url );
    String name = URLFileSystem.getFileName( url );
    String location = URLFileSystem.getPlatformPathName( parent );
    String nodeAndLocation = ViewersArb.format(ViewersArb.ZIP_VIEWER_ACCESSIBLE_NAME, name, location );
    AccessibleUtils.updateAccessibleName(view, nodeAndLocation, true);

    // The node is given to the panel last, after the panel is built and named.
    view.setNode( jarnode );    
  }

  public Object getEditorAttribute(String name) 
  {
    // Reports TRUE for "old_editor" and leaves every other attribute to Editor.
    if( name == "old_editor" )
      return Boolean.TRUE;
    else
      return super.getEditorAttribute(name);
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_idearchiveviewer_html");
  }

  public void deactivate()
  {
  }

  public Component getGUI()
  {
    if( view == null )
    {
    };
        
    return view;
  }

  public void update(Object arg0, UpdateMessage arg1)
  {
  }
}
