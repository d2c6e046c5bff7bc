/*
 * Checks the enabler, which sets a group of components enabled from a Boolean value model, and the
 * aligner, which widens each added component's preferred width to the widest one.
 */
package oracle.toplink.uitools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;

import org.junit.jupiter.api.Test;

/** The enabler follows its boolean model; the aligner gives its components the widest width. */
class ComponentEnablerAlignerTest {

	@Test
	void componentsFollowTheBooleanModel() {
		SimplePropertyValueModel holder = new SimplePropertyValueModel(Boolean.FALSE);
		JTextField field = new JTextField();
		JButton button = new JButton("x");
		// The enabler is not kept in a variable. After construction, it must track later changes
		// to the holder on its own.
		new ComponentEnabler(holder, new Component[] {field, button});
		assertFalse(field.isEnabled());
		holder.setValue(Boolean.TRUE);
		assertTrue(field.isEnabled() && button.isEnabled());
		// A null value is expected to disable the components, just as FALSE does.
		holder.setValue(null);
		assertFalse(button.isEnabled());
	}

	@Test
	void alignedComponentsTakeTheWidestWidth() {
		JLabel shortLabel = new JLabel("a");
		JLabel longLabel = new JLabel("a much longer label");
		ComponentAligner aligner = new ComponentAligner();
		aligner.add(shortLabel);
		aligner.add(longLabel);
		assertEquals(longLabel.getPreferredSize().width, shortLabel.getPreferredSize().width);
		// Comparing against a fresh label shows that the short label grew rather than the long one
		// shrinking.
		assertTrue(shortLabel.getPreferredSize().width > new JLabel("a").getPreferredSize().width);
	}
}
