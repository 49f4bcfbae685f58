package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Array;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

/**
 * This struct binds to MibenoGazeCore, while most of the structs beside it bind to MibenoGazeConfig.
 */
@Library("MibenoGazeCore") 
public class tobiigaze_key extends StructObject {
	public tobiigaze_key() {
		super();
	}
	public tobiigaze_key(Pointer pointer) {
		super(pointer);
	}
	/**
	 * Fixed-size array of 32 bytes.
	 */
	@Field(0) 
	@Array(32) 
	public Pointer<Byte > data() {
		// Returns a pointer into this struct's own 32 bytes. Writes through it change the key in
		// place, and it is valid only while this struct's memory lives.
		return this.io.getPointerField(this, 0);
	}
}
