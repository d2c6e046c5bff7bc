package oracle.toplink.workbench.ui.tools;

import javax.swing.table.TableColumn;

/**
 * A table column that the sorted table model may order by: its order is
 * none, ascending or descending, and clicking its header cycles through them
 * when ordering is allowed.
 */
public class MWTableColumn extends TableColumn {

	public static final int NO_ORDER = 0;
	public static final int ASCENDING = 1;
	public static final int DESCENDING = 2;

	private int order = NO_ORDER;
	private boolean orderAllowed = true;

	public MWTableColumn(int modelIndex) {
		super(modelIndex);
	}

	public int getOrder() {
		return this.order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public boolean isOrderAllowed() {
		return this.orderAllowed;
	}

	public void setOrderAllowed(boolean orderAllowed) {
		this.orderAllowed = orderAllowed;
		if ( ! orderAllowed) {
			this.order = NO_ORDER;
		}
	}
}
