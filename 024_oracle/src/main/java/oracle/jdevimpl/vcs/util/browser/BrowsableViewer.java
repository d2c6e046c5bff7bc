/*
 * Opens a Browsable node by writing its contents to a read-only temporary file and showing that
 * file in a delegate editor. The temporary file keeps the node's file suffix, is registered in
 * BrowsableCache against the Browsable while open, and is deleted and uncached when the viewer
 * closes. Files whose suffix is in a fixed list are shown in a plain CodeEditor; others get the
 * best editor the editor manager reports for their node. When the delegate's context menu is shown
 * for the temporary file, it is replaced with a fixed set of IDE actions, and code editors have
 * caret blinking and automatic brace matching turned off.
 */
package oracle.jdevimpl.vcs.util.browser;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.editor.BasicEditorPane;

public class BrowsableViewer extends AbstractFlatEditorDecorator {
    private URL _tempUrl;
    private ContextMenuListener _contextMenuListener;

    /*
     * File suffixes of browsable nodes that are not opened.
     */
    private static final String[] EXCLUDED_NODE_FILE_SUFFIXES =
    {};

    /*
     * File suffixes that are always opened in the default text
     * (CodeEditor) viewer.
     */
    private static final String[] DEFAULT_TEXT_VIEWER_FILE_SUFFIXES =
    {".jws", ".jpr", ".oxd_otd", ".oxm_upk", ".deploy", ".bcdeploy"};

    public BrowsableViewer() {
    }

    /**
     * Any null return makes open throw OpenAbortedException, so the viewer does not open.
     */
    protected Node createDelegateNode() {
        Node node = getContext().getNode();
        if (!(node instanceof Browsable)) {
            return null;
        }

        URL nodeUrl = node.getURL();
        if (isExcludedNodeURL(nodeUrl)) {
            return null;
        }

        // Cleared first so a failed write leaves no stale URL for the context menu listener or
        // releaseDelegateData to act on.
        _tempUrl = null;
        try {
            Browsable browsable = (Browsable)node;

            URL tmpDirUrl = null;

            URL tempUrl = URLFileSystem.createTempFile("jdevbrowser", // prefix
                                                       browsable.getFileSuffix(), // suffix
                                                       tmpDirUrl);

            OutputStream outputStream = URLFileSystem.openOutputStream(tempUrl);
            // Tracks success so that, on any failure while writing, the stream is closed with
            // close errors ignored and the partial file is deleted before the exception
            // propagates.
            boolean written = false;
            try {
                browsable.writeFileContents(outputStream);
                outputStream.close();
                written = true;
            } finally {
                if (!written) {
                    try {
                        outputStream.close();
                    } catch (IOException closeException) {
                    }
                    URLFileSystem.delete(tempUrl);
                }
            }

            _tempUrl = tempUrl;
            // Cached only after a complete write; releaseDelegateData removes the entry.
            BrowsableCache.cache(_tempUrl, browsable);
        } catch (IOException ioe) {
            return null;
        }
        if (_tempUrl == null) {
            return null;
        }

        // Marked read-only, and scheduled for deletion when the JVM exits as well as on close.
        URLFileSystem.setReadOnly(_tempUrl, true);
        new File(URLFileSystem.getPlatformPathName(_tempUrl)).deleteOnExit();

        try {
            Node delegateNode = NodeFactory.findOrCreate(_tempUrl);
            // The node is marked as not buildable, not deployable and not kept in history.
            delegateNode.getAttributes().unset(ElementAttributes.BUILDABLE);
            delegateNode.getAttributes().unset(ElementAttributes.DEPLOYABLE);
            delegateNode.getAttributes().set(ElementAttributes.NON_HISTORIED);

            return delegateNode;
        } catch (InstantiationException ie) {
        } catch (IllegalAccessException iae) {
        }

        // Reflection failures while creating the node fall through to here.
        return null;
    }

