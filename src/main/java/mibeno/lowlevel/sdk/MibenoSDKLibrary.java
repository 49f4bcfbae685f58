package mibeno.lowlevel.sdk;

import mibeno.lowlevel.config.tobiigaze_key;
import mibeno.lowlevel.config.tobiigaze_track_box;
import mibeno.lowlevel.config.usb_device_info;
import static org.bridj.Pointer.getPeer;
import static org.bridj.Pointer.pointerToAddress;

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

@Library("MibenoGazeCore")
@org.bridj.ann.Runtime(CRuntime.class)
public class MibenoSDKLibrary {
	static {
        // Binds every native method of this class to the MibenoGazeCore library named on the class.
        // It runs once, when the class is first used, and must happen before any native call or
        // those calls cannot link.
        BridJ.register();
	}
	
	
	
	
	/// <summary>
	/// Gets a list of connected Mibeno USB eye trackers.
	/// This list can either be provided to tobiigaze_create, or be used for displaying a list of
	/// detected Mibeno eye trackers to the user.
	/// </summary>
	/// <param name="devices">Pointer to a user allocated array where the device info will be
	/// placed. This point may be NULL only when max_devices is 0.</param>
	/// <param name="max_devices">The maximum number of devices that should be placed in the devices
	/// array.</param>
	/// <param name="device_count">Pointer to a variable where the number of detected Mibeno eye
	/// trackers will be placed.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	/// <remarks>
	/// At the moment only a maximum of 9 devices will be found (MIBENO_USB_MAX_DEVICES).
	/// </remarks>
	public static void tobiigaze_list_usb_eye_trackers(Pointer<usb_device_info> devices, int max_devices,
			Pointer<Integer> device_count, Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		// Each public wrapper unwraps its Pointer arguments to raw addresses with getPeer. A null
		// Pointer becomes address 0, which is how NULL reaches the native side. devices must have
		// room for at least max_devices structs; MIBENO_USB_MAX_DEVICES (9) covers every device the
		// library reports.
		tobiigaze_list_usb_eye_trackers(getPeer(devices), max_devices,
				getPeer(device_count),
				getPeer(error));
	}
	protected static native void tobiigaze_list_usb_eye_trackers(@Ptr long devices, int max_devices,
			@Ptr long device_count, @Ptr long error);
	
	/// <summary>
	/// Creates a new tobiigaze_eye_tracker instance.
	/// </summary>
	/// <param name="url">
	/// The URL of the endpoint that the new instance will connect to. The URL determines what protocol
	/// to use and what settings it should use.
	/// 
	/// An USB eye tracker can be built by using the format:
	///   "tet:usb://<serial number>"
	/// The serial number is case insensitive. The address may also contain more settings which are
	/// described in the user's manual for the device.
	/// </param>
	public static Pointer<tobiigaze_eye_tracker> tobiigaze_create(
			Pointer<Byte> url) {
		// The returned address is wrapped as a typed pointer, and a zero address comes back as
		// null. The caller owns the instance and releases it with tobiigaze_destroy. url must
		// point to a NUL-terminated byte string.
		return pointerToAddress(tobiigaze_create(getPeer(url)), tobiigaze_eye_tracker.class);
	}
	protected static native @Ptr long tobiigaze_create(@Ptr long url);
	
	/// <summary>
	/// Stops tracking if tracking is active, disconnects if connected and
	/// releases all resources associated with the eye tracker.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker object to destroy. After the function
	/// has returned the pointer is no longer valid.</param>
	/// <remarks>If the event loop is running then it is unsafe to call this function from a UI
	/// thread. This is because tobiigaze_break_event_loop is not guaranteed to stop the event loop
	/// before this function returns.</remarks>
	public static void tobiigaze_destroy(
			Pointer<tobiigaze_eye_tracker> eyetracker) {
		// The instance is released natively, but the Java Pointer still holds the old address, so
		// it must not be passed to any other call afterwards.
		tobiigaze_destroy(getPeer(eyetracker));
	}
	protected static native void tobiigaze_destroy(@Ptr long eyetracker);
	
	
	
