/*
 * Mouse listener for the viewer panel's table that opens a double-clicked archive entry in the
 * IDE's default editor. It takes the entry path from column 0 of the selected row and builds a jar
 * URL from the archive's local temp file and that path.
 */
package oracle.jdevimpl.jar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import oracle.ide.editor.EditorManager;
import oracle.ide.net.URLFactory;

final class JarViewerContentPanel$2 extends MouseAdapter {

   /**
    * The panel whose JarNode and table are read through its static accessors.
    */
   final JarViewerContentPanel outer;

    public void mouseClicked(MouseEvent evt)
    {
        // Reacts only to double clicks; single clicks are left to the table.
        if(evt.getClickCount() == 2)
        {
            URL url = URLFactory.newFileURL( JarViewerContentPanel.getJarNode(outer).getFile() );
            String entryName = (String)JarViewerContentPanel.getTable(outer).getModel().getValueAt(JarViewerContentPanel.getTable(outer).getSelectedRow(), 0);
            // Points inside the archive at the selected entry, which matches how JarFolder builds
            // child URLs.
            URL jar_url = URLFactory.newJarURL(url, entryName);

            EditorManager editorManager = EditorManager.getEditorManager();
            editorManager.openDefaultEditorInFrame(jar_url);
            // Marks the click as handled once the editor has been asked to open.
            evt.consume();
        }
    }

    JarViewerContentPanel$2(JarViewerContentPanel jarviewercontentpanel)
    {
        super();
        outer = jarviewercontentpanel;
    }
}
