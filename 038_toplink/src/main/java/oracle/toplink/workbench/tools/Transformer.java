package oracle.toplink.workbench.tools;

/**
 * This interface is used to define a framework for transforming objects.
 * NULL_INSTANCE returns the object unchanged.
 */
public interface Transformer {
	/**
	 * Returns its argument unchanged, including null.
	 */
	Transformer NULL_INSTANCE = new Transformer() {
		public Object transform(Object sourceContainer) {return sourceContainer;}
		public String toString() { return "NullTransformer";}
	};

	Object transform(Object sourceContainer);
}