    protected Editor createDelegateEditor(Node node) {
        URL nodeUrl = node.getURL();
        // Example: a temp file ending ".jpr" opens in a CodeEditor; any suffix not in the list
        // goes to the best registered editor addin.
        if (isDefaultTextViewerURL(nodeUrl)) {
            Editor editor = new CodeEditor();
            editor.setContext(new Context(new TextNode(nodeUrl) {
                // This TextNode reports itself as not tracked in the node cache.
                protected boolean isTrackedInNodeCache() {
                    return false;
                }
            }));
            return editor;
        }

        EditorAddin editorAddin =
            EditorManager.getEditorManager().getBestEditorAddin(node);
        if (editorAddin == null)
            return null;

        try {
            // Created with its no-argument constructor; its context is left unset, so open gives
            // it one on the delegate node.
            return (Editor)editorAddin.getEditorClass().newInstance();
        } catch (InstantiationException ie) {
        } catch (IllegalAccessException iae) {
        }

        return null;
    }

    protected void initializeDelegateEditor(final Editor editor) {
        ContextMenu contextMenu = editor.getContextMenu();
        if (contextMenu != null) {
            // Kept in a field so releaseDelegateData can remove this same listener.
            _contextMenuListener = new ContextMenuListener() {
                public void menuWillShow(ContextMenu contextMenu) {
                    if (_tempUrl == null) {
                        return;
                    }

                    Node contextNode = contextMenu.getContext().getNode();
                    if (contextNode == null) {
                        return;
                    }

                    URL contextUrl = contextNode.getURL();
                    // Only menus for the temporary file are rewritten; menus for other nodes are
                    // left as built.
                    if (contextUrl == null ||
                        !contextUrl.equals(_tempUrl)) {
                        return;
                    }

                    // Replace the menu with a fixed set of IDE actions.
                    contextMenu.removeAll();

                    // The items go into three sections: two in 1.0, one in 2.0 and one in 3.0,
                    // each looked up by IDE action command id.
                    float section = 1.0f;

                    contextMenu.add(createMenuItem(18),section);
                    contextMenu.add(createMenuItem(22),section);

                    section += 1.0f;
                    contextMenu.add(createMenuItem(29),section);

                    section += 1.0f;
                    contextMenu.add(createMenuItem(23),section);
                }

                public void menuWillHide(ContextMenu popup) {
                }

                public boolean handleDefaultAction(Context context) {
                    return false;
                }

                private Component createMenuItem(int cmdid) {
                    return Ide.getMenubar().createMenuItem(IdeAction.find(cmdid));
                }
            };

            contextMenu.addContextMenuListener(_contextMenuListener);
        }

        if (editor instanceof CodeEditor) {
            CodeEditor codeEditor = (CodeEditor)editor;

            Object gui = codeEditor.getGUI();
            if (gui instanceof BasicEditorPane) {
                BasicEditorPane bep = (BasicEditorPane)gui;

                // Disable caret blinking.
                bep.putBooleanProperty("caret-enable-blink", false);

                // Disable automatic brace matching.
                bep.putBooleanProperty("brace-matching-auto", false);
            }
        }
    }

    /**
     * Removes the listener, deletes the temporary file and drops its cache entry; _tempUrl is
     * reset so a second call leaves the file alone.
     */
    protected void releaseDelegateData(Editor editor) {
        ContextMenu contextMenu = editor.getContextMenu();
        if (contextMenu != null) {
            if (_contextMenuListener != null) {
                contextMenu.removeContextMenuListener(_contextMenuListener);
            }
        }

        if (_tempUrl != null) {
            URLFileSystem.delete(_tempUrl);
            BrowsableCache.uncache(_tempUrl);

            _tempUrl = null;
        }
    }

    private static final boolean isExcludedNodeURL(URL nodeUrl) {
        return Arrays.asList(EXCLUDED_NODE_FILE_SUFFIXES).contains(URLFileSystem.getSuffix(nodeUrl));
    }

    public static final boolean isDefaultTextViewerURL(URL nodeUrl) {
        // The URL's suffix must equal a list entry exactly, since contains compares with equals.
        return Arrays.asList(DEFAULT_TEXT_VIEWER_FILE_SUFFIXES).contains(URLFileSystem.getSuffix(nodeUrl));
    }
}
