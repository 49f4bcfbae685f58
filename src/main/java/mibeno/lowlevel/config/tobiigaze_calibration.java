/*
 * Maps the native calibration struct for BridJ: a fixed byte array sized like
 * TOBIIGAZE_CALIBRATION_DATA_CAPACITY, followed by an int giving how many of those bytes hold
 * data.
 */
package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Array;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeCore")
public class tobiigaze_calibration extends StructObject {
	public tobiigaze_calibration() {
		super();
	}
	public tobiigaze_calibration(Pointer peer) {
		super(peer);
	}
	/**
	 * raw calibration data
	 */
	@Array({4194304}) 
	@Field(0) 
	public Pointer<Byte > data() {
		return this.io.getPointerField(this, 0);
	}
	/**
	 * Size of the calibration data
	 */
	@Field(1) 
	public int actual_size() {
		return this.io.getIntField(this, 1);
	}
	/**
	 * Size of the calibration data
	 */
	@Field(1) 
	public tobiigaze_calibration actual_size(int actual_size) {
		// Returns this so setter calls can be chained.
		this.io.setIntField(this, 1, actual_size);
		return this;
	}
}
