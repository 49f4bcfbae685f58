/*
 * Describes the native calibration struct to BridJ: a fixed inline byte array followed by an int,
 * both read and written in place through the struct's own memory.
 */
package mibeno.lowlevel.sdk;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Array;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeCore")
public class tobiigaze_calibration extends StructObject {
		
		/**
		 * 4194304 is 4*1024*1024, the same size as TOBIIGAZE_CALIBRATION_DATA_CAPACITY.
		 */
		@Field(0) 
		@Array(4194304) public Pointer<Byte > data() {
			return this.io.getPointerField(this, 0);
		}
		
		@Field(1) 
		public int actual_size() {
			return this.io.getIntField(this, 1);
		}
		@Field(1) 
		public tobiigaze_calibration actual_size(int actual_size) {
			this.io.setIntField(this, 1, actual_size);
			return this;
		}
		
		public tobiigaze_calibration() {
			super();
		}
		public tobiigaze_calibration(Pointer pointer) {
			super(pointer);
		}


}
