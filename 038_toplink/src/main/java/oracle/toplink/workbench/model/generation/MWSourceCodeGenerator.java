package oracle.toplink.workbench.model.generation;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import oracle.toplink.tools.codegen.ClassDefinition;

/**
 * Writes the source of class definitions, each to the stream the delegate
 * gives for the class (UTF-8).
 */
public class MWSourceCodeGenerator
{
	/** Gives the stream the source of a class is written to. */
	public interface OutputStreamDelegate
	{
		OutputStream outputStreamFor(String className) throws IOException;
	}

	public MWSourceCodeGenerator() {
		super();
	}

	public void writeClassDefinition(ClassDefinition classDefinition, OutputStreamDelegate delegate) {
		String className = classDefinition.getPackageName().length() == 0 ? classDefinition.getName() : classDefinition.getPackageName() + "." + classDefinition.getName();
		try {
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(delegate.outputStreamFor(className), "UTF-8"));
			classDefinition.write(writer, "");
			writer.println();
			writer.flush();
		} catch (IOException ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}
}
