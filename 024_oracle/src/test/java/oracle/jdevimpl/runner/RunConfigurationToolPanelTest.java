/*
 * Checks that the tool settings panel loads a run configuration's log-command and allow-input
 * flags into its check boxes on entry, and writes the edited boxes back to the same object on
 * exit. The configuration reaches the panel only through a traversable context built over a
 * namespace. The boxes helper finds the panel's check boxes by their label text after onEntry has
 * filled them in.
 */
package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.Test;

import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurationEditorUtil;

class RunConfigurationToolPanelTest
{
    /**
     * Walks the component tree depth first and keys each check box by its text, so a later box
     * with the same text replaces an earlier one in out.
     */
    private static void boxes(Container c, Map<String, JCheckBox> out)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof JCheckBox)
                out.put(((JCheckBox) child).getText(), (JCheckBox) child);
            // Every Swing component is a Container, so this reaches boxes nested in panels at any
            // depth.
            if (child instanceof Container)
                boxes((Container) child, out);
        }
    }

    /** The tool settings page shows the run configuration the dialog edits and writes the changes back. */
    @Test
    void toolPageLoadsAndCommitsTheRunConfiguration() throws Exception
    {
        RunConfiguration rc = new RunConfiguration();
        // The two flags start opposite each other, so the test can see that each box is loaded
        // separately and that both flips are committed.
        rc.setLogCommand(false);
        rc.setAllowInput(true);
        Namespace ns = new Namespace();
        ns.put("run-configuration", rc);
        TraversableContext tc = new TraversableContext(ns);
        // Confirms the lookup finds the configuration under this key before the panel relies on
        // it.
        assertSame(rc, RunConfigurationEditorUtil.getRunConfiguration(tc));

        RunConfigurationToolPanel page = new RunConfigurationToolPanel();
        page.onEntry(tc);
        Map<String, JCheckBox> boxes = new HashMap<>();
        boxes(page, boxes);
        // The resource strings carry an '&' mnemonic marker that the box text lacks, so it is
        // stripped before the lookup.
        JCheckBox logCommand = boxes.get(RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_LOG_COMMAND_CHECKBOX).replace("&", ""));
        JCheckBox allowInput = boxes.get(RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_ALLOW_INPUT_CHECKBOX).replace("&", ""));
        // On failure, the message lists every label that was found.
        assertNotNull(logCommand, boxes.keySet().toString());
        assertFalse(logCommand.isSelected());
        assertTrue(allowInput.isSelected());

        logCommand.setSelected(true);
        allowInput.setSelected(false);
        page.onExit(tc);
        assertTrue(rc.isLogCommand());
        assertFalse(rc.isAllowInput());
    }
}
