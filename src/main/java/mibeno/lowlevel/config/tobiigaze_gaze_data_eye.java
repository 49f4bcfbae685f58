package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

//! Information for one eye
@Library("MibenoGazeConfig")
public class tobiigaze_gaze_data_eye extends StructObject {
	/**
	 * Allocates native memory sized for this struct. The four nested points start in whatever
	 * state BridJ gives fresh memory.
	 */
	public tobiigaze_gaze_data_eye() {
		super();
	}
	/**
	 * Wraps existing native memory without copying it, so reads and writes go straight to the
	 * memory the pointer addresses.
	 */
	public tobiigaze_gaze_data_eye(Pointer pointer) {
		super(pointer);
	}
	/**
	 * The 3D position of the eye in mm in the eye tracker's coordinate system.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(0) 
	public tobiigaze_point_3d eye_position_from_eye_tracker_mm() {
		// Returns a view onto field 0 inside this struct, so writing to the returned point changes
		// this eye's data.
		return this.io.getNativeObjectField(this, 0);
	}
	/**
	 * The 3D position of the eye in mm in the eye tracker's coordinate system.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(0) 
	public tobiigaze_gaze_data_eye eye_position_from_eye_tracker_mm(tobiigaze_point_3d eye_position_from_eye_tracker_mm) {
		// Copies the given point into field 0 and returns this struct so setters can be chained.
		this.io.setNativeObjectField(this, 0, eye_position_from_eye_tracker_mm);
		return this;
	}
	/**
	 * The position of the eye within the track box on normalized coordinates. For the eye tracker to be able to track the users eyes, they must stay within a predefined 
	 * volume in the space in front of the screen. This volume is called the track box.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(1) 
	public tobiigaze_point_3d eye_position_in_track_box_normalized() {
		// Field indices must follow the order of the native struct. Renumbering them would make
		// every read land on the wrong bytes.
		return this.io.getNativeObjectField(this, 1);
	}
	/**
	 * The position of the eye within the track box on normalized coordinates. For the eye tracker to be able to track the users eyes, they must stay within a predefined 
	 * volume in the space in front of the screen. This volume is called the track box.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(1) 
	public tobiigaze_gaze_data_eye eye_position_in_track_box_normalized(tobiigaze_point_3d eye_position_in_track_box_normalized) {
		this.io.setNativeObjectField(this, 1, eye_position_in_track_box_normalized);
		return this;
	}
	/**
	 * The 3D position of the point where the center of the eyes gaze ray intersect the display, in mm from the configured eye tracker origin.
	 * If the elements of the coordinate are NaN, and no information about the gaze point is available.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(2) 
	public tobiigaze_point_3d gaze_point_from_eye_tracker_mm() {
		// A NaN in the coordinates means no gaze point is available for this eye, so callers
		// should test with Double.isNaN before using the value.
		return this.io.getNativeObjectField(this, 2);
	}
	/**
	 * The 3D position of the point where the center of the eyes gaze ray intersect the display, in mm from the configured eye tracker origin.
	 * If the elements of the coordinate are NaN, and no information about the gaze point is available.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(2) 
	public tobiigaze_gaze_data_eye gaze_point_from_eye_tracker_mm(tobiigaze_point_3d gaze_point_from_eye_tracker_mm) {
		this.io.setNativeObjectField(this, 2, gaze_point_from_eye_tracker_mm);
		return this;
	}
	/**
	 * The point on normalized coordinates, in normalized display coordinates, where the center of the eyes gaze ray intersect the display.<br>
	 * C type : tobiigaze_point_2d
	 */
	@Field(3) 
	public tobiigaze_point_2d gaze_point_on_display_normalized() {
		// Field 3 is a 2D point, unlike fields 0 to 2, so its layout and size differ from the 3D
		// points before it.
		return this.io.getNativeObjectField(this, 3);
	}
	/**
	 * The point on normalized coordinates, in normalized display coordinates, where the center of the eyes gaze ray intersect the display.<br>
	 * C type : tobiigaze_point_2d
	 */
	@Field(3) 
	public tobiigaze_gaze_data_eye gaze_point_on_display_normalized(tobiigaze_point_2d gaze_point_on_display_normalized) {
		// Copies both doubles of the given point into field 3 and returns this struct for
		// chaining.
		this.io.setNativeObjectField(this, 3, gaze_point_on_display_normalized);
		return this;
	}
}
