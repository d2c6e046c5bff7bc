package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.tree.TreeNode;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.ui.tree.VariableObjectNode;

import org.junit.jupiter.api.Test;

/**
 * The superclass selector (used to map inherited attributes) shows the class's superclasses,
 * topmost first, without java.lang.Object; its texts come from the workbench's UI bundle.
 */
class HierarchyClassSelectorTest {

	@Test
	void selectorShowsTheSuperclassChainTopmostFirst() throws Exception {
		MWProject project = new MWProject("Hierarchy");
		// the classes of the chain are read from the class path, as the project's classes are
		MWClass arrayList = project.typeNamed("java.util.ArrayList");
		arrayList.refresh();
		project.typeNamed("java.util.AbstractList").refresh();
		project.typeNamed("java.util.AbstractCollection").refresh();

		HierarchyClassSelector selector = new HierarchyClassSelector();
		selector.populate(arrayList);

		TreeNode root = (TreeNode) selector.getHierarchyTree().getModel().getRoot();
		assertEquals(1, root.getChildCount());
		VariableObjectNode top = (VariableObjectNode) root.getChildAt(0);
		assertEquals("java.util.AbstractCollection", ((MWClass) top.getUserObject()).getName());
		VariableObjectNode next = (VariableObjectNode) top.getChildAt(0);
		assertEquals("java.util.AbstractList", ((MWClass) next.getUserObject()).getName());
		assertEquals(0, next.getChildCount());
	}
}