	/// <summary>
	/// Registers a callback function to receive error signals from the eye tracker.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker instance.</param>
	/// <param name="error_callback">A function to be called when a signal is received. The function
	/// must return immediately.</param>
	/// <param name="user_data">A pointer which will be passed to the async callback. You may pass
	/// 0 (NULL) here.</param>
	/// <remarks>
	/// The list of error signals and its data is not documented.
	/// </remarks>
	public static void tobiigaze_register_error_callback(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_async_callback> error_callback,
			Pointer<?> user_data) {
		// The native side keeps this callback address after the call returns. The Java callback
		// object must therefore stay reachable for as long as the eye tracker may signal errors,
		// and the same applies to user_data.
		tobiigaze_register_error_callback(getPeer(eyetracker),
				getPeer(error_callback), getPeer(user_data));
	}
	protected static native void tobiigaze_register_error_callback(@Ptr long eyetracker,
			@Ptr long error_callback, @Ptr long user_data);
	
	/// <summary>
	/// Gets a non-NULL defined string of the current MibenoGazeCore version.
	/// </summary>
	public static Pointer<Byte> tobiigaze_get_version() {
		return pointerToAddress(tobiigaze_get_version_native(), Byte.class);
	}
	/**
	 * Bound to the C symbol by name because the public no-argument tobiigaze_get_version() already
	 * takes this Java signature; the _native suffix only avoids that clash and must stay paired
	 * with this annotation.
	 */
	@Name("tobiigaze_get_version")
	protected static native @Ptr long tobiigaze_get_version_native();
	
	
	/// <summary>
	/// Enables writing of runtime debug logging to a file.
	/// </summary>
	/// <param name="log_file_path">Path to where the log file should be created. If it does not exist
	/// it will be created, if it does exist it will be appended to. If NULL is passed, no logging
	/// will write be performed and any old log files will be closed.</param>
	/// <param name="log_level">Instructs which levels should be logged. OFF means that logging will
	/// be turned off.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	/// <remarks>
	/// If this function is called multiple times with different log files, all log files will be
	/// updated concurrently.
	/// 
	/// Note that the log file will never be closed until the program exits or until you call
	/// tobiigaze_set_logging with log_file_path set to NULL.
	/// 
	/// To prevent unwanted growth of logfiles a new log file should be opened infrequently, for
	/// instance once when the program starts and no more than once a day.
	/// 
	/// The data logged to file should be treated as secret, as it may be used to recreate a user's
	/// eye movement.
	/// </remarks>
	public static void tobiigaze_set_logging(
			Pointer<Byte> log_file_path,
			IntValuedEnum<MibenoSDKLibrary.tobiigaze_log_level> log_level,
			Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		// log_level is unwrapped in Java before the call, so null throws NullPointerException
		// instead of reaching native code. Levels 0 to 4 fit the int the C function takes.
		tobiigaze_set_logging(getPeer(log_file_path),
				(int) log_level.value(), getPeer(error));
	}
	protected static native void tobiigaze_set_logging(@Ptr long log_file_path, int log_level,
			@Ptr long error);
	
	
	
	/// <summary>
	/// Connects asynchronously to the eye tracker.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to connect.</param>
	/// <param name="error_callback">Function to be called when connection completes (success or not)
	/// or 0 (NULL) if you're OK with blocking calls.</param>
	/// <param name="user_data">
	/// A user supplied pointer that will be passed through to the async function. May be NULL.
	/// </param>
	public static void tobiigaze_connect_async(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_async_callback> error_callback,
			Pointer<?> user_data) {
		// A null error_callback becomes address 0, which selects the blocking behaviour described
		// above. A callback given here is not invoked until the event loop runs.
		tobiigaze_connect_async(getPeer(eyetracker),
				getPeer(error_callback), getPeer(user_data));
	}
	protected static native void tobiigaze_connect_async(@Ptr long eyetracker,
			@Ptr long error_callback, @Ptr long user_data);
	
