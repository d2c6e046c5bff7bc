// Stand-in for the model layer's iterator binding (oracle.adf.model.binding.DCIteratorBinding).
package oracle.adf.model.binding;

/**
 * A binding that iterates over the rows a data control provides.
 */
public class DCIteratorBinding
{
}
