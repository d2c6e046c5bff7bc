package oracle.toplink.uitools;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

/**
 * Gives the components added to it one width, the widest preferred width among them, so that
 * labels or buttons in different rows line up.
 */
public class ComponentAligner
{
	private final List components = new ArrayList();

	public ComponentAligner()
	{
		super();
	}

	public void add(JComponent component)
	{
		this.components.add(component);
		this.align();
	}

	private void align()
	{
		int width = 0;
		for (Iterator stream = this.components.iterator(); stream.hasNext(); ) {
			JComponent component = (JComponent) stream.next();
			component.setPreferredSize(null);
			width = Math.max(width, component.getPreferredSize().width);
		}
		for (Iterator stream = this.components.iterator(); stream.hasNext(); ) {
			JComponent component = (JComponent) stream.next();
			Dimension size = component.getPreferredSize();
			component.setPreferredSize(new Dimension(width, size.height));
		}
	}
}
