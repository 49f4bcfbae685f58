/*
 * Binds the native gaze configuration library through BridJ, which loads it together with the core
 * library it depends on, and mirrors its C functions, constants, enums and callback types in Java.
 * Each public static wrapper turns its Pointer arguments into raw addresses with Pointer.getPeer
 * and forwards them to a protected native method of the same name that takes @Ptr longs. Apart
 * from the version getter every function returns void, so outputs and error codes come back
 * through pointer arguments the caller supplies. The abstract Callback subclasses are the Java
 * side of native function pointers.
 */
package mibeno.lowlevel.config;

import java.util.Collections;
import java.util.Iterator;

import org.bridj.BridJ;
import org.bridj.CRuntime;
import org.bridj.Callback;
import org.bridj.FlagSet;
import org.bridj.IntValuedEnum;
import org.bridj.Pointer;
import org.bridj.TypedPointer;
import org.bridj.ann.Library;
import org.bridj.ann.Name;
import org.bridj.ann.Ptr;

/**
 * The config library is loaded with the core library MibenoGazeCore as a dependency, so the core
 * library must be found beside it.
 */
@Library(value="MibenoGazeConfig", dependencies="MibenoGazeCore")
@org.bridj.ann.Runtime(CRuntime.class) 
public class MibenoSDKConfigLibrary {
	static {
		// Registers this class's native methods with the library named in @Library; it runs in the
		// static initializer so the binding exists before any native method here can be called.
		BridJ.register();
	}
	/**
	 * Buffer sizes for the URL and user profile strings; the getters below take a buffer and its
	 * length separately, so a buffer allocated with this many bytes can be passed with 256 as
	 * buffer_length.
	 */
	public static final int TOBIIGAZE_CONFIG_MAX_EYE_TRACKER_URL_LENGTH = 256;
	public static final int TOBIIGAZE_CONFIG_MAX_USER_PROFILE_LENGTH = 256;
	/// --- basic static wrappers ---
	public static void tobiigaze_config_init(Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		// Only the raw address of error is handed to the native method; the Pointer object itself
		// stays with the caller, who allocates it and reads it after the call.
		tobiigaze_config_init(Pointer.getPeer(error));
	}
	/**
	 * The native counterpart is protected, so code outside this package and its subclasses has to
	 * go through the typed wrapper above.
	 */
	protected native static void tobiigaze_config_init(@Ptr long error);
	/**
	 * Unlike the other calls it takes no error pointer and returns nothing.
	 */
	public native static void tobiigaze_config_free();
	public static void tobiigaze_config_validate(Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		tobiigaze_config_validate(Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_validate(@Ptr long error);
	/**
	 * buffer and buffer_length are passed on separately and nothing here compares the length with
	 * the Pointer's allocation, so the two have to agree, for example a 256-byte buffer with
	 * buffer_length 256.
	 */
	public static void tobiigaze_config_get_default_eye_tracker_url(Pointer<Byte> buffer, int buffer_length, Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		tobiigaze_config_get_default_eye_tracker_url(Pointer.getPeer(buffer), buffer_length, Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_get_default_eye_tracker_url(@Ptr long buffer, int buffer_length, @Ptr long error);
	public static void tobiigaze_config_get_current_user_profile(Pointer<Byte> user_profile, int buffer_length, Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		tobiigaze_config_get_current_user_profile(Pointer.getPeer(user_profile), buffer_length, Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_get_current_user_profile(@Ptr long user_profile, int buffer_length, @Ptr long error);
	/**
	 * callback is passed only as its native address, so this wrapper keeps no Java reference to
	 * the Callback object; user_data is forwarded unchanged.
	 */
	public static void tobiigaze_config_prepare_eye_tracker_async(Pointer<Byte> eyetracker_url, Pointer<Byte> user_profile_name, Pointer<tobiigaze_eye_tracker > eye_tracker, Pointer<tobiigaze_async_callback > callback, Pointer<?> user_data) {
		tobiigaze_config_prepare_eye_tracker_async(Pointer.getPeer(eyetracker_url), Pointer.getPeer(user_profile_name), Pointer.getPeer(eye_tracker), Pointer.getPeer(callback), Pointer.getPeer(user_data));
	}
	protected native static void tobiigaze_config_prepare_eye_tracker_async(@Ptr long eyetracker_url, @Ptr long user_profile_name, @Ptr long eye_tracker, @Ptr long callback, @Ptr long user_data);
	/**
	 * Counterpart without a callback: the same URL, profile and tracker handle arguments, with an
	 * error pointer in place of callback and user data.
	 */
	public static void tobiigaze_config_prepare_eye_tracker(Pointer<Byte> eyetracker_url, Pointer<Byte> user_profile_name, Pointer<tobiigaze_eye_tracker > eye_tracker, Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		tobiigaze_config_prepare_eye_tracker(Pointer.getPeer(eyetracker_url), Pointer.getPeer(user_profile_name), Pointer.getPeer(eye_tracker), Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_prepare_eye_tracker(@Ptr long eyetracker_url, @Ptr long user_profile_name, @Ptr long eye_tracker, @Ptr long error);
	public static void tobiigaze_config_launch_control_panel(Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		tobiigaze_config_launch_control_panel(Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_launch_control_panel(@Ptr long error);
	public static void tobiigaze_config_get_screen_bounds_pixels(Pointer<Byte> eyetracker_url, Pointer<tobiigaze_rect > bounds, Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		tobiigaze_config_get_screen_bounds_pixels(Pointer.getPeer(eyetracker_url), Pointer.getPeer(bounds), Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_get_screen_bounds_pixels(@Ptr long eyetracker_url, @Ptr long bounds, @Ptr long error);
	/**
	 * tracked_eyes points at a tobiigaze_tracked_eyes value, whose constants are 0, 1 and 2.
	 */
	public static void tobiigaze_config_get_tracked_eyes(Pointer<Byte> eyetracker_url, Pointer<IntValuedEnum<tobiigaze_tracked_eyes >> tracked_eyes, Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		tobiigaze_config_get_tracked_eyes(Pointer.getPeer(eyetracker_url), Pointer.getPeer(tracked_eyes), Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_get_tracked_eyes(@Ptr long eyetracker_url, @Ptr long tracked_eyes, @Ptr long error);
	public static void tobiigaze_config_set_logging(Pointer<Byte> directory, IntValuedEnum<tobiigaze_log_level > level, Pointer<IntValuedEnum<tobiigaze_error_code >> error) {
		// The enum's long value is narrowed to int for the C call; every log level is 0 to 4, so
		// nothing is lost.
		tobiigaze_config_set_logging(Pointer.getPeer(directory), (int)level.value(), Pointer.getPeer(error));
	}
	protected native static void tobiigaze_config_set_logging(@Ptr long directory, int level, @Ptr long error);
	public static Pointer<Byte > tobiigaze_config_get_version() {
		// No Java memory is allocated for the string; the Pointer only wraps the returned address.
		return Pointer.pointerToAddress(tobiigaze_config_get_version_native(), Byte.class);
	}
	@Name("tobiigaze_config_get_version")
	@Ptr protected native static long tobiigaze_config_get_version_native();
	
	// --- basic type definitions and enums ---
	public static class tobiigaze_eye_tracker extends TypedPointer {
		/**
		 * The handle is only an address; both constructors wrap an existing native peer.
		 */
		public tobiigaze_eye_tracker(long peer) { super(peer); }
		public tobiigaze_eye_tracker(Pointer peer) { super(peer); }
	}
	public enum tobiigaze_constants implements IntValuedEnum<tobiigaze_constants > {
		TOBIIGAZE_DEVICE_INFO_MAX_SERIAL_NUMBER_LENGTH(128),
		TOBIIGAZE_DEVICE_INFO_MAX_MODEL_LENGTH(64),
		TOBIIGAZE_DEVICE_INFO_MAX_GENERATION_LENGTH(64),
		TOBIIGAZE_DEVICE_INFO_MAX_FIRMWARE_LENGTH(128),
		TOBIIGAZE_CALIBRATION_DATA_CAPACITY(4194304),
		TOBIIGAZE_KEY_SIZE(32),
		MIBENO_USB_DEVICE_INFO_MAX_SIZE(128),
		/**
		 * Derived from the constant above: 128 + 10 = 138. It compiles only because
		 * MIBENO_USB_DEVICE_INFO_MAX_SIZE is declared earlier; swapping the two lines would be an
		 * illegal forward reference.
		 */
		MIBENO_USB_DEVICE_ADDRESS_MAX_SIZE(MIBENO_USB_DEVICE_INFO_MAX_SIZE.value() + 10),
		MIBENO_USB_MAX_DEVICES(9);
		public final long value;
		tobiigaze_constants(long value) { this.value = value; }
		public long value() { return value; }
		/**
		 * Each constant iterates as a one-element set holding itself, which IntValuedEnum needs
		 * because it is Iterable.
		 */
		public Iterator<tobiigaze_constants > iterator() { return Collections.singleton(this).iterator(); }
		/**
		 * Lookup goes through FlagSet with all constants; the argument is an int while value is
		 * long, and every value in these enums fits in int, the largest being 0x2000050A.
		 */
		public static IntValuedEnum<tobiigaze_constants > fromValue(int value) { return (IntValuedEnum)FlagSet.fromValue(value, values()); }
	}
	/**
	 * Codes are grouped by range: 0 to 3 general, 100s timeouts and aborts, 200s connection, 300
	 * protocol decoding, 400s configuration state, and 0x200005xx firmware errors.
	 */
	public enum tobiigaze_error_code implements IntValuedEnum<tobiigaze_error_code > {
		TOBIIGAZE_ERROR_SUCCESS(0),
		TOBIIGAZE_ERROR_UNKNOWN(1),
		TOBIIGAZE_ERROR_OUT_OF_MEMORY(2),
		TOBIIGAZE_ERROR_BUFFER_TOO_SMALL(3),
		TOBIIGAZE_ERROR_TIMEOUT(100),
		TOBIIGAZE_ERROR_OPERATION_ABORTED(101),
		TOBIIGAZE_ERROR_INVALID_URL(200),
		TOBIIGAZE_ERROR_ENDPOINT_NAME_LOOKUP_FAILED(201),
		TOBIIGAZE_ERROR_ENDPOINT_CONNECT_FAILED(202),
		TOBIIGAZE_ERROR_DEVICE_COMMUNICATION_ERROR(203),
		TOBIIGAZE_ERROR_PROTOCOL_DECODING_ERROR(300),
		TOBIIGAZE_CONFIG_NOT_INITIALIZED(400),
		TOBIIGAZE_CONFIG_MIBENO_EYE_TRACKING_NOT_AVAILABLE(401),
		TOBIIGAZE_CONFIG_MIBENO_EYE_TRACKING_INCOMPATIBLE(402),
		TOBIIGAZE_CONFIG_INCOMPLETE(403),
		TOBIIGAZE_CONFIG_INVALID(404),
		TOBIIGAZE_FW_ERROR_UNKNOWN_OPERATION(0x20000500),
		TOBIIGAZE_FW_ERROR_UNSUPPORTED_OPERATION(0x20000501),
		TOBIIGAZE_FW_ERROR_OPERATION_FAILED(0x20000502),
		TOBIIGAZE_FW_ERROR_INVALID_PAYLOAD(0x20000503),
		TOBIIGAZE_FW_ERROR_UNKNOWN_ID(0x20000504),
		TOBIIGAZE_FW_ERROR_UNAUTHORIZED(0x20000505),
		TOBIIGAZE_FW_ERROR_EXTENSION_REQUIRED(0x20000506),
		TOBIIGAZE_FW_ERROR_INTERNAL_ERROR(0x20000507),
		TOBIIGAZE_FW_ERROR_STATE_ERROR(0x20000508),
		TOBIIGAZE_FW_ERROR_INVALID_PARAMETER(0x20000509),
		TOBIIGAZE_FW_ERROR_OPERATION_ABORTED(0x2000050A);
		public final long value;
		tobiigaze_error_code(long value) { this.value = value; }
		public long value() { return value; }
		public Iterator<tobiigaze_error_code > iterator() { return Collections.singleton(this).iterator(); }
		public static IntValuedEnum<tobiigaze_error_code > fromValue(int value) { return (IntValuedEnum)FlagSet.fromValue(value, values()); }
	}
	/**
	 * Mirrors the status stored in field 1 of tobiigaze_gaze_data; values 2 to 6 separate the
	 * single-eye cases by how certain the side is.
	 */
	public enum tobiigaze_tracking_status implements IntValuedEnum<tobiigaze_tracking_status > {
		TOBIIGAZE_TRACKING_STATUS_NO_EYES_TRACKED(0),
		TOBIIGAZE_TRACKING_STATUS_BOTH_EYES_TRACKED(1),
		TOBIIGAZE_TRACKING_STATUS_ONLY_LEFT_EYE_TRACKED(2),
		TOBIIGAZE_TRACKING_STATUS_ONE_EYE_TRACKED_PROBABLY_LEFT(3),
		TOBIIGAZE_TRACKING_STATUS_ONE_EYE_TRACKED_UNKNOWN_WHICH(4),
		TOBIIGAZE_TRACKING_STATUS_ONE_EYE_TRACKED_PROBABLY_RIGHT(5),
		TOBIIGAZE_TRACKING_STATUS_ONLY_RIGHT_EYE_TRACKED(6);
		public final long value;
		tobiigaze_tracking_status(long value) { this.value = value; }
		public long value() { return value; }
		public Iterator<tobiigaze_tracking_status > iterator() { return Collections.singleton(this).iterator(); }
		public static IntValuedEnum<tobiigaze_tracking_status > fromValue(int value) { return (IntValuedEnum)FlagSet.fromValue(value, values()); }
	}
	/**
	 * Subclass and implement apply; the native side calls it through the Callback's function
	 * pointer with a gaze sample pointer and user data.
	 */
	public static abstract class tobiigaze_gaze_listener extends Callback<tobiigaze_gaze_listener > {
		public abstract void apply(Pointer<tobiigaze_gaze_data > gaze_data, Pointer<?> user_data);
	}
	/**
	 * Result callback taken by tobiigaze_config_prepare_eye_tracker_async; it has the same
	 * signature as tobiigaze_config_async_callback but is a distinct type, and only this one is
	 * accepted there.
	 */
	public static abstract class tobiigaze_async_callback extends Callback<tobiigaze_async_callback > {
		public abstract void apply(IntValuedEnum<tobiigaze_error_code > error, Pointer<?> user_data);
	}
	public static abstract class tobiigaze_async_basic_callback extends Callback<tobiigaze_async_basic_callback > {
		public abstract void apply(Pointer<?> user_data);
	}
	public static abstract class tobiigaze_async_display_area_callback extends Callback<tobiigaze_async_display_area_callback > {
		public abstract void apply(Pointer<tobiigaze_display_area > display_area, IntValuedEnum<tobiigaze_error_code > error, Pointer<?> user_data);
	}
	public static abstract class tobiigaze_async_device_info_callback extends Callback<tobiigaze_async_device_info_callback > {
		public abstract void apply(Pointer<tobiigaze_device_info > device_info, IntValuedEnum<tobiigaze_error_code > error, Pointer<?> user_data);
	}
	public static abstract class tobiigaze_async_trackbox_callback extends Callback<tobiigaze_async_trackbox_callback > {
		public abstract void apply(Pointer<tobiigaze_track_box > track_box, IntValuedEnum<tobiigaze_error_code > error, Pointer<?> user_data);
	}
	public static abstract class tobiigaze_async_calibration_callback extends Callback<tobiigaze_async_calibration_callback > {
		public abstract void apply(Pointer<tobiigaze_calibration > calibration, IntValuedEnum<tobiigaze_error_code > error, Pointer<?> user_data);
	}
	/**
	 * Unlike the other callbacks it gets no user_data pointer, only a region id and a
	 * tobiigaze_key buffer.
	 */
	public static abstract class tobiigaze_key_provider_callback extends Callback<tobiigaze_key_provider_callback > {
		public abstract void apply(int regionId, Pointer<tobiigaze_key > buffer);
	}
	public static abstract class tobiigaze_config_async_callback extends Callback<tobiigaze_config_async_callback > {
		public abstract void apply(IntValuedEnum<tobiigaze_error_code > error, Pointer<?> user_data);
	}
	public enum tobiigaze_tracked_eyes implements IntValuedEnum<tobiigaze_tracked_eyes > {
		TOBIIGAZE_BOTH_EYES(0),
		TOBIIGAZE_LEFT_EYE_ONLY(1),
		TOBIIGAZE_RIGHT_EYE_ONLY(2);
		public final long value;
		tobiigaze_tracked_eyes(long value) { this.value = value; }
		public long value() { return value; }
		public Iterator<tobiigaze_tracked_eyes > iterator() { return Collections.singleton(this).iterator(); }
		public static IntValuedEnum<tobiigaze_tracked_eyes > fromValue(int value) { return (IntValuedEnum)FlagSet.fromValue(value, values()); }
	}
	/**
	 * Passed by value to tobiigaze_config_set_logging, where it is narrowed to int.
	 */
	public enum tobiigaze_log_level implements IntValuedEnum<tobiigaze_log_level > {
		TOBIIGAZE_LOG_LEVEL_OFF(0),
		TOBIIGAZE_LOG_LEVEL_DEBUG(1),
		TOBIIGAZE_LOG_LEVEL_INFO(2),
		TOBIIGAZE_LOG_LEVEL_WARNING(3),
		TOBIIGAZE_LOG_LEVEL_ERROR(4);
		public final long value;
		tobiigaze_log_level(long value) { this.value = value; }
		public long value() { return value; }
		public Iterator<tobiigaze_log_level > iterator() { return Collections.singleton(this).iterator(); }
		public static IntValuedEnum<tobiigaze_log_level > fromValue(int value) { return (IntValuedEnum)FlagSet.fromValue(value, values()); }
	}
}
