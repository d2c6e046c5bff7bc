package oracle.jdevimpl.merge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import oracle.ide.Context;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controls.checkboxlist.CheckBoxListModel;
import oracle.ide.dialogs.SelectFilesPanel;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.merge.AbstractMergeEditor;
import oracle.jdeveloper.resource.MergeArb;

/**
* This subclass prompts for merges.
*/
public class MergeCloseNodeCommand extends CloseNodeCommand {

    /**
     * Name of the command that doit dispatches. It stays null until setDelegateCommand is called,
     * and doit passes it on unchecked.
     */
    private static String _delegateCommand;

    /**
     * Sets the delegate command. This command is invoked by doit.
     */
    public static final void setDelegateCommand(String command) {
        _delegateCommand = command;
    }

    @Override
    public int checkSave(Iterator targets, boolean doPrompt) {
        // must copy it otherwise the check for unsaved nodes will never work
        if (doPrompt) {
            // An Iterator can be walked only once. confirmCloseMerge uses up one pass, so the
            // targets are buffered here and a fresh iterator over the same nodes goes to
            // super.checkSave.
            Collection copiedTargets = new ArrayList();
            while ( targets.hasNext() ) {
                copiedTargets.add( targets.next() );
            }
            // If the user declines, super.checkSave is never reached, so the unsaved-file prompt
            // is skipped as well.
            if ( ! confirmCloseMerge(copiedTargets.iterator()) )
            	return 1;
            targets = copiedTargets.iterator();
        }
        
        return super.checkSave(targets, doPrompt);
    }

    @Override
    public int doit() throws Exception {
        // Closing is left to the delegate command, which runs with this command's context.
        return CommandProcessor.getInstance().invoke(CommandProcessor
                    .createCommand(_delegateCommand, getContext()));
    }

    /**
     * Checks whether any of the merge editors in the nodes to be
     * closed are in an incomplete state.  If so, the user is asked
     * to confirm the close.  Returns true if all merge editors are
     * in a complete state or if the user confirms the close.
     */
    static final boolean confirmCloseMerge(Iterator itr) {
        // LinkedHashSet keeps the first-seen order and lists each node once, even if the iterator
        // repeats it.
        Collection openMergeEditorNodes = new LinkedHashSet();
        while ( itr.hasNext() ) {
            Node node = (Node) itr.next();
            for ( Iterator itr2 = EditorManager.getEditorManager()
                                    .findEditors(Context.newIdeContext(node))
                                        .iterator(); itr2.hasNext(); ) {
                Object editor = itr2.next();
                if ( editor instanceof AbstractMergeEditor &&
                        ! ( (AbstractMergeEditor) editor ).isCompleteState() ) {
                    openMergeEditorNodes.add(node);
                    // One incomplete merge editor is enough to list the node, so its other editors
                    // are not checked.
                    break;
                }
            }
        }
        // With no incomplete merges, no dialog is shown and the close goes ahead.
        if ( openMergeEditorNodes.isEmpty() )
            return true;

        CheckBoxListModel listModel = new CheckBoxListModel();
        for ( itr = openMergeEditorNodes.iterator(); itr.hasNext(); ) {
            Node node = (Node) itr.next();
            listModel.addElement(node, node.getIcon(), false, false,
                    URLFileSystem.getPlatformPathName(node.getURL()));
        }

        // Element 0 always exists here because the set is not empty. Its path text is put into the
        // message.
        int result = SelectFilesPanel.showDialog(MergeArb
                .getString(17), MergeArb
                .format(15, listModel.findTextForElement(0)),
                MergeArb.getString(MergeArb.CLOSE_MERGE_LIST_PROMPT), listModel,
                        false, 2, null);

        // 0 means the user confirmed the close
        return result == 0;
    }
}
