package oracle.jdeveloper.jsp.tags.insight;

/**
 * The editor of a tag attribute's value that a TagCompletion builds its panel for.
 */
public interface AttributeEditor
{
}
