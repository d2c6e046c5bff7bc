package oracle.jdeveloper.audit.transform;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoableEdit;

import oracle.ide.controller.Command;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;

/**
 * A command over the text edits a transform made to a node's buffer. The edits are made before
 * the command is invoked, so its first doit only records them; undo reverts them (last first) and
 * a later doit makes them again. The selection is where the caret goes afterwards.
 */
public class UndoableEditCommand extends Command
{
  public UndoableEditCommand(String name, TextNode node, Project project, Workspace workspace)
  {
    this.name = name;
    this.node = node;
    this.project = project;
    this.workspace = workspace;
  }

  /** A command over edits of the node of context (a text node), in its project and workspace. */
  public UndoableEditCommand(String name, oracle.ide.Context context)
  {
    this(name, (TextNode)context.getNode(), context.getProject(), context.getWorkspace());
  }

  public void addEdit(UndoableEdit edit)
  {
    edits.add(edit);
  }

  public boolean hasEdits()
  {
    return !edits.isEmpty();
  }

  public void addEdits(List edits)
  {
    this.edits.addAll(edits);
  }

  public void setSelection(URL url, int offset, int length)
  {
    selectionURL = url;
    selectionOffset = offset;
    selectionLength = length;
  }

  public String getName()
  {
    return name;
  }

  public TextNode getNode()
  {
    return node;
  }

  /** Returns the offset and length selected after the edits, or null if none was set. */
  public int[] getSelection()
  {
    return selectionURL == null ? null : new int[] { selectionOffset, selectionLength };
  }

  public int doit() throws Exception
  {
    if (done)
    {
      node.acquireTextBuffer();
      try
      {
        for (int i = 0; i < edits.size(); i++)
          ((UndoableEdit)edits.get(i)).redo();
      }
      finally
      {
        node.releaseTextBuffer();
      }
    }
    done = true;
    return OK;
  }

  public int undo() throws Exception
  {
    node.acquireTextBuffer();
    try
    {
      for (int i = edits.size(); i-- > 0; )
        ((UndoableEdit)edits.get(i)).undo();
    }
    finally
    {
      node.releaseTextBuffer();
    }
    return OK;
  }

  private final String name;
  private final TextNode node;
  private final Project project;
  private final Workspace workspace;
  private final List edits = new ArrayList();
  private URL selectionURL;
  private int selectionOffset;
  private int selectionLength;
  private boolean done;
}
