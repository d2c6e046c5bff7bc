package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.model.Project;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLChooserAdapter;
import oracle.ide.net.URLChooserEvent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

import org.w3c.dom.Node;

public class URLPickerPropertyEditor extends PropertyEditorSupport
  implements AttributeValueItemProvider, ContextualPropertyEditor {

  /**
   * No argument public constructor.
   * This editor must be contextual.
   */
  public URLPickerPropertyEditor() {
  }
  
  /**
   * Clears the context of this property editor. 
   * Clears internal members that are tied to the context and frees up
   * resources.  Any outstanding pointers are nullified.
   */
  public void clearContext() {
    // Passing all nulls detaches the listener and drops the component, root and cached items.
    _setContext(null, null, null, null);
  }

  /**
   * Sets the context for this property editor.
   * The context should be set before a call to <code>getCustomEditor()</code>
   * so the component can be configured appropriately.  The method
   * <code>clearContext()</code> must be called once the editor is no longer
   * in use so it can free up resources held by it.  If a call to 
   * <code>getCustomEditor()</code> happens between a balanced 
   * <code>setContext()</code> and <code>clearContext()</code>, the editor may
   * not be properly configured.
   * <p>
   * @param context An object which provides access to context information
   *                like the model being edited.
   */
  public void setContext(PropertyEditorContext context) {
    _setContext(context.getXmlContext(), context.getKey(), context.getNode(), context.getOwnerNode());
  }

  private void _setContext
    (XmlContext context, 
     XmlKey key, Node node, Node ownerNode) {
    // The old chooser is detached before being dropped so it no longer updates this editor. A new
    // one is built on the next getCustomEditor call.
    if(_component != null && _listener != null)
      _component.removeURLChooserListener(_listener);
    _component = null;

    _context = context;
    _key = key;

    // Directory selection is allowed only when the edited key's local name is from-view-id.
    _directories = (key == null)
      ? false 
      : "from-view-id".equals(key.getLocalName());
    // Root and cached items belong to the previous context's project and are recomputed lazily.
    _root = null;
    _attributeValueItems = null;
  }

  /**
   * Overriding setValue.
   */
  public void setValue(Object value) {
    super.setValue(value);
    // This keeps the chooser's selection in step with values set from outside.
    _updateSelectedURL(value);
  }

  // ---------------------------------------------------------------------------
  // implementation for custom editor support
  // ---------------------------------------------------------------------------

  /**
   * Always returns true.
   * <p>
   * @return always true
   */
  public boolean supportsCustomEditor() {
    return true;
  }

  /**
   * Returns a component for this editor.
   * <p>
   * @return component for this editor or <code>null</code> if there is no
   *         context.
   */
   public Component getCustomEditor() {
     // The chooser is built once per context. Without a context this returns null.
     if(_component == null && _context != null) {
       if(_listener == null)
         _listener = new Listener(); 
      
       _checkRoot();
       // The HTML root is both the only root and the initial selection.
       URLChooser url = new ExtendedChooser(new URL[] { _root }, _root);
       url.setSelectionMode(0);
       url.setShowJarsAsDirs(false);
      
       int scope;
       if(_directories) {
         // If it's a view id, use allow selection of directories as well
         scope = 2;
       } else {
         // Otherwise,  restrict the scope to files only.
         scope = 0;
       }
       url.setSelectionScope(scope);
      
       url.addURLChooserListener(_listener);
       url.setURLFilter(new DefaultURLFilter(
         FacesConfigEditor.getTranslatedString
         ("NAVIGATION_FILTER_DESC"),
         new String[] { ".jsp", ".jspx" }));
      
       _component = url;
     }
     return _component;
   }

  // ---------------------------------------------------------------------------
  // implementation for AttributeValueItemProvider
  // ---------------------------------------------------------------------------

  /**
   * Returns a list of <code>AttributeValueItem</code> representing the 
   * values that can be assigned to the attribute being edited.
   * <p>
   * @return list of <code>AttributeValueItem</code> for the JSPs in the 
   *         the project of the context or an empty list if there is no
   *         context.
   */
  public List getAttributeValueItems() {
    // The list is cached until the context changes. The empty list returned without a context is
    // not cached.
    if(_attributeValueItems == null) {
      if(_context == null)
        return Collections.EMPTY_LIST;
      _attributeValueItems = new ArrayList();
      JDevXmlContext jdcontext = (JDevXmlContext) _context;
      _checkRoot();
      Project project = jdcontext.getProject();
      Class spec = jspSourceNodeClass != null
                   ? jspSourceNodeClass 
                   : (jspSourceNodeClass = loadClass
                      ("oracle.jdeveloper.model.JspSourceNode"));
      Iterator iter = project.findChildren(spec);
      while(iter.hasNext()) {
        oracle.ide.model.Node node = (oracle.ide.model.Node) iter.next();
        // Paths are relative to the HTML root with a leading slash. For example,
        // <root>/pages/a.jsp becomes "/pages/a.jsp".
        String path = 
          URLFileSystem.toRelativeSpec(node.getURL(), _root, true);

        if (path != null)
          _attributeValueItems.add(new DefaultAttributeValueItem('/' + path));
      }
    }
    return _attributeValueItems;
  }

  /**
   * Returns true if this provider has custom rendering support for its list 
   * items.
   * <p>
   * @return false
   */
  public boolean hasCustomRenderer() {
    return false;
  }

  /**
   * Returns a <code>javax.swing.ListCellRenderer</code> that is be used to 
   * render an <code>AttributeValueItem</code> in a combo box or list.
   * This method is only called if the return value of 
   * <code>hasCustomRenderer()</code> is <code>true</code>.  The method in this
   * implementation should not be called.
   * <p>
   * @param item The <code>AttributeValueItem</code> for which to provide a 
   *             renderer.
   * @return <code>null</code>
   * @see    javax.swing.JList#setCellRenderer(ListCellRenderer)
   */
  public ListCellRenderer getCustomListCellRenderer (AttributeValueItem item) {
     return null;
  }

  // ---------------------------------------------------------------------------
  // implementation details
  // ---------------------------------------------------------------------------
  
  /**
   * Sets the value of the URL chooser if the normalized value 
   * represents a selectable URL.
   * <p>
   * @param value Value that may denote a selectable URL.
   */
  private void _updateSelectedURL(Object value) {
    if(_component != null && value != null) {
      // see if a preselection should be made to the component
    
      // normalize the value
      String path = value.toString();
      if(path.indexOf('/') == 0)
        path = path.substring(1);
      // The empty check is needed because indexOf returns -1, which equals length-1 for an empty
      // path, and substring(0, -1) would throw. Only the first "*" is examined, and it is removed
      // only when it is the last character.
      if(! (path.length() == 0)) {
        if(path.indexOf('*') == path.length()-1)
          path = path.substring(0, path.length()-1);
      }
    
      // update selected URL
      URL selected = URLFactory.newURL(_root, path);
      _component.setSelectedURL(selected);
    }
  }

  private void _setValue(Object value) {
    // This bypasses _updateSelectedURL, so a selection made in the chooser is not pushed back into
    // the chooser.
    super.setValue(value);
  }

  private void _checkRoot() {
    // The root is resolved once per context from the project's J2EE settings.
    if(_root == null) {
      JDevXmlContext jdcontext = (JDevXmlContext) _context;
      Project project = jdcontext.getProject();
      _root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    }
  }

  // ---------------------------------------------------------------------------
  // member classes
  // ---------------------------------------------------------------------------

  /**
   * Listener on the url chooser component.
   */
  private class Listener extends URLChooserAdapter {

    
    /**
     * Update the editor's value to a String representation of the
     * selected URL relative to the HTML root.
     * <p>
     * @param e Indicates a change in selection.
     */
    public void listSelectionChanged(URLChooserEvent e) {
  
      URL selected = _component.getSelectedURL();
      // A selected file <root>/pages/a.jsp gives "/pages/a.jsp". A selected directory <root>/pages
      // becomes "/pages*" when directories are allowed.
      String path = URLFileSystem.toRelativeSpec(selected, _root, true);
      // A URL outside the HTML root has no path and leaves the value unchanged.
      if(path == null)
        return;
      path = '/' + path;
  
      if(URLFileSystem.isDirectory(selected)) {
        if(_directories) {
          path = path + '*';
        } else {
          // Getting here means the user somehow selected a directory -
          // just ignore it.
          path = null;
        }
      }
  
      // A null path leaves the current value unchanged.
      if(path != null)
        _setValue(path);
    }
  }
    
  /** 
   * Extended chooser that refuses to close with a directory selected
   * if directories are not allowed.
   */
  private class ExtendedChooser extends URLChooser
    implements VetoableChangeListener {

    public ExtendedChooser(URL[] roots, URL selectedURL) {
      super(roots, selectedURL);
    }

    public void vetoableChange(PropertyChangeEvent e)
      throws PropertyVetoException {
      // A veto is raised only when the chooser is being closed (new value TRUE) while a directory
      // is selected and directories are not allowed.
      if("closed".equals(e.getPropertyName())) {
        if(Boolean.TRUE.equals(e.getNewValue())) {
          if(! _directories) {
            if(URLFileSystem.isDirectory(getSelectedURL())) {
              // If the selected url is a directory and we can't have
              // directories, we keep the component open.
              throw new PropertyVetoException("", e);
            }
          }
        }
      }
    }
  }

  // ---------------------------------------------------------------------------
  // class data
  // ---------------------------------------------------------------------------

  // internal members
  private URLChooser _component; 
  private XmlContext _context;
  private XmlKey _key;
  private boolean _directories;
  private URLChooserAdapter _listener;
  private URL _root;
  private List _attributeValueItems;

  static Class loadClass(String str) {
    try {
      return Class.forName(str);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  private static Class jspSourceNodeClass;

}
