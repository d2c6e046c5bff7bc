/*
 * Drives a three-way text merge shown in a wedge compare view, where the user's edits land in the
 * ancestor pane. createMergeModelImpl builds the model through the subclass hook. It listens to
 * the merge node's buffer to keep the dirty and saveable attributes current, and makes the merge
 * read-only when nothing differs or the file cannot be written. Each wedge edit is wrapped in a
 * command and run through the command processor, so undo covers both the buffer text and the wedge
 * state. Saving writes the ancestor buffer over the node's file and reloads the node.
 */
package oracle.jdeveloper.merge;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;

import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.NodeUpdater;
import oracle.ide.ceditor.UndoWrapperCommand;
import oracle.ide.cmd.RevertNodeCommand;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Attributes;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.VirtualFileSystemHelper;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.DifferenceBlock;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.compare.view.wedge.DefaultWedgeEditCommand;
import oracle.javatools.compare.view.wedge.WedgeCompareView;
import oracle.javatools.compare.view.wedge.WedgeEditEvent;
import oracle.javatools.compare.view.wedge.WedgeEditListener;
import oracle.javatools.editor.BasicDocument;

/**
 * Merge editor for text files. Subclasses must implement {@link #createTextMergeModel(Context)} to create an
 * appropriate model.
 *
 */
public abstract class TextMergeEditor extends AbstractMergeEditor implements WedgeEditListener {

	/**
	 * One command ID, looked up or registered when the class loads, is shared by every
	 * WedgeEditCommand.
	 */
	private static final int WEDGE_EDIT_CMD_ID = Ide.findOrCreateCmdID("WedgeEditCommand");

	/**
	 * Stays null until installUndoableEditListener finds a BasicDocument and a node, and is
	 * cleared on deinstall, so WedgeEditCommand may receive null.
	 */
	private NodeUpdater _ancestorUpdater;

	protected void installUndoableEditListener() {
		if (getCompareView() instanceof WedgeCompareView) {
			((WedgeCompareView)getCompareView()).addWedgeEditListener(ContributorKind.ANCESTOR, this);
		}

		// The ancestor document is read only from a wedge view; any other view leaves jdkDoc null,
		// and no updater is created.
		Document jdkDoc = getCompareView() == null || !(getCompareView() instanceof WedgeCompareView) ? null : ((WedgeCompareView)getCompareView()).getDocument(ContributorKind.ANCESTOR);
		if (jdkDoc instanceof BasicDocument) {
			Node node = getContext().getNode();
			if (node != null) {
				_ancestorUpdater = NodeUpdater.getUpdater(node, ((BasicDocument)jdkDoc).getTextBuffer());
			}
		}
	}

	protected void deinstallUndoableEditListener() {
		if (getCompareView() instanceof WedgeCompareView) {
			((WedgeCompareView)getCompareView()).removeWedgeEditListener(ContributorKind.ANCESTOR, this);
		}

		_ancestorUpdater = null;
	}

	@Override
	public void wedgeEditHappened(WedgeEditEvent wee) {
		// Passing null skips the buffer-modified check and recomputes only the resolved and
		// saveable flags from the model.
		updateMergeAttributes(null);
		WedgeEditCommand command = new WedgeEditCommand(wee, _ancestorUpdater);
		command.setContext(getContext());
		try {
			// A failure here is printed, and the status label and save action are still refreshed
			// below.
			CommandProcessor.getInstance().invoke(command);
		} catch (Exception e) {
			e.printStackTrace();
		}

		updateStatusLabel();
		IdeAction.find(SaveMergeCommand.SAVE_MERGE_CMD_ID).updateAction();
	}

	@Override
	protected CompareModel createMergeModelImpl(Context context) {
		TextCompareModel textMergeModel = null;
		try {
			textMergeModel = createTextMergeModel(context);
		} catch (IOException ioe) {
			// Fall back to an empty model.
			ioe.printStackTrace();
			// On IOException, one empty contributor fills all three roles with no difference
			// blocks. The view then opens blank, and the listener and read-only steps below are
			// skipped.
			TextMergeContributor emptyContributor = new TextMergeContributor(
					TextBufferFactory.createTextBuffer(),
					"", "");
			return new TextCompareModel(emptyContributor, emptyContributor,
					emptyContributor, new DifferenceBlock[0]);
		}

		TextMergeNode mergeNode = getTextMergeNode();
		final TextBuffer mergeTextBuffer = mergeNode.acquireTextBuffer();
		// Only an attribute update with code 5 recomputes the dirty flag from the merge buffer;
		// inserts and removals are ignored here.
		mergeNode.acquireTextBuffer().addTextBufferListener(
				new TextBufferListener() {
					public void attributeUpdate(TextBuffer buffer,
							int attribute) {
						if (attribute == 5) {
							updateMergeAttributes(mergeTextBuffer);
						}
					}

					public void insertUpdate(
							TextBuffer buffer, int offset, int count, char[] insertedData) {
						// no-op
					}

					public void removeUpdate(
							TextBuffer buffer, int offset, int count, char[] removedData) {
						// no-op
					}
				});

		// Offsets are evaluated before the difference count below is read.
		textMergeModel.evaluateOffsets();

		// if there are no differences or the URL is readonly
		// then make the merge node readonly
		if ((textMergeModel.getDifferenceCount() <= 0)
				|| URLFileSystem.isReadOnly(context.getNode().getURL())) {
			// For example, identical inputs give a count of zero and leave the merge buffer
			// read-only.
			mergeNode.acquireTextBuffer().setReadOnly(true);
		}

		return textMergeModel;
	}

