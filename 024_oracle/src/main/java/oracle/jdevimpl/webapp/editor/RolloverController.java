/*
 * Shows the href or src target of certain HTML elements as editor feedback text while the mouse is
 * over them. initExtension maps the mouse entered and exited commands to ten element names in the
 * command manager and registers this object as a controller. handleCommand first asks
 * canDoCommand, which accepts an enter only for content whose metadata key is in the static
 * element set and accepts any exit. An accepted enter shows the element's href attribute, or its
 * src when href is null or empty, and an exit clears the feedback. releaseExtension unregisters
 * the controller and drops the editor.
 */
package oracle.jdevimpl.webapp.editor;

import java.awt.event.MouseEvent;

import java.util.HashSet;

import oracle.jdevimpl.webapp.controller.Command;
import oracle.jdevimpl.webapp.controller.CommandContext;
import oracle.jdevimpl.webapp.controller.CommandController;
import oracle.jdevimpl.webapp.controller.CommandFactory;
import oracle.jdevimpl.webapp.controller.CommandManager;
import oracle.jdevimpl.webapp.controller.MouseGesture;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;

public class RolloverController implements WebAppEditorExtension, CommandController
{
    /**
     * Metadata keys of the elements that get rollover text. They are the same ten elements whose
     * names are mapped in initExtension, so the set and the mappings must change together.
     */
    private static HashSet _shs = new HashSet();

    static
    {
        _shs.add(HtmlMetadataKeys.IMG_EL);
        _shs.add(HtmlMetadataKeys.A_EL);
        _shs.add(HtmlMetadataKeys.LINK_EL);
        _shs.add(HtmlMetadataKeys.SCRIPT_EL);
        _shs.add(HtmlMetadataKeys.APPLET_EL);
        _shs.add(HtmlMetadataKeys.FRAME_EL);
        _shs.add(HtmlMetadataKeys.IFRAME_EL);
        _shs.add(HtmlMetadataKeys.OBJECT_EL);
        _shs.add(HtmlMetadataKeys.AREA_EL);
        _shs.add(HtmlMetadataKeys.INPUT_EL);
    }

    private static final Command MOUSE_ENTER_CMD = CommandFactory.GetCommand(
        "html.tag.mouse-entered");

    /**
     * Command IDs are cached once, so each check in canDoCommand and handleCommand is an int
     * comparison.
     */
    private static final int MOUSE_ENTER_CMD_ID = MOUSE_ENTER_CMD.getId();

    private static final Command MOUSE_EXIT_CMD = CommandFactory.GetCommand(
        "html.tag.mouse-exited");

    private static final int MOUSE_EXIT_CMD_ID = MOUSE_EXIT_CMD.getId();

    private static final MouseGesture MOUSE_ENTER_GESTURE = MouseGesture.getMouseGesture(
        MouseEvent.MOUSE_ENTERED);

    private static final MouseGesture MOUSE_EXIT_GESTURE = MouseGesture.getMouseGesture(
        MouseEvent.MOUSE_EXITED);

    private WebAppEditor _mEditor;

    public void initExtension(WebAppEditor editor)
    {
        _mEditor = editor;

        // Every element name gets both the enter command and the exit command, each with its
        // matching mouse gesture.
        CommandManager commandManager = _mEditor.getEditor().getController().getCommandManager();

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.IMG_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.IMG_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.A_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.A_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.LINK_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.LINK_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.SCRIPT_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.SCRIPT_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.APPLET_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.APPLET_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.FRAME_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.FRAME_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.IFRAME_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.IFRAME_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.OBJECT_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.OBJECT_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.AREA_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.AREA_EL_NAME, MOUSE_EXIT_GESTURE);
        
        commandManager.mapHtmlCommand(MOUSE_ENTER_CMD, HtmlMetadataKeys.INPUT_EL_NAME, MOUSE_ENTER_GESTURE);
        commandManager.mapHtmlCommand(MOUSE_EXIT_CMD, HtmlMetadataKeys.INPUT_EL_NAME, MOUSE_EXIT_GESTURE);

        commandManager.registerController(null, null, this);
    }

    public void releaseExtension(WebAppEditor editor)
    {
        // The command manager is reached through _mEditor, so it must be fetched before the field
        // is cleared. The editor argument is not used.
        CommandManager commandManager = _mEditor.getEditor().getController().getCommandManager();

        // Once _mEditor is null, canDoCommand refuses every command, so late calls do nothing.
        _mEditor = null;
        commandManager.unregisterController(this);
    }

    private boolean canDoCommand(final Command cmd, final CommandContext context)
    {
        boolean retVal = false;
        int cmdId = cmd.getId();

        // An editor, a context and content are all required; without any of them the command is
        // refused.
        if (_mEditor != null && context != null && context.getContent() != null)
        {
            if (cmdId == MOUSE_ENTER_CMD_ID)
            {
                Object key = MetadataUtils.getContentMetadataKey(context.getContent());

                // An enter is accepted only for content whose metadata key is one of the ten in
                // _shs.
                retVal = (_shs.contains(key) ? true : false);
            }
            else if (cmdId == MOUSE_EXIT_CMD_ID)
            {
                // An exit is accepted for any content, so the feedback is cleared whatever element
                // the mouse leaves.
                retVal = true;
            }
        }
        return retVal;
    }

    public boolean handleCommand(final Command cmd, final CommandContext context)
    {
        boolean bRet = false;

        if (canDoCommand(cmd, context))
        {
            bRet = true;

            int cmdId = cmd.getId();

            if (cmdId == MOUSE_ENTER_CMD_ID)
            {
                // The src attribute is tried only when href is null or empty. For example, an
                // element with src="a.png" and no href shows a.png.
                String tip = context.getContent().getAttributeValue("href");

                if (tip == null || tip.length() == 0)
                {
                    tip = context.getContent().getAttributeValue("src");
                }

                // tip is still null when neither attribute is set, and it is passed on as null.
                _mEditor.updateFeedbackText(tip);
            }
            else if (cmdId == MOUSE_EXIT_CMD_ID)
            {
                _mEditor.clearFeedbackText();
            }
            else
            {
                bRet = false;
            }
        }

        // True reports that this controller handled the command.
        return bRet;
    }
}
