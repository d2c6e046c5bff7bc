package oracle.toplink.workbench.model;

/**
 * A class that needs its appropriate sub-parts recursively auto-mapped.
 */
public interface Automappable {

	/**
	 * Auto-map the desired components/aspects of this class
	 * and, optionally, <emphasis>its</emphasis> sub-parts 
	 * recursively.
	 */
	public void automap();
}
