/*
 * Adds collapse and expand of JSP tags to the visual editor through two command controllers.
 * initExtension maps three named commands to mouse gestures and registers an inner controller. On
 * foreign content that controller installs or removes a primary controller when the enable or
 * disable command arrives. The primary controller watches for the collapse command; a click on a
 * tag's toggle image flips the tag's visibility and then removes the primary controller again.
 * releaseExtension unregisters both controllers.
 */
package oracle.jdevimpl.webapp.editor.jsp;

import java.awt.Point;

import oracle.jdevimpl.webapp.controller.Command;
import oracle.jdevimpl.webapp.controller.CommandContext;
import oracle.jdevimpl.webapp.controller.CommandController;
import oracle.jdevimpl.webapp.controller.CommandFactory;
import oracle.jdevimpl.webapp.controller.CommandManager;
import oracle.jdevimpl.webapp.controller.MouseGesture;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorExtension;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.html.OHTMLImageElement;

/**
 * <code>CollapseTagExtension</code> provides collapse and expansion of
 * jsp tag in view mode.
 */
public class CollapseTagExtension implements EditorExtension {

    /**
     * Set by initExtension; every handler reaches the command manager through it, so no handler
     * may run before initialization.
     */
    Editor editor;
    /**
     * Registered for the whole life of the extension; it only decides when the primary controller
     * is installed.
     */
    private final InnerCommandController m_InnerCommandController;
    /**
     * Added when the enable command arrives on foreign content. It is removed on the disable
     * command, after a toggle, or on release.
     */
    private final InnerPrimaryController m_InnerPrimaryController;
    private Command m_CollapseTagCommand;
    private Command m_EnableCollapseTagCommand;
    private Command m_DisableCollapseTagCommand;

    public CollapseTagExtension() {
        m_InnerCommandController = new InnerCommandController();
        m_InnerPrimaryController = new InnerPrimaryController();
        // These lookups by name are replaced in initExtension by what mapCommand returns, and the
        // handlers compare incoming commands with those mapped instances.
        m_CollapseTagCommand =
                CommandFactory.GetCommand("jsp.tag.collapse");
        m_EnableCollapseTagCommand =
                CommandFactory.GetCommand("jsp.tag.enable-collapse");
        m_DisableCollapseTagCommand =
                CommandFactory.GetCommand("jsp.tag.disable-collapse");
    }

    public void initExtension(Editor editor) {
        this.editor = editor;
        CommandManager commandManager =
                editor.getController().getCommandManager();
        commandManager.registerController(null, null, m_InnerCommandController);
        // The returned command is kept because handleCollapseEnabling and handleCollapsing test
        // incoming commands against these fields with equals.
        m_CollapseTagCommand =
                commandManager.mapCommand(m_CollapseTagCommand, null, null,
                        MouseGesture.getMouseGesture(500, 16, 1));
        m_EnableCollapseTagCommand =
                commandManager.mapCommand(m_EnableCollapseTagCommand, null,
                        null, MouseGesture.getMouseGesture(504));
        m_DisableCollapseTagCommand =
                commandManager.mapCommand(m_DisableCollapseTagCommand, null,
                        null, MouseGesture.getMouseGesture(505));
    }

    public void releaseExtension(Editor editor) {
        CommandManager commandManager =
                editor.getController().getCommandManager();
        commandManager.unregisterController(m_InnerCommandController);
        // The primary controller is removed as well, because it may still be installed if no
        // disable command or toggle came first.
        commandManager.removePrimaryController(m_InnerPrimaryController);
    }

