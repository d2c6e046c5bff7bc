package oracle.jdeveloper.vcs.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.RemoveFileCommand;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.vcs.spi.VCSFileEventSender;

/**
 * Provides methods to generate node management related commands which are
 * potentially useful to VCS providers.
 */
public final class VCSNodeCommands
{
    // Not instantiable.
    private VCSNodeCommands()
    {
    }

    // Convenience factory methods,

    /**
     * Creates a RemoveFileCommand instance which closes the selected nodes
     * without asking for confirmation.
     * 
     * @param context the current context.
     * 
     * @return a valid instance of Command.
     * 
     * @post $none
     * 
     * @see RemoveFileCommand
     */
    public static final Command createQuietCloseNodeCommand(Context context)
    {
        Command command = new QuietCloseNodeCommand();
        command.setContext(context);
        return command;
    }

    /**
     * Creates a plain vanilla Command instance which will attempt to move a
     * node from its current location to the specified URL.
     * 
     * @param context the current context.
     * @param destinationUrl the target location.
     * 
     * @return a valid instance of Command.
     * 
     * @post $none
     */
    public static final Command createMoveNodeCommand(Context context,
                                                      URL destinationUrl)
    {
        Command command = new MoveNodeCommand();
        command.setContext(context);
        // The destination travels as command data; doit casts getData() back to URL.
        command.setData(destinationUrl);
        return command;
    }

    // Private inner classes.

    // Class designed to ensure modified nodes are discarded without the need
    // for user interaction.
    private static class QuietCloseNodeCommand extends RemoveFileCommand
    {
        public int doit()
        {
            // Removals are grouped per parent folder in a LinkedHashMap, so folders are processed
            // in first-seen order: the IDE workspace list first, then cached workspaces, then
            // owning project folders.
            Locatable[] selection = VCSContextUtils.getContextLocatables(getContext());
            LinkedHashMap nodeMap = new LinkedHashMap();
            
            for (int i = 0; i < selection.length; i++)
            {
                // Only Elements can be removed from folders. Non-Element selections still get
                // uncached and reported below.
                if (selection[i] instanceof Element &&
                    Ide.getWorkspaces().containsChild((Element)selection[i]))
                {
                    addRemovalToNodeMap(nodeMap, Ide.getWorkspaces(), selection[i]);
                }
            }
            
            // Collect removals from each cached workspace containing the selection.
            Workspace[] workspaces = VCSModelUtils.findCachedWorkspaces();
            
            for (int j = 0; j < workspaces.length; j++)
            {
                for (int i = 0; i < selection.length; i++)
                {
                    if (selection[i] instanceof Element &&
                        workspaces[j].containsChild((Element)selection[i]))
                    {
                        addRemovalToNodeMap(nodeMap, workspaces[j], selection[i]);
                    }
                }
            }
            
            // Collect removals from each project folder owning the selection.
            Project[] projects = VCSModelUtils.findCachedProjects();
            
            for (int j = 0; j < projects.length; j++)
            {
                for (int i = 0; i < selection.length; i++)
                {
                    if (selection[i] instanceof Element)
                    {
                        Folder owner = projects[j].findOwner((Element)selection[i]);
                        
                        if (owner != null)
                            addRemovalToNodeMap(nodeMap, owner, selection[i]);
                    }
                }
            }
            
            for (Iterator itr = nodeMap.entrySet().iterator(); itr.hasNext();)
            {
                Map.Entry entry = (Map.Entry)itr.next();
                
                // The result of each removal is ignored, so every folder is tried and doit returns
                // 0 regardless.
                if (super.remove((List)entry.getValue(), (Folder)entry.getKey(), true) != 0)
                {
                    // Do nothing.
                }
            }
            
            // Non-control-specific, file system effects.
            for (int i = 0; i < selection.length; i++)
            {
                // Uncaching by URL makes a later lookup build a new node instead of reusing the
                // closed one.
                if (selection[i].getURL() != null)
                    NodeFactory.uncache(selection[i].getURL());
            }
            
            // Every selected URL is reported, including those of non-Element selections.
            VCSFileEventSender.fireFileStructureChanged(VCSModelUtils.convertNodesToURLs(selection));
            return 0;
        }

        private void addRemovalToNodeMap(Map nodeMap, Folder parent, Object child)
        {
            // The same child may be listed under several folders; each folder keeps its own list
            // in insertion order.
            Collection c = (Collection)nodeMap.get(parent);
            
            if (c == null)
            {
                c = new ArrayList();
                nodeMap.put(parent, c);
            }
            
            c.add(child);
        }

        // Closes without asking the user for confirmation.
        protected boolean isNeedConfirmClose()
        {
            // Returning false suppresses the confirmation prompt, so modified nodes are discarded.
            return false;
        }
    }

    // Moves a node to another URL and notifies the projects containing it.
    private static class MoveNodeCommand extends Command
    {
        /**
         * The anonymous class's name is unique to this spot inside MoveNodeCommand, giving an ID
         * keyed to this class alone.
         */
        private static final int MOVE_NODE_CMD_ID = Ide.findOrCreateCmdID(new Object(){}.getClass().getName());

        public MoveNodeCommand()
        {
            super(MOVE_NODE_CMD_ID);
        }

        public int doit() throws Exception
        {
            Locatable[] selection = VCSContextUtils.getContextLocatables(getContext());
            
            // An empty selection returns -1 without moving anything; otherwise only the first
            // selected item is moved, and it must be a Node.
            if (selection.length <= 0)
                return -1;
            else
                move((Node)selection[0], (URL)getData());
            
            return 0;
        }

        public static final void move(Node node, URL destinationUrl) throws Exception
        {
            // Contexts are gathered and pre-rename messages sent to every containing project
            // before the URL changes.
            Collection contexts = createNodeContexts(node);
            
            for (Iterator itr = contexts.iterator(); itr.hasNext();)
            {
                Context context = (Context)itr.next();
                RenameMessage.firePreChildRenamed(context.getProject(), context);
            }
            
            // The old URL is captured before setURL so the rename messages can report the source
            // location.
            URL source = node.getURL();
            node.setURL(destinationUrl);
            
            for (Iterator itr = contexts.iterator(); itr.hasNext();)
            {
                Context context = (Context)itr.next();
                RenameMessage.fireObjectRenamed(node, source, context);
                RenameMessage.fireChildRenamed(context.getProject(),
                                               source,
                                               node,
                                               context);
                // Each containing project is marked dirty, so the changed reference is saved with
                // it.
                context.getProject().markDirty(true);
            }
        }

        private static final Collection createNodeContexts(Node node)
        {
            Collection contexts = new ArrayList();
    
            for (Iterator itr = NodeFactory.getCachedNodes(); itr.hasNext();)
            {
                Object o = itr.next();
                
                if (!(o instanceof Project))
                    continue;
                
                Project project = (Project)o;
                
                if (!project.containsChild(node))
                    continue;
                
                // One context is built per cached project that contains the node, with that
                // project set on it.
                Context context = Context.newIdeContext(node);
                context.setProject(project);
                contexts.add(context);
            }
            
            return contexts;
        }
    }
}
