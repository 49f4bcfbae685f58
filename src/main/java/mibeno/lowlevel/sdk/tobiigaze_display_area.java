/*
 * Describes to BridJ a native struct holding three 3D points by value, in the order top left, top
 * right, bottom left; each point has a getter and a setter bound to the same field index.
 */
package mibeno.lowlevel.sdk;

import mibeno.lowlevel.config.tobiigaze_point_3d;
import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeCore")
public class tobiigaze_display_area extends StructObject {
    
    @Field(0) 
    public tobiigaze_point_3d top_left() {
        return this.io.getNativeObjectField(this, 0);
    }
    
    /**
     * Setters return this so they can be chained, for example
     * area.top_left(a).top_right(b).bottom_left(c).
     */
    @Field(0) 
    public tobiigaze_display_area top_left(tobiigaze_point_3d top_left) {
        this.io.setNativeObjectField(this, 0, top_left);
        return this;
    }
    
    @Field(1) 
    public tobiigaze_point_3d top_right() {
        return this.io.getNativeObjectField(this, 1);
    }
    
    @Field(1) 
    public tobiigaze_display_area top_right(tobiigaze_point_3d top_right) {
        this.io.setNativeObjectField(this, 1, top_right);
        return this;
    }
    
    @Field(2) 
    public tobiigaze_point_3d bottom_left() {
        return this.io.getNativeObjectField(this, 2);
    }
    
    @Field(2) 
    public tobiigaze_display_area bottom_left(tobiigaze_point_3d bottom_left) {
        this.io.setNativeObjectField(this, 2, bottom_left);
        return this;
    }
	
	
	public tobiigaze_display_area() {
		super();
	}
	/**
	 * Views memory at an existing native address instead of allocating a new struct.
	 */
	public tobiigaze_display_area(Pointer pointer) {
		super(pointer);
	}
}
