/*
 * Wraps a delegate editor that is built when this editor opens and discarded when it closes,
 * passing most editor calls through to it. open asks the subclass for a node and for an editor on
 * that node, gives that editor a context on the node if it has none, lets the subclass prepare it,
 * then opens it; close lets the subclass undo that preparation before closing the delegate.
 * Margin, property-listener, attribute and settings calls reach the delegate only when it is not
 * flagged as an old editor. Most other delegating methods assume open succeeded and close has not
 * yet run.
 */
package oracle.jdevimpl.vcs.util.browser;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.ceditor.find.FindableEditor;
import oracle.ide.controller.Controller;
import oracle.ide.editor.Editor;
import oracle.ide.editor.OpenAbortedException;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.StructuredPropertyAccess;
import oracle.javatools.editor.BasicEditorPane;

abstract class AbstractFlatEditorDecorator extends Editor
                                           implements FindableEditor {

    /**
     * Set by open and cleared by close; null before open, after close, and after open was aborted
     * for want of an editor.
     */
    private Editor _editor;

    /*
     * Return the focused editor pane of the decorated editor,
     * if that editor is findable.
     */
    public BasicEditorPane getFocusedEditorPane() {
        return _editor != null &&
               _editor instanceof FindableEditor ?
               ((FindableEditor)_editor).getFocusedEditorPane() :
               null;
    }

    public void editorShown() {
        super.editorShown();

        // Like most forwards here, this reads _editor without a null check, so it throws
        // NullPointerException outside an open editor's lifetime.
        _editor.editorShown();
    }

    public void editorHidden() {
        super.editorHidden();

        _editor.editorHidden();
    }

    public Component getDefaultFocusComponent() {
        return _editor.getDefaultFocusComponent();
    }

    public Node[] getDependentNodes() {
        return _editor.getDependentNodes();
    }

    public Controller getController() {
        return _editor.getController();
    }

    public String getTabDescription() {
        return _editor.getTabDescription();
    }

    public synchronized Icon getTabIcon() {
        return _editor.getTabIcon();
    }

    public String getTabLabel() {
        return _editor.getTabLabel();
    }

    public String getTitleLabel() {
        return _editor.getTitleLabel();
    }

    /**
     * Returning null makes open throw OpenAbortedException.
     */
    protected abstract Node createDelegateNode();

    /**
     * Returning null makes open throw OpenAbortedException.
     */
    protected abstract Editor createDelegateEditor(Node node);

    /**
     * Hook run after the delegate's context is set and before it opens; does nothing by default.
     */
    protected void initializeDelegateEditor(Editor delegate) {
    }

    /**
     * Hook run before the delegate closes, to undo what initializeDelegateEditor set up; does
     * nothing by default.
     */
    protected void releaseDelegateData(Editor delegate) {
    }


    public void open() {
        Node delegateNode = createDelegateNode();
        if (delegateNode == null) {
            throw new OpenAbortedException();
        }

        _editor = createDelegateEditor(delegateNode);
        if (_editor == null) {
            throw new OpenAbortedException();
        }

        // A delegate that already has a context keeps it; otherwise it gets one built on the
        // delegate node.
        if (_editor.getContext() == null) {
            _editor.setContext(new Context(delegateNode));
        }

        initializeDelegateEditor(_editor);

        _editor.open();
    }

    public void close() {
        // This editor closes itself before its delegate.
        super.close();

        if (_editor != null) {
            releaseDelegateData(_editor);

            _editor.close();
            // Cleared so a second close leaves the delegate alone and update stops forwarding.
            _editor = null;
        }
    }

    public URL getPreferredLayoutURL() {
        return _editor.getPreferredLayoutURL();
    }

    public void setPreferredLayoutURL(URL url) {
        _editor.setPreferredLayoutURL(url);
    }

    public void initializeLayout(Layout layout) {
        _editor.initializeLayout(layout);
    }

    public void initializeActiveLayout() {
        _editor.initializeActiveLayout();
    }

    public boolean isReady() {
        return _editor.isReady();
    }
    
    public String getDisplayName() {
        return _editor.getDisplayName();
    }
    
    public String getType() {
        return _editor.getType();
    }

    public void setType(String type) {
        _editor.setType(type);
    }
    
    public String getPreferredLayoutBaseName() {
        return _editor.getPreferredLayoutBaseName();
    }
    
    public void setPreferredLayoutBaseName(String basename) {
        _editor.setPreferredLayoutBaseName(basename);
    }
    
    public void addPreferredLayoutListener(PreferredLayoutListener listener) {
        _editor.addPreferredLayoutListener(listener);
    }
    
    public void removePreferredLayoutListener(PreferredLayoutListener listener) {
        _editor.removePreferredLayoutListener(listener);
    }
    
    public void update(Object node, UpdateMessage message) {
        // Null-checked, unlike most forwards, so updates that arrive before open or after close
        // are ignored.
        if (_editor != null) {
            _editor.update(node, message);
        }
    }

    public Component getGUI() {
        return _editor.getGUI();
    }

    public Component getFixedLeftMargin() {
        // Null when there is no delegate or it reports itself as an old editor, so no margin is
        // offered.
        Editor editor = getFlatEditorDelegate();
        return editor != null ? editor.getFixedLeftMargin() : null;
    }
    
    public Component getFixedRightMargin() {
        Editor editor = getFlatEditorDelegate();
        return editor != null ? editor.getFixedRightMargin() : null;
    }

    public Component getFixedTopMargin() {
        Editor editor = getFlatEditorDelegate();
        return editor != null ? editor.getFixedTopMargin() : null;
    }

    public Component getScrollableLeftMargin() {
        Editor editor = getFlatEditorDelegate();
        return editor != null ? editor.getScrollableLeftMargin() : null;
    }
    
    public Component getScrollableTopMargin() {
        Editor editor = getFlatEditorDelegate();
        return editor != null ? editor.getScrollableTopMargin() : null;
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        Editor editor = getFlatEditorDelegate();
        if (editor != null) {
            editor.addPropertyChangeListener(l);
        }
    }
    
    public Object getEditorAttribute(String key) {
        Editor editor = getFlatEditorDelegate();
        return editor != null ? editor.getEditorAttribute(key) : null;
    }        

    public void loadSettings(StructuredPropertyAccess settings) {
        Editor editor = getFlatEditorDelegate();
        if (editor != null) {
            editor.loadSettings(settings);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        Editor editor = getFlatEditorDelegate();
        if (editor != null) {
            editor.removePropertyChangeListener(l);
        }
    }

    public void saveSettings(StructuredPropertyAccess settings) {
        Editor editor = getFlatEditorDelegate();
        if (editor != null) {
            editor.saveSettings(settings);
        }
    }

    /*
     * Return the delegate editor unless it reports the "old_editor"
     * attribute, in which case null is returned.
     */
    private Editor getFlatEditorDelegate() {
        if (_editor != null &&
            Boolean.TRUE != (Boolean)_editor.getEditorAttribute("old_editor")) {
            return _editor;
        }
        return null;
    }
}
