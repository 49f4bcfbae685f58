/*
 * Describes a native struct of four fixed-size byte arrays to BridJ; there are only getters, so
 * callers read the text through the returned pointers after native code fills the struct.
 */
package mibeno.lowlevel.sdk;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Array;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeCore")
public class tobiigaze_device_info extends StructObject {
	
	/**
	 * The sizes 128, 64, 64 and 128 match the DEVICE_INFO_MAX constants in MibenoSDKLibrary.
	 */
	@Field(0) 
	@Array(128) public Pointer<Byte > serial_number() {
		return this.io.getPointerField(this, 0);
	}
	
	@Field(1) 
	@Array(64) public Pointer<Byte > model() {
		return this.io.getPointerField(this, 1);
	}
	
	@Field(2) 
	@Array(64) public Pointer<Byte > generation() {
		return this.io.getPointerField(this, 2);
	}
	
	@Field(3) 
	@Array(128) public Pointer<Byte > firmware_version() {
		return this.io.getPointerField(this, 3);
	}
	
	
	public tobiigaze_device_info() {
		super();
	}
	public tobiigaze_device_info(Pointer pointer) {
		super(pointer);
	}
}
