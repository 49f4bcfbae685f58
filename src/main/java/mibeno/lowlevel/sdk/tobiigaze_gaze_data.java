/*
 * Describes to BridJ the native gaze sample that tobiigaze_gaze_listener receives: a 64-bit
 * timestamp, a tracking status, then the left and right eye records, each read and written by its
 * field index.
 */
package mibeno.lowlevel.sdk;

import mibeno.lowlevel.config.tobiigaze_gaze_data_eye;
import org.bridj.IntValuedEnum;
import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeCore")
public class tobiigaze_gaze_data extends StructObject {
	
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
	 * The raw value maps to tobiigaze_tracking_status, so a stored 2 reads as
	 * TOBIIGAZE_TRACKING_STATUS_ONLY_LEFT_EYE_TRACKED.
	 */
	@Field(1) 
	public IntValuedEnum<MibenoSDKLibrary.tobiigaze_tracking_status> tracking_status() {
		return this.io.getEnumField(this, 1);
	}
	@Field(1) 
	public tobiigaze_gaze_data tracking_status(IntValuedEnum<MibenoSDKLibrary.tobiigaze_tracking_status> tracking_status) {
		this.io.setEnumField(this, 1, tracking_status);
		return this;
	}
	
	/**
	 * Each eye is a nested struct held inline, so its getter and setter share field index 2 with
	 * no pointer in between.
	 */
	@Field(2) 
	public tobiigaze_gaze_data_eye left() {
		return this.io.getNativeObjectField(this, 2);
	}
	@Field(2) 
	public tobiigaze_gaze_data left(tobiigaze_gaze_data_eye left) {
		this.io.setNativeObjectField(this, 2, left);
		return this;
	}
	
	
	@Field(3) 
	public tobiigaze_gaze_data_eye right() {
		return this.io.getNativeObjectField(this, 3);
	}
	@Field(3) 
	public tobiigaze_gaze_data right(tobiigaze_gaze_data_eye right) {
		this.io.setNativeObjectField(this, 3, right);
		return this;
	}
	
	
	
	public tobiigaze_gaze_data() {
		super();
	}
	public tobiigaze_gaze_data(Pointer pointer) {
		super(pointer);
	}
}
