package oracle.toplink.workbench.model.generation;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.tools.codegen.ClassDefinition;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;

/**
 * Writes the source of class definitions, each to the writer the delegate
 * gives for the class's file (below the base directory, by package).
 */
public class MWSourceCodeGenerator
{
	/** Gives the writer the source of a class's file is written to. */
	public interface OutputStreamDelegate
	{
		OutputStreamWriter buildOutputStreamWriter(File file) throws Exception;
	}

	private File baseDirectory;

	public MWSourceCodeGenerator() {
		super();
	}

	/** The file of the class's source below the base directory ("pkg/Name.java"). */
	private File fileFor(ClassDefinition classDefinition) {
		String path = classDefinition.getPackageName().length() == 0 ? classDefinition.getName()
			: classDefinition.getPackageName().replace('.', File.separatorChar) + File.separatorChar + classDefinition.getName();
		return new File(this.baseDirectory, path + ".java");
	}

	public void writeClassDefinition(ClassDefinition classDefinition, OutputStreamDelegate delegate) {
		File file = this.fileFor(classDefinition);
		try {
			if (this.baseDirectory != null && file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			PrintWriter writer = new PrintWriter(delegate.buildOutputStreamWriter(file));
			classDefinition.write(writer, "");
			writer.println();
			writer.flush();
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}

	/**
	 * Writes the source of the descriptors' classes, each to its file below the
	 * base directory, through the delegate's writers (closed when written).
	 */
	public void generateSourceCode(MWProject project, Vector descriptors, File baseDirectory, final OutputStreamDelegate delegate) {
		this.baseDirectory = baseDirectory;
		final List opened = new ArrayList();
		OutputStreamDelegate closing = new OutputStreamDelegate() {
			public OutputStreamWriter buildOutputStreamWriter(File file) throws Exception {
				OutputStreamWriter writer = delegate.buildOutputStreamWriter(file);
				opened.add(writer);
				return writer;
			}
		};
		try {
			for (Iterator stream = descriptors.iterator(); stream.hasNext(); ) {
				((MWDescriptor) stream.next()).generateSourceCode(this, closing);
			}
		} finally {
			for (Iterator stream = opened.iterator(); stream.hasNext(); ) {
				try {
					((Writer) stream.next()).close();
				} catch (IOException ex) {
					// written already
				}
			}
		}
	}
}
