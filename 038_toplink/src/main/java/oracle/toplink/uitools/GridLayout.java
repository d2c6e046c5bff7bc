package oracle.toplink.uitools;

/**
 * The toolkit's grid layout: equal cells in rows and columns with the given
 * gaps, as the button rows of its panels use it.
 */
public class GridLayout extends java.awt.GridLayout
{
	public GridLayout(int rows, int columns, int horizontalGap, int verticalGap)
	{
		super(rows, columns, horizontalGap, verticalGap);
	}
}
