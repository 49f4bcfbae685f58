package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Array;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

/**
 * All fields are fixed char arrays inside the struct, read through pointers into its own memory.
 */
@Library("MibenoGazeCore") 
public class tobiigaze_device_info extends StructObject {
	public tobiigaze_device_info() {
		super();
	}
	public tobiigaze_device_info(Pointer peer) {
		super(peer);
	}
	/**
	 * Device serial number<br>
	 * C type : char[128]
	 */
	@Array({128}) 
	@Field(0) 
	public Pointer<Byte > serial_number() {
		// 128 bytes, possibly NUL-padded; read up to the first NUL rather than the full array.
		return this.io.getPointerField(this, 0);
	}
	/**
	 * Device model<br>
	 * C type : char[64]
	 */
	@Array({64}) 
	@Field(1) 
	public Pointer<Byte > model() {
		return this.io.getPointerField(this, 1);
	}
	/**
	 * Device generation<br>
	 * C type : char[64]
	 */
	@Array({64}) 
	@Field(2) 
	public Pointer<Byte > generation() {
		// Field order 0 to 3 must match the native layout, since the fields are located by index.
		return this.io.getPointerField(this, 2);
	}
	/**
	 * Firmware version<br>
	 * C type : char[128]
	 */
	@Array({128}) 
	@Field(3) 
	public Pointer<Byte > firmware_version() {
		return this.io.getPointerField(this, 3);
	}
}
