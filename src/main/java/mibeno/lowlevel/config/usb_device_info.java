package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Array;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

/**
 * Like tobiigaze_key, this struct binds to MibenoGazeCore rather than MibenoGazeConfig.
 */
@Library("MibenoGazeCore") 
public class usb_device_info extends StructObject {
	public usb_device_info() {
		super();
	}
	public usb_device_info(Pointer pointer) {
		super(pointer);
	}
	/**
	 * Fixed-size array of 128 elements.
	 */
	@Field(0) 
	@Array(128) 
	public Pointer<Byte > serialNumber() {
		// Each of the four fields is an inline block of 128 bytes, not a pointer to a separate
		// string.
		return this.io.getPointerField(this, 0);
	}
	/**
	 * Fixed-size array of 128 elements.
	 */
	@Field(1) 
	@Array(128) 
	public Pointer<Byte > productName() {
		// The returned pointer aliases this struct's memory, and it stays valid only as long as
		// this struct's memory does.
		return this.io.getPointerField(this, 1);
	}
	/**
	 * Fixed-size array of 128 elements.
	 */
	@Field(2) 
	@Array(128) 
	public Pointer<Byte > platformType() {
		return this.io.getPointerField(this, 2);
	}
	/**
	 * Fixed-size array of 128 elements.
	 */
	@Field(3) 
	@Array(128) 
	public Pointer<Byte > firmwareVersion() {
		// No setters are defined, so the fields are filled through the returned pointers or by the
		// native side.
		return this.io.getPointerField(this, 3);
	}
}
