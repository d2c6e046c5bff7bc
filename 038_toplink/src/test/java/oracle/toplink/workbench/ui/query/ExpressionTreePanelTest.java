/*
 * Tests the expression tree panel in two ways. The first test drives the panel's buttons, combo
 * boxes and radio buttons on a fresh query's root compound expression and checks each change in
 * the model, then checks that the tree follows model changes until its listeners are disengaged.
 * The second converts a runtime ReadAllQuery with a negated OR group into the model and checks how
 * that group is read back.
 */
package oracle.toplink.workbench.ui.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTree;

import oracle.toplink.expressions.ExpressionBuilder;
import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.queryframework.ReadAllQuery;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.query.MWBinaryExpression;
import oracle.toplink.workbench.model.query.MWCompoundExpression;
import oracle.toplink.workbench.model.query.MWExpressionQueryFormat;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameterArgument;
import oracle.toplink.workbench.model.query.MWUnaryExpression;

import org.junit.jupiter.api.Test;

/** The expression builder's tree panel builds a query's expression. */
class ExpressionTreePanelTest {

	@Test
	void panelBuildsAnExpression() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWQuery query = descriptor.getQueryManager().addQuery("byName");
		query.setQueryFormatToExpression();
		MWCompoundExpression root = query.getQueryFormat().getExpression();

		ExpressionTreePanel panel = new ExpressionTreePanel();
		// Combo boxes are collected once, right after the expression is set, and their positions
		// are used for every later expression, so the panel's editors must exist from this point.
		panel.setExpression(root, 0);
		List combos = find(panel, JComboBox.class);
		// Buttons are found by their resource bundle text, so a renamed key or text fails here.
		JButton add = button(panel, "ADD_EXPRESSION_BUTTON");
		JButton addNested = button(panel, "ADD_NESTED_EXPRESSION_BUTTON");
		JButton remove = button(panel, "REMOVE_EXPRESSION_BUTTON");
		// With only the root shown, there is nothing to remove yet.
		assertFalse(remove.isEnabled());

		// Add: a basic expression in the selected compound, selected for editing
		add.doClick();
		assertEquals(1, root.expressionsSize());
		// The root had no children, so the single child is the new basic expression.
		MWBinaryExpression basic = (MWBinaryExpression) root.expressions().next();
		assertSame(basic, panel.getSelectedExpression());

		// its query key, operator and a parameter as second argument
		((JComboBox) combos.get(1)).setSelectedItem("name");
		assertEquals("name", basic.getFirstArgument().getQueryable().getName());
		((JComboBox) combos.get(2)).setSelectedItem(MWBinaryExpression.LIKE);
		assertEquals(MWBinaryExpression.LIKE, basic.getOperatorType());
		((JRadioButton) find(panel, JRadioButton.class).get(1)).doClick();
		assertTrue(basic.getSecondArgument() instanceof MWQueryParameterArgument);

		// Add Nested on a basic expression goes to its compound; the nested one takes OR
		addNested.doClick();
		assertEquals(2, root.expressionsSize());
		MWCompoundExpression nested = (MWCompoundExpression) panel.getSelectedExpression();
		assertSame(root, nested.getParent());
		((JComboBox) combos.get(0)).setSelectedItem(MWCompoundExpression.OR);
		assertEquals(MWCompoundExpression.OR, nested.getOperatorType());

		// Remove takes the selected expression out and selects its compound
		remove.doClick();
		assertEquals(1, root.expressionsSize());
		assertSame(root, panel.getSelectedExpression());

		// a change made elsewhere shows in the tree; once disengaged the panel no longer follows
		JTree tree = (JTree) find(panel, JTree.class).get(0);
		root.addBasicExpression();
		// The root, the remaining basic expression and the new one make 3 rows.
		assertEquals(3, tree.getRowCount());
		panel.disengageListeners();
		root.removeExpression(basic);
		// After disengageListeners the tree keeps 3 rows although the model now has one child
		// fewer.
		assertEquals(3, tree.getRowCount());
	}

	@Test
	void aNegatedGroupReadFromARuntimeQueryKeepsItsExpressions() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		ExpressionBuilder builder = new ExpressionBuilder();
		ReadAllQuery runtimeQuery = new ReadAllQuery();
		runtimeQuery.setName("neitherAnnNorBob");
		// The criteria are name not null AND NOT(name = 'Ann' OR name = 'Bob').
		runtimeQuery.setSelectionCriteria(builder.get("name").notNull().and(builder.get("name").equal("Ann").or(builder.get("name").equal("Bob")).not()));
		Descriptor runtimeDescriptor = new Descriptor();
		runtimeDescriptor.getQueryManager().addQuery("neitherAnnNorBob", runtimeQuery);
		descriptor.getQueryManager().convertFromRuntime(descriptor, runtimeDescriptor);

		MWQuery query = (MWQuery) descriptor.getQueryManager().queries().next();
		Iterator expressions = ((MWExpressionQueryFormat) query.getQueryFormat()).getExpression().expressions();
		// The notNull check comes first as a unary expression, and the negated OR group follows as
		// one NOR compound that still holds both equalities.
		assertTrue(expressions.next() instanceof MWUnaryExpression);
		MWCompoundExpression group = (MWCompoundExpression) expressions.next();
		assertEquals(MWCompoundExpression.NOR, group.getOperatorType());
		assertEquals(2, group.expressionsSize());
	}

	/**
	 * Returns the first button whose text matches the bundle value for key, and throws an
	 * AssertionError naming the key when none matches.
	 */
	private static JButton button(Container container, String key) {
		String text = Resources.getResourceBundle().getString(key);
		for (Iterator stream = find(container, JButton.class).iterator(); stream.hasNext(); ) {
			JButton button = (JButton) stream.next();
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError(key);
	}

	/**
	 * Depth-first, parents before children, and it also searches inside a matching container; the
	 * result is empty when nothing matches.
	 */
	private static List find(Container container, Class type) {
		List found = new ArrayList();
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			if (type.isInstance(c)) {
				found.add(c);
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}
}