	@Override
	protected boolean restartMergeImpl(Context context) throws IOException {
		// In a wedge view with an unfinished merge, the model is swapped in place. The edit
		// listener is removed first so it is not left on the old ancestor document, then added to
		// the new one. Otherwise the whole editor is reopened.
		if (getCompareView() instanceof WedgeCompareView && !isCompleteState()) {
			deinstallUndoableEditListener();
			((WedgeCompareView)getCompareView()).setModel(createMergeModel(context));
			installUndoableEditListener();
		} else {
			reopen();
		}

		return true;
	}

	@Override
	protected boolean saveMergeImpl(Context context, CompareModel compareModel) throws IOException {
		// The cast holds for models from createMergeModelImpl, which returns a TextCompareModel on
		// every path.
		return saveTextMerge(context, (TextCompareModel)compareModel);
	}

	/**
	 * Creates a default merge model used to display and save differences.
	 *
	 * @param context the context of the open action
	 * @return a valid text compare model
	 */
	protected abstract TextCompareModel createTextMergeModel(Context context) throws IOException;

	/**
	 * Stores the merge node for reference in various methods.
	 *
	 * @param textMergeNode a merge node
	 */
	protected void setTextMergeNode(TextMergeNode textMergeNode) {
		_textMergeNode = textMergeNode;
	}

	/**
	 * Returns the merge node in use.
	 *
	 * @return merge node
	 */
	protected TextMergeNode getTextMergeNode() {
		return _textMergeNode;
	}

	/**
	 * Utility method for saving the text buffer of the ANCESTOR contributor of the model to the original file.
	 *
	 * @param context current action context
	 * @param textMergeModel merge model
	 * @return boolean indicator of success
	 */
	protected boolean saveTextMerge(Context context,
			TextCompareModel textMergeModel) throws IOException {
		URL url = context.getNode().getURL();
		if (URLFileSystem.isReadOnly(url)) {
			// A read-only URL returns false before anything is written or reloaded.
			return false;
		}
		TextBuffer ancestorTextBuffer = ((TextCompareContributor)textMergeModel.getContributor(ContributorKind.ANCESTOR)).getTextBuffer();
		// FileWriter uses the platform default encoding; the finally block closes it even when
		// write throws.
		FileWriter writer = new FileWriter(URLFileSystem.getPlatformPathName(url));
		try {
			ancestorTextBuffer.write(writer);
		} finally {
			writer.close();
		}
		// The modification time is bumped and the parent directory listing is invalidated before
		// the node is reloaded from disk.
		new File(URLFileSystem.getPlatformPathName(url)).setLastModified(System.currentTimeMillis());
		VirtualFileSystemHelper.invalidateDirectory(URLFileSystem.getParent(url));
		if (context.getNode() != null) {
			RevertNodeCommand.reload(context.getNode());
		}

		return true;
	}

	/**
	 * Dirty is set when the buffer is modified or any conflict is resolved, and a resolved count
	 * never unsets it. Saveable follows unresolved conflicts: with 3 conflicts and 2 resolved, 1
	 * remains and saveable is unset; with 3 resolved, 0 remain and it is set.
	 */
	private void updateMergeAttributes(TextBuffer mergeTextBuffer) {
		if (getCompareView() != null && getCompareView().getModel() != null) {
			Attributes attributes = getContext().getNode().getAttributes();
			if (mergeTextBuffer != null) {
				if (mergeTextBuffer.isModified()) {
					attributes.set(ATTRIBUTE_MERGE_DIRTY);
				} else {
					attributes.unset(ATTRIBUTE_MERGE_DIRTY);
				}
			}

			if (getCompareView() != null && getCompareView().getModel() != null) {
				int resolved = getCompareView().getModel().getResolvedCount();
				if (resolved > 0) {
					attributes.set(ATTRIBUTE_MERGE_DIRTY);
				}

				if ((getCompareView().getModel().getConflictCount() - resolved) <= 0) {
					attributes.set(ATTRIBUTE_MERGE_SAVEABLE);
				} else {
					attributes.unset(ATTRIBUTE_MERGE_SAVEABLE);
				}
			}
		}
	}

	private TextMergeNode _textMergeNode;

	private class WedgeEditCommand extends Command {

		WedgeEditCommand(WedgeEditEvent wee, Object updater) {
			super(WEDGE_EDIT_CMD_ID, 0);
			_wee = wee;
			// With no undoable edit in the event, the command only replays the wedge state through
			// the default command.
			_undoWrapperCommand = (_wee.getUndoableEditEvent() == null) ? null : new UndoWrapperCommand(_wee.getUndoableEditEvent().getEdit(), updater);
			_defaultWedgeEditCommand = new DefaultWedgeEditCommand(wee);
		}

		/**
		 * The buffer edit runs first, and the wedge command runs only when that returns status 0;
		 * a nonzero status is passed back unchanged. undo follows the same order.
		 */
		public int doit() throws Exception {
			int status = 0;
			if (_undoWrapperCommand != null) {
				status = _undoWrapperCommand.doit();
			}

			if (status == 0) {
				_defaultWedgeEditCommand.doit();
			}

			return status;
		}

		public int undo() throws Exception {
			int status = 0;
			if (_undoWrapperCommand != null) {
				status = _undoWrapperCommand.undo();
			}

			if (status == 0) {
				_defaultWedgeEditCommand.undo();
			}

			return status;
		}

		/**
		 * The name comes from the wrapped edit and is empty when there is none.
		 */
		public String getName() {
			if (_undoWrapperCommand != null) {
				return _undoWrapperCommand.getName();
			} else {
				return "";
			}
		}

		private final WedgeEditEvent _wee;
		private final Command _undoWrapperCommand;
		private final DefaultWedgeEditCommand _defaultWedgeEditCommand;
	}
}
