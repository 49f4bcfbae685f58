package mibeno.lowlevel;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The recordings that the native stand-ins play: one file a device in the folder that
 * MIBENO_STUB_DEVICES names.
 */
public class StubDevices {
	/**
	 * new File(null) throws, so an unset variable fails when the class loads.
	 */
	public static final File FOLDER = new File(System.getenv("MIBENO_STUB_DEVICES"));
	
	/** Empties the folder; each test class starts from its own devices. */
	public static void clear() {
		// Creates the folder first, so listFiles does not return null on the first run.
		FOLDER.mkdirs();
		for (File file : FOLDER.listFiles())
			file.delete();
	}
	
	public static void write(String serial, String... lines) throws IOException {
		// One file per device, named by the serial, one entry per line.
		Files.write(new File(FOLDER, serial).toPath(), Arrays.asList(lines));
	}
}
