// Stand-in for the runtime's file helpers: a new empty file in the temporary folder.
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileHelper
{
	public static File createTempFile(String prefix, String suffix) throws IOException
	{
		return Files.createTempFile(prefix, suffix).toFile();
	}
}
