package oracle.toplink.workbench.ui.desc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.query.MWBinaryExpression;
import oracle.toplink.workbench.model.query.MWEJBQLQueryFormat;
import oracle.toplink.workbench.model.query.MWLiteralArgument;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;

import org.junit.jupiter.api.Test;

/**
 * The named queries page adds a named query to the descriptor and its query panel edits it: the
 * expression it is given is shown on the format tab, a parameter is added on the general tab,
 * an option is set on the options tab, and a second query is switched to EJBQL with its string.
 */
class QueriesPageTest {

	@Test
	void pageAddsANamedQueryWithAnExpression() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Employees");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		DescriptorPropertiesQueriesPage page = new DescriptorPropertiesQueriesPage();
		page.setModelObject(descriptor);
		page.populate();

		int before = descriptor.getQueryManager().queriesSize();
		MWQuery query = page.addQuery("byName");
		assertSame(query, descriptor.getQueryManager().queryWithSignature(query.signature()));
		assertEquals(before + 1, page.getQueryListPanel().getModel().getSize());
		assertSame(query, page.getQueryListSelectionModel().getSelectedValue());

		// the query's expression: name = "Bob"
		MWBinaryExpression basic = query.getQueryFormat().getExpression().addBasicExpression();
		basic.setSecondArgumentToLiteral();
		((MWLiteralArgument) basic.getSecondArgument()).setValue("Bob");
		// reselecting the query shows it on the format tab
		page.getQueryListSelectionModel().clearSelection();
		page.getQueryListSelectionModel().setSelectedValue(query);
		JTextArea expressionText = (JTextArea) find(page, JTextArea.class).get(0);
		assertEquals(basic.displayString(), expressionText.getText());
		assertTrue(expressionText.getText().endsWith("\"Bob\""));

		// the general tab adds a String parameter (its Add button follows the query list's)
		button(page, "Add...").doClick();
		assertEquals(1, query.parametersSize());
		MWQueryParameter parameter = query.getParameter(0);
		assertEquals("java.lang.String", parameter.getType());

		// the options tab sets the pessimistic locking mode
		for (Object comboBox : find(page, JComboBox.class)) {
			JComboBox lockMode = (JComboBox) comboBox;
			if (lockMode.getItemCount() == 3 && "Acquire Locks".equals(String.valueOf(lockMode.getItemAt(1)))) {
				lockMode.setSelectedIndex(1);
			}
		}
		assertEquals(MWQuery.LOCK, query.getLockMode());

		// a second, empty query switches to EJBQL and takes its string
		MWQuery ejbqlQuery = page.addQuery("all");
		for (Object radio : find(page, JRadioButton.class)) {
			if (((JRadioButton) radio).getText().equals("EJBQL")) {
				((JRadioButton) radio).doClick();
			}
		}
		assertTrue(ejbqlQuery.getQueryFormat() instanceof MWEJBQLQueryFormat);
		JTextArea queryString = (JTextArea) find(page, JTextArea.class).get(1);
		queryString.setText("SELECT OBJECT(e) FROM Employee e");
		assertEquals("SELECT OBJECT(e) FROM Employee e", ((MWEJBQLQueryFormat) ejbqlQuery.getQueryFormat()).getQueryString());
	}

	/** The last button with the text. */
	private static JButton button(Container container, String text) {
		JButton found = null;
		for (Object button : find(container, JButton.class)) {
			if (text.equals(((JButton) button).getText())) {
				found = (JButton) button;
			}
		}
		return found;
	}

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
