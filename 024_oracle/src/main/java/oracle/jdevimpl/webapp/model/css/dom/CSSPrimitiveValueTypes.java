package oracle.jdevimpl.webapp.model.css.dom;

/**
 * The type codes of CSS primitive values (1 number, 2 percentage, 3-10 lengths, 11-13 angles,
 * 14-15 times, 16-17 frequencies, 19 string, 20 URI, 25 color), as the numeric value editors
 * name them. No constant is named by the code: its users write the codes as numbers.
 */
public interface CSSPrimitiveValueTypes
{
}
