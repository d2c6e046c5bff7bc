package oracle.jdeveloper.cmt;

/**
 * A method of a component source whose statements set its subcomponents up (the init method):
 * its property settings and method calls, read in order.
 */
public interface CmtMethodSource extends CmtMethod
{
}
