/*
 * Shared border constants: empty margins of zero, two and one pixels on every side, plus the
 * look-and-feel's titled border.
 */
package oracle.toplink.uitools.border;

import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public interface BorderConstants 
{	//Empty borders for margins around components 
	public static final EmptyBorder NO_BORDER = new EmptyBorder(0, 0, 0, 0);
	public static final EmptyBorder EMPTY_BORDER = new EmptyBorder(2,2,2,2);
	public static final EmptyBorder EMPTY_BORDER1 = new EmptyBorder(1,1,1,1);
	/**
	 * Looked up once, when the interface is initialized, so a later look-and-feel change does not
	 * update it; null if the key holds no border.
	 */
	public static final Border ETCHED_BORDER = UIManager.getBorder("TitledBorder.border");
}
