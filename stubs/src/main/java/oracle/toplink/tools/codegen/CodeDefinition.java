// Stand-in for the mapping runtime's code-generation definition (oracle.toplink.tools.codegen.CodeDefinition).
package oracle.toplink.tools.codegen;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A piece of generated Java source: a name, an access level and a comment.
 */
public abstract class CodeDefinition implements java.io.Serializable
{
	protected String name;
	protected String accessLevel = "public";
	protected String comment;

	public void setName(String name) { this.name = name; }
	public String getName() { return this.name; }
	public void setAccessLevel(String accessLevel) { this.accessLevel = accessLevel; }
	public String getAccessLevel() { return this.accessLevel; }
	public void setComment(String comment) { this.comment = comment; }
	public String getComment() { return this.comment; }

	/** Write the source, each line prefixed with the indent. */
	public abstract void write(PrintWriter writer, String indent);

	protected void writeComment(PrintWriter writer, String indent)
	{
		if (this.comment != null && this.comment.length() > 0) {
			writer.println(indent + "/**");
			String[] lines = this.comment.split("\n");
			for (int i = 0; i < lines.length; i++) {
				writer.println(indent + " * " + lines[i]);
			}
			writer.println(indent + " */");
		}
	}

	public String toString()
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		this.write(pw, "");
		pw.flush();
		return sw.toString();
	}
}