    /**
     * Enables or disables primary prioritized commandController when entering
     * jsp tag
     */
    protected boolean handleCollapseEnabling(Command cmd, CommandContext context) {
        // Only the enable and disable commands are considered, and only when the context is not
        // bubbled and the input is a mouse gesture.
        if (!cmd.equals(m_EnableCollapseTagCommand) &&
                !cmd.equals(m_DisableCollapseTagCommand)) {
            return false;
        }
        if (context.isBubbled()) {
            return false;
        }
        if (!(context.getInputData() instanceof MouseGesture)) {
            return false;
        }

        ONode targetNode = context.getOriginalContent();
        // Only foreign content adds or removes the primary controller. Every path returns false,
        // so this method never reports the command as handled.
        if (targetNode.isForeignContent() &&
                cmd.equals(m_EnableCollapseTagCommand)) {
            CommandManager commandManager =
                    editor.getController().getCommandManager();
            commandManager.addPrimaryController(m_InnerPrimaryController);
            return false;
        } else if (targetNode.isForeignContent() &&
                cmd.equals(m_DisableCollapseTagCommand)) {
            CommandManager commandManager =
                    editor.getController().getCommandManager();
            commandManager.removePrimaryController(m_InnerPrimaryController);
            return false;
        }
        return false;
    }

    /**
     * If a mouse click hits the collapse/expand image of a collapsible jsp
     * element node - allows the collapse/expand
     */
    protected boolean handleCollapsing(Command cmd, CommandContext context) {
        if (!cmd.equals(m_CollapseTagCommand)) {
            return false;
        }
        if (context.isBubbled()) {
            return false;
        }

        ONode targetNode = context.getOriginalContent();
        // The toggle test runs only for foreign content whose view position is on a node; in every
        // other case nothing changes.
        if (targetNode.isForeignContent()) {

            EditPosition viewPosition =
                    context.getPositionInfo().getViewPosition();
            if (viewPosition.isOn()) {

                ONode viewNode = viewPosition.getNode();
                MouseGesture mg = (MouseGesture)context.getInputData();
                // The click point decides the outcome. On a hit, the state of the original content
                // node is switched, not that of the view node.
                if (isPlusOrMinusImageNode(viewNode, mg.getPoint())) {
                    switchCollapseState(context.getOriginalContent());
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    protected boolean isPlusOrMinusImageNode(ONode viewNode, Point point) {
        int x = (int)point.getX();
        int y = (int)point.getY();
        // Finds the node actually under the click, which can be an image inside the view node
        // rather than the view node itself.
        ONode actualNode = editor.getViewManager().getViewNodeFromXY(x, y);
        // If the view node's source has no children, false is returned whatever was hit.
        if (viewNode.getSource().mayHaveChildren() &&
                viewNode.getSource().getChildCount() > 0) {
            if (!(actualNode instanceof OHTMLImageElement)) {
                return false;
            } else {
                String imgSrc = ((String)actualNode.getAttributeValue("src"));
                // Matching is by file-name suffix, so any src path ending in either of the two
                // names counts as a hit.
                if (imgSrc.endsWith("treecol.gif") ||
                    imgSrc.endsWith("treeex.gif")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Toggles the collapsed/expanded state of a JspTagElement
     */
    protected void switchCollapseState(ONode jspTagNode) {
        // Visibility is the inverse of its current value, so a visible node becomes hidden and a
        // hidden one becomes visible again.
        DesignTimeUtil.setNodeVisible(jspTagNode,
                !DesignTimeUtil.isNodeVisible(jspTagNode));

        CommandManager commandManager =
                editor.getController().getCommandManager();
        // After a toggle the primary controller is dropped until the next enable command on
        // foreign content adds it back.
        commandManager.removePrimaryController(m_InnerPrimaryController);
    }

    /**
     * Passes every command to handleCollapseEnabling.
     */
    private class InnerCommandController implements CommandController {
        public boolean handleCommand(Command cmd, CommandContext context) {
            return handleCollapseEnabling(cmd, context);
        }
    }

    /**
     * Passes every command to handleCollapsing.
     */
    private class InnerPrimaryController implements CommandController {
        public boolean handleCommand(Command cmd, CommandContext context) {
            return handleCollapsing(cmd, context);
        }
    }
}
