/*
 * Maps one native gaze sample for BridJ: a 64-bit timestamp, a tracking status enum, and one
 * tobiigaze_gaze_data_eye struct each for the left and right eye, at field indices 0 to 3. It is
 * the type a tobiigaze_gaze_listener receives by pointer. Every field has a getter and a setter
 * that returns this for chaining.
 */
package mibeno.lowlevel.config;

import org.bridj.IntValuedEnum;
import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeConfig") 
public class tobiigaze_gaze_data extends StructObject {
	public tobiigaze_gaze_data() {
		super();
	}
	public tobiigaze_gaze_data(Pointer peer) {
		super(peer);
	}
	@Field(0) 
	public long timestamp() {
		return this.io.getLongField(this, 0);
	}
	@Field(0) 
	public tobiigaze_gaze_data timestamp(long timestamp) {
		this.io.setLongField(this, 0, timestamp);
		return this;
	}
	/**
	 * C type : tobiigaze_tracking_status
	 */
	@Field(1) 
	public IntValuedEnum<MibenoSDKConfigLibrary.tobiigaze_tracking_status > tracking_status() {
		return this.io.getEnumField(this, 1);
	}
	/**
	 * C type : tobiigaze_tracking_status
	 */
	@Field(1) 
	public tobiigaze_gaze_data tracking_status(IntValuedEnum<MibenoSDKConfigLibrary.tobiigaze_tracking_status > tracking_status) {
		this.io.setEnumField(this, 1, tracking_status);
		return this;
	}
	/**
	 * C type : tobiigaze_gaze_data_eye
	 */
	@Field(2) 
	public tobiigaze_gaze_data_eye left() {
		// Read left and right together with tracking_status, whose constants distinguish both
		// eyes, only left, only right and uncertain single-eye cases.
		return this.io.getNativeObjectField(this, 2);
	}
	/**
	 * C type : tobiigaze_gaze_data_eye
	 */
	@Field(2) 
	public tobiigaze_gaze_data left(tobiigaze_gaze_data_eye left) {
		this.io.setNativeObjectField(this, 2, left);
		return this;
	}
	/**
	 * C type : tobiigaze_gaze_data_eye
	 */
	@Field(3) 
	public tobiigaze_gaze_data_eye right() {
		return this.io.getNativeObjectField(this, 3);
	}
	/**
	 * C type : tobiigaze_gaze_data_eye
	 */
	@Field(3) 
	public tobiigaze_gaze_data right(tobiigaze_gaze_data_eye right) {
		this.io.setNativeObjectField(this, 3, right);
		return this;
	}
}