	/// <summary>
	/// Connects synchronously to the eye tracker.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to connect.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	public static void tobiigaze_connect(
			Pointer<tobiigaze_eye_tracker> eyetracker, Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		tobiigaze_connect(getPeer(eyetracker), getPeer(error));
	}
	protected static native void tobiigaze_connect(@Ptr long eyetracker, @Ptr long error);
	

	/**
	 * Completion callback with no error argument. Disconnect reports completion even when the
	 * tracker was already disconnected.
	 */
	public abstract static class tobiigaze_async_basic_callback extends Callback<tobiigaze_async_basic_callback> {
		public abstract void apply(Pointer<?> user_data);
	};
	/// <summary>
	/// Disconnects asynchronously from the eye tracker.
	/// The eye tracker will be stopped but neither calibration data nor user supplied
	/// callbacks (optional error callback and user_data) will be cleared.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to disconnect.</param>
	/// <param name="callback">Function to be called when disconnection completes (success or
	/// if the eye tracker was already disconnected).</param>
	/// <param name="user_data">
	/// A user supplied pointer that will be passed through to the async function. May be NULL.
	/// </param>
	public static void tobiigaze_disconnect_async(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_async_basic_callback> callback,
			Pointer<?> user_data) {
		tobiigaze_disconnect_async(getPeer(eyetracker),
				getPeer(callback), getPeer(user_data));
	}
	protected static native void tobiigaze_disconnect_async(@Ptr long eyetracker,
			@Ptr long callback, @Ptr long user_data);
	
	/// <summary>
	/// Disconnects synchronously from the eye tracker.
	/// The eye tracker will be stopped but neither calibration data nor user supplied callbacks
	/// (optional error callback and user_data) will be cleared.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to disconnect.</param>
	public static void tobiigaze_disconnect(
			Pointer<tobiigaze_eye_tracker> eyetracker) {
		tobiigaze_disconnect(getPeer(eyetracker));
	}
	protected static native void tobiigaze_disconnect(@Ptr long eyetracker);
	
	
	/// <summary>
	/// Opaque handle to a native eye tracker instance.
	/// </summary>
	@Ptr
	public static class tobiigaze_eye_tracker extends TypedPointer {
		public tobiigaze_eye_tracker(long peer) {
			super(peer);
		}
		public tobiigaze_eye_tracker(Pointer peer) {
			super(peer);
		}
	}
	
	/// <summary>
	/// Runs the event loop of the eye tracker.
	/// The loop can be broken by a call to tobiigaze_break_event_loop. Callbacks will not be called
	/// until the event loop has been started because the event loop allows the SDK to be
	/// single-threaded.
	/// <br/><br/>
	/// Important: The thread that called this function must be the same thread that called a connect
	/// method.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to run event loop on.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	public static void tobiigaze_run_event_loop(
			Pointer<tobiigaze_eye_tracker> eyetracker, Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		// Blocks the calling thread until tobiigaze_break_event_loop is called, either from
		// another thread or from a callback. Async callbacks are only delivered while this call is
		// running.
		tobiigaze_run_event_loop(getPeer(eyetracker), getPeer(error));
	}
	protected static native void tobiigaze_run_event_loop(@Ptr long eyetracker,
			@Ptr long error);
	
	/// <summary>
	/// Breaks the event loop of the eye tracker. If no event loop is running then calling this
	/// function has no effect.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to break event loop on.</param>
	public static void tobiigaze_break_event_loop(
			Pointer<tobiigaze_eye_tracker> eyetracker) {
		tobiigaze_break_event_loop(getPeer(eyetracker));
	}
	protected static native void tobiigaze_break_event_loop(@Ptr long eyetracker);
	
	
	/// <summary>
	/// Starts eye tracking asynchronously.
	/// 
	/// Gaze data will be sent to the provided listener callback function.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to start tracking gaze with.</param>
	/// <param name="callback">Function to be called when tracking has started or failed or 0 (NULL)
	/// if you are OK with risking blocking calls or if you used one of our connect methods that
	/// blocks.</param>
	/// <param name="listener">Function to be called on for each set of new gaze data. It is
	/// important to return from this function as soon as possible to avoid blocking other parts of
	/// the gaze data handling pipeline.</param>
	/// <param name="user_data">
	/// A user supplied pointer that will be passed through to the async function. May be NULL.
	/// </param>
	public static void tobiigaze_start_tracking_async(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_async_callback> callback,
			Pointer<tobiigaze_gaze_listener> listener,
			Pointer<?> user_data) {
		// callback reports once whether tracking started, while listener is called for every gaze
		// sample until tracking stops. The listener object therefore has to stay reachable for the
		// whole tracking session.
		tobiigaze_start_tracking_async(getPeer(eyetracker),
				getPeer(callback), getPeer(listener),
				getPeer(user_data));
	}
	protected static native void tobiigaze_start_tracking_async(@Ptr long eyetracker,
			@Ptr long callback, @Ptr long listener, @Ptr long user_data);
	
	/// <summary>
	/// Starts eye tracking synchronously and blocks until everything is set up.
	/// 
	/// Gaze data will be sent to the provided listener callback function.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to start tracking gaze with.</param>
	/// <param name="listener">Function to be called on for each set of new gaze data. It is
	/// important to return from this function as soon as possible to avoid blocking other parts of
	/// the gaze data handling pipeline.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	/// <param name="user_data">
	/// A user supplied pointer that will be passed through. May be NULL.
	/// </param>
	public static void tobiigaze_start_tracking(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_gaze_listener> listener,
			Pointer<IntValuedEnum<tobiigaze_error_code>> error,
			Pointer<?> user_data) {
		// Blocks until tracking is set up; listener is still called later for each sample, so it
		// must outlive this call.
		tobiigaze_start_tracking(getPeer(eyetracker),
				getPeer(listener), getPeer(error),
				getPeer(user_data));
	}
	protected static native void tobiigaze_start_tracking(@Ptr long eyetracker,
			@Ptr long listener, @Ptr long error, @Ptr long user_data);
	
	
	/// <summary>
	/// Stops eye tracking asynchronously.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to stop gaze tracking for.</param>
	/// <param name="callback">Function to be called when tracking has stopped or
	/// if an error occurred or 0 (NULL) if you're OK with blocking calls.</param>
	/// <param name="user_data">
	/// A user supplied pointer that will be passed through to the async function. May be NULL.
	/// </param>
	public static void tobiigaze_stop_tracking_async(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_async_callback> callback,
			Pointer<?> user_data) {
		tobiigaze_stop_tracking_async(getPeer(eyetracker),
				getPeer(callback), getPeer(user_data));
	}
	protected static native void tobiigaze_stop_tracking_async(@Ptr long eyetracker,
			@Ptr long callback, @Ptr long user_data);
	
	/// <summary>
	/// Stops eye tracking synchronously and blocks until everything has been stopped.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to stop gaze tracking for.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	public static void tobiigaze_stop_tracking(
			Pointer<tobiigaze_eye_tracker> eyetracker, Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		tobiigaze_stop_tracking(getPeer(eyetracker), getPeer(error));
	}
	protected static native void tobiigaze_stop_tracking(@Ptr long eyetracker,
			@Ptr long error);
	
	
	/// <summary>
	/// Gets non-volatile information about the eye tracker device asynchronously.
	/// 
	/// This information can be used as identification of this specific eye tracker device.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to get device information for.</param>
	/// <param name="callback">Function to be called when device information has been retrieved or
	/// fetching failed. May not be null.</param>
	/// <param name="user_data">
	/// A user supplied pointer that will be passed through to the async function. May be NULL.
	/// </param>
	/// <remarks>
	/// The device info is fetched from the eye tracker firmware and not cached here.
	/// </remarks>
	public static void tobiigaze_get_device_info_async(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_async_device_info_callback> callback,
			Pointer<?> user_data) {
		tobiigaze_get_device_info_async(getPeer(eyetracker),
				getPeer(callback), getPeer(user_data));
	}
	protected static native void tobiigaze_get_device_info_async(@Ptr long eyetracker,
			@Ptr long callback, @Ptr long user_data);
	
	/// <summary>
	/// Gets non-volatile information about the eye tracker device synchronously.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to get device information for.</param>
	/// <param name="device_info">[out] A pointer to a tobiigaze_device_info structure where
	/// information about the device will be filled in.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	public static void tobiigaze_get_device_info(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_device_info> device_info,
			Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		// device_info must point to caller-allocated storage for a whole tobiigaze_device_info,
		// whose four fixed-size strings are filled natively.
		tobiigaze_get_device_info(getPeer(eyetracker),
				getPeer(device_info), getPeer(error));
	}
	protected static native void tobiigaze_get_device_info(@Ptr long eyetracker,
			@Ptr long device_info, @Ptr long error);
	
	
	/// <summary>
	/// Gets information about the area where the eye tracker can track eyes asynchronously.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to get track box for.</param>
	/// <param name="callback">Function to call when the track box or an error has been received.</param>
	/// <param name="user_data">User supplied pointer that will be passed through to the async
	/// function. May be NULL.</param>
	/// <remarks>
	/// Important: One must have called tobiigaze_start_tracking[_async] before calling this
	/// function.
	/// </remarks>
	public static void tobiigaze_get_track_box_async(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_async_trackbox_callback> callback,
			Pointer<?> user_data) {
		tobiigaze_get_track_box_async(getPeer(eyetracker),
				getPeer(callback), getPeer(user_data));
	}
	protected static native void tobiigaze_get_track_box_async(@Ptr long eyetracker,
			@Ptr long callback, @Ptr long user_data);
	
	/// <summary>
	/// Gets information about the area where the eye tracker can track eyes synchronously.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker to get track box for.</param>
	/// <param name="track_box">[out] If successful this will point to a filled in tobiigaze_track_box
	/// struct; contents is undefined otherwise.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	/// <remarks>
	/// Important: One must have called tobiigaze_start_tracking[_async] before calling this
	/// function.
	/// </remarks>
	public static void tobiigaze_get_track_box(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_track_box> track_box,
			Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		// Only valid once tracking has started on this instance. On failure the contents of
		// track_box are undefined, so check error before reading it.
		tobiigaze_get_track_box(getPeer(eyetracker),
				getPeer(track_box), getPeer(error));
	}
	protected static native void tobiigaze_get_track_box(@Ptr long eyetracker,
			@Ptr long track_box, @Ptr long error);
	
	/// <summary>
	/// Registers a callback that supplies the key to the eye tracker.
	/// </summary>
	/// <param name="eyetracker">A pointer to the eye tracker instance.</param>
	/// <param name="key_provider">The callback that fills in the key.</param>
	/// <param name="error">[out] If an error occurred, an error code is returned here.</param>
	public static void tobiigaze_register_key_provider(
			Pointer<tobiigaze_eye_tracker> eyetracker,
			Pointer<tobiigaze_key_provider_callback> key_provider,
			Pointer<IntValuedEnum<tobiigaze_error_code>> error) {
		tobiigaze_register_key_provider(getPeer(eyetracker),
				getPeer(key_provider), getPeer(error));
	}
	protected static native void tobiigaze_register_key_provider(@Ptr long eyetracker,
			@Ptr long key_provider, @Ptr long error);
	
	
	
	
	public static enum tobiigaze_constants implements IntValuedEnum<tobiigaze_constants > {
		TOBIIGAZE_DEVICE_INFO_MAX_SERIAL_NUMBER_LENGTH(128L),
		TOBIIGAZE_DEVICE_INFO_MAX_MODEL_LENGTH(64L),
		TOBIIGAZE_DEVICE_INFO_MAX_GENERATION_LENGTH(64L),
		TOBIIGAZE_DEVICE_INFO_MAX_FIRMWARE_LENGTH(128L),
		TOBIIGAZE_CALIBRATION_DATA_CAPACITY(4*1024*1024),
		TOBIIGAZE_KEY_SIZE(32),
		
		//USB defines
		MIBENO_USB_DEVICE_INFO_MAX_SIZE( 128 ),
		MIBENO_USB_DEVICE_ADDRESS_MAX_SIZE( 138 ), //max size is 100 for vid/pid combinations + 38 for serial number
		MIBENO_USB_MAX_DEVICES( 9 );

		tobiigaze_constants (long value) {
	        this.value = value;
	    }
	    public final long value;
	    public long value() {
	        return this.value;
	    }
	    public Iterator<MibenoSDKLibrary.tobiigaze_constants> iterator() {
	        return Collections.singleton(this).iterator();
	    }
	    /**
	     * Several constants share values: 128 is used by three of them and 64 by two, so a number
	     * cannot be mapped back to one particular constant.
	     */
	    public static IntValuedEnum<MibenoSDKLibrary.tobiigaze_constants > fromValue(int value) {
	        return (IntValuedEnum) FlagSet.fromValue(value, values());
	    }
	};
	/**
	 * Values mirror native integers read from tobiigaze_gaze_data. 0 means no eye was tracked, 1
	 * means both, 2 and 6 mean one known eye, and 3 to 5 mean one eye whose side is uncertain.
	 */
	public static enum tobiigaze_tracking_status implements IntValuedEnum<tobiigaze_tracking_status > {
		TOBIIGAZE_TRACKING_STATUS_NO_EYES_TRACKED(0L),
		TOBIIGAZE_TRACKING_STATUS_BOTH_EYES_TRACKED(1L),
		TOBIIGAZE_TRACKING_STATUS_ONLY_LEFT_EYE_TRACKED(2L),
		TOBIIGAZE_TRACKING_STATUS_ONE_EYE_TRACKED_PROBABLY_LEFT(3L),
		TOBIIGAZE_TRACKING_STATUS_ONE_EYE_TRACKED_UNKNOWN_WHICH(4L),
		TOBIIGAZE_TRACKING_STATUS_ONE_EYE_TRACKED_PROBABLY_RIGHT(5L),
		TOBIIGAZE_TRACKING_STATUS_ONLY_RIGHT_EYE_TRACKED(6L);
		tobiigaze_tracking_status (long value) {
	        this.value = value;
	    }
	    public final long value;
	    public long value() {
	        return this.value;
	    }
	    public Iterator<MibenoSDKLibrary.tobiigaze_tracking_status> iterator() {
	        return Collections.singleton(this).iterator();
	    }
	    public static IntValuedEnum<MibenoSDKLibrary.tobiigaze_tracking_status > fromValue(int value) {
	        return (IntValuedEnum) FlagSet.fromValue(value, values());
	    }
	};
	public static enum tobiigaze_log_level implements IntValuedEnum<tobiigaze_log_level > {
		
		/**
		 * OFF (0) turns logging off; the remaining levels run from DEBUG (1) to ERROR (4).
		 */
		TOBIIGAZE_LOG_LEVEL_OFF(0L),
		TOBIIGAZE_LOG_LEVEL_DEBUG(1L),
		TOBIIGAZE_LOG_LEVEL_INFO(2L),
		TOBIIGAZE_LOG_LEVEL_WARNING(3L),
		TOBIIGAZE_LOG_LEVEL_ERROR(4L);
		tobiigaze_log_level (long value) {
	        this.value = value;
	    }
	    public final long value;
	    public long value() {
	        return this.value;
	    }
	    public Iterator<MibenoSDKLibrary.tobiigaze_log_level> iterator() {
	        return Collections.singleton(this).iterator();
	    }
	    public static IntValuedEnum<MibenoSDKLibrary.tobiigaze_log_level > fromValue(int value) {
	        return (IntValuedEnum) FlagSet.fromValue(value, values());
	    }
	};
	
	/**
	 * error is TOBIIGAZE_ERROR_SUCCESS (0) when no error occurred; user_data is the pointer given
	 * to the call that supplied this callback.
	 */
	public abstract static class tobiigaze_async_callback extends Callback<tobiigaze_async_callback> {
		public abstract void apply(IntValuedEnum<tobiigaze_error_code> error, Pointer<?> user_data);
	};
	/**
	 * Codes fall in bands: 0 to 3 are general, 100s are operation, 200s are connection, 300 is
	 * protocol, 400s are configuration, and 0x20000500 to 0x2000050A are firmware replies. The
	 * largest, 0x2000050A = 536872202, still fits the int taken by fromValue.
	 */
	public enum tobiigaze_error_code implements IntValuedEnum<tobiigaze_error_code> {
		TOBIIGAZE_ERROR_SUCCESS(0L),
		TOBIIGAZE_ERROR_UNKNOWN(1L),
		TOBIIGAZE_ERROR_OUT_OF_MEMORY(2L),
		TOBIIGAZE_ERROR_BUFFER_TOO_SMALL(3L),
		TOBIIGAZE_ERROR_TIMEOUT(100L),
		TOBIIGAZE_ERROR_OPERATION_ABORTED(101L),
		TOBIIGAZE_ERROR_INVALID_URL(200L),
		TOBIIGAZE_ERROR_ENDPOINT_NAME_LOOKUP_FAILED(201L),
		TOBIIGAZE_ERROR_ENDPOINT_CONNECT_FAILED(202L),
		TOBIIGAZE_ERROR_DEVICE_COMMUNICATION_ERROR(203L),
		TOBIIGAZE_ERROR_PROTOCOL_DECODING_ERROR(300L),
		TOBIIGAZE_CONFIG_NOT_INITIALIZED(400L),
		TOBIIGAZE_CONFIG_MIBENO_EYE_TRACKING_NOT_AVAILABLE(401L),
		TOBIIGAZE_CONFIG_MIBENO_EYE_TRACKING_INCOMPATIBLE(402L),
		TOBIIGAZE_CONFIG_INCOMPLETE(403L),
		TOBIIGAZE_CONFIG_INVALID(404L),
		TOBIIGAZE_FW_ERROR_UNKNOWN_OPERATION(0x20000500L),
		TOBIIGAZE_FW_ERROR_UNSUPPORTED_OPERATION(0x20000501L),
		TOBIIGAZE_FW_ERROR_OPERATION_FAILED(0x20000502L),
		TOBIIGAZE_FW_ERROR_INVALID_PAYLOAD(0x20000503L),
		TOBIIGAZE_FW_ERROR_UNKNOWN_ID(0x20000504L),
		TOBIIGAZE_FW_ERROR_UNAUTHORIZED(0x20000505L),
		TOBIIGAZE_FW_ERROR_EXTENSION_REQUIRED(0x20000506L),
		TOBIIGAZE_FW_ERROR_INTERNAL_ERROR(0x20000507L),
		TOBIIGAZE_FW_ERROR_STATE_ERROR(0x20000508L),
		TOBIIGAZE_FW_ERROR_INVALID_PARAMETER(0x20000509L),
		TOBIIGAZE_FW_ERROR_OPERATION_ABORTED(0x2000050AL);
		tobiigaze_error_code(long value) {
			this.value = value;
		}
		public final long value;
		
		public long value() {
			return value;
		}
		
		public Iterator<tobiigaze_error_code> iterator() {
			return Collections.singleton(this).iterator();
		}
		
		public static IntValuedEnum<tobiigaze_error_code> fromValue(int value) {
			return (IntValuedEnum) FlagSet.fromValue(value, values());
		}
	};
	public abstract static class tobiigaze_gaze_listener extends Callback<tobiigaze_gaze_listener> {
		public abstract void apply(Pointer<tobiigaze_gaze_data> gaze_data, Pointer<?> user_data);
	};
	
	public abstract static class tobiigaze_async_device_info_callback extends Callback<tobiigaze_async_device_info_callback > {
		public abstract void apply(Pointer<tobiigaze_device_info> device_info, IntValuedEnum<MibenoSDKLibrary.tobiigaze_error_code> error, Pointer<?> user_data);
	};
	/**
	 * Result of tobiigaze_get_track_box_async. track_box should only be read when error is
	 * TOBIIGAZE_ERROR_SUCCESS.
	 */
	public abstract static class tobiigaze_async_trackbox_callback extends Callback<tobiigaze_async_trackbox_callback > {
		public abstract void apply(Pointer<tobiigaze_track_box> track_box, IntValuedEnum<MibenoSDKLibrary.tobiigaze_error_code> error, Pointer<?> user_data);
	};
	/**
	 * Registered through tobiigaze_register_key_provider. It writes the key into key, and
	 * data_size gives the size passed by the native side.
	 */
	public abstract static class tobiigaze_key_provider_callback extends Callback<tobiigaze_key_provider_callback > {
		public abstract void apply(int data_size, Pointer<tobiigaze_key> key);
	};
	
	
	


	
	
	/// <summary>
	/// Callback receiving the display area of the eye tracker.
	/// </summary>
	public abstract static class tobiigaze_async_display_area_callback extends Callback<tobiigaze_async_display_area_callback > {
		public abstract void apply(Pointer<tobiigaze_display_area> display_area, IntValuedEnum<MibenoSDKLibrary.tobiigaze_error_code> error, Pointer<?> user_data);
	};
	
	/// <summary>
	/// Callback receiving calibration data fetched from the eye tracker.
	/// </summary>
	public abstract static class tobiigaze_async_calibration_callback extends Callback<tobiigaze_async_calibration_callback > {
		public abstract void apply(Pointer<tobiigaze_calibration> calibration, IntValuedEnum<MibenoSDKLibrary.tobiigaze_error_code> error, Pointer<?> user_data);
	};
}
