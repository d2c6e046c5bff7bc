package oracle.toplink.workbench.ui;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/** Finds the widgets of a panel by type, in the order they were added. */
final class PanelTestSupport {

	private PanelTestSupport() {
	}

	static List find(Container container, Class type) {
		List found = new ArrayList();
		collect(container, type, found);
		return found;
	}

	private static void collect(Container container, Class type, List found) {
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			if (type.isInstance(c)) {
				found.add(c);
			}
			if (c instanceof Container) {
				collect((Container) c, type, found);
			}
		}
	}
}
