/*
 * Stand-in for the eye tracker's native config library MibenoGazeConfig (its settings service and
 * control panel), for machines without the tracker. It finds the devices through the core
 * stand-in (MibenoGazeCore.c), reads each device's "screen left top right bottom" and
 * "eyes both|left|right" lines, takes the current user profile from MIBENO_STUB_PROFILE and runs
 * MIBENO_STUB_CONTROL_PANEL as the control panel. It exports the functions that
 * mibeno.lowlevel.config.MibenoSDKConfigLibrary binds.
 */
#include <string.h>
#include <strings.h>

#include "MibenoGazeStub.h"

enum { BOTH_EYES = 0, LEFT_EYE_ONLY = 1, RIGHT_EYE_ONLY = 2 };

typedef struct { int left, top, right, bottom; } tobiigaze_rect;

/* from the core stand-in */
void tobiigaze_list_usb_eye_trackers(usb_device_info *devices, int max_devices, int *device_count,
		int *error);

static pthread_mutex_t session_lock = PTHREAD_MUTEX_INITIALIZER;
static int session;

static int in_session(void) {
	pthread_mutex_lock(&session_lock);
	int open = session;
	pthread_mutex_unlock(&session_lock);
	return open;
}

static void set_session(int open) {
	pthread_mutex_lock(&session_lock);
	session = open;
	pthread_mutex_unlock(&session_lock);
}

/* The devices in name order; the caller frees them. */
static usb_device_info *devices(int *count) {
	int room;
	tobiigaze_list_usb_eye_trackers(NULL, 0, &room, NULL);
	usb_device_info *all = calloc(room + 1, sizeof *all);
	tobiigaze_list_usb_eye_trackers(all, room, count, NULL);
	if (*count > room)
		*count = room;
	return all;
}

/* Finds the device of url (its serial case-insensitive) and copies its serial to serial. */
static int find_device(const char *url, char *serial) {
	if (!in_session())
		return CONFIG_NOT_INITIALIZED;
	if (!url || strncmp(url, URL_PREFIX, strlen(URL_PREFIX)))
		return INVALID_URL;
	int count, code = CONFIG_NOT_AVAILABLE;
	usb_device_info *all = devices(&count);
	for (int i = 0; i < count && code != SUCCESS; i++)
		if (!strcasecmp(all[i].serialNumber, url + strlen(URL_PREFIX))) {
			strcpy(serial, all[i].serialNumber);
			code = SUCCESS;
		}
	free(all);
	return code;
}

/* Copies text with its NUL into buffer where it fits. */
static int copy(const char *text, char *buffer, int length) {
	if ((int) strlen(text) >= length)
		return BUFFER_TOO_SMALL;
	strcpy(buffer, text);
	return SUCCESS;
}

void tobiigaze_config_init(int *error) {
	set_session(1);
	REPORT(error, SUCCESS);
}

void tobiigaze_config_free(void) {
	set_session(0);
}

void tobiigaze_config_validate(int *error) {
	int count, code = CONFIG_NOT_INITIALIZED;
	if (in_session()) {
		free(devices(&count));
		code = count ? SUCCESS : CONFIG_NOT_AVAILABLE;
	}
	REPORT(error, code);
}

void tobiigaze_config_get_default_eye_tracker_url(char *buffer, int length, int *error) {
	int count, code = CONFIG_NOT_INITIALIZED;
	usb_device_info first;
	if (in_session()) {
		tobiigaze_list_usb_eye_trackers(&first, 1, &count, NULL);
		code = CONFIG_NOT_AVAILABLE;
		if (count) {
			char url[sizeof URL_PREFIX + sizeof first.serialNumber];
			snprintf(url, sizeof url, URL_PREFIX "%s", first.serialNumber);
			code = copy(url, buffer, length);
		}
	}
	REPORT(error, code);
}

void tobiigaze_config_get_current_user_profile(char *buffer, int length, int *error) {
	const char *profile = getenv("MIBENO_STUB_PROFILE");
	REPORT(error, !in_session() ? CONFIG_NOT_INITIALIZED : !profile ? CONFIG_INCOMPLETE
			: copy(profile, buffer, length));
}

static int prepare(const char *url, const char *profile, void *eye_tracker) {
	char serial[128];
	const char *current = getenv("MIBENO_STUB_PROFILE");
	int code = find_device(url, serial);
	if (code == SUCCESS && (!eye_tracker || !profile || !current || strcmp(profile, current)))
		code = CONFIG_INVALID;
	return code;
}

void tobiigaze_config_prepare_eye_tracker(const char *url, const char *profile, void *eye_tracker,
		int *error) {
	REPORT(error, prepare(url, profile, eye_tracker));
}

void tobiigaze_config_prepare_eye_tracker_async(const char *url, const char *profile,
		void *eye_tracker, async_callback callback, void *user_data) {
	int code = REPORT(NULL, prepare(url, profile, eye_tracker));
	if (callback)
		callback(code, user_data);
}

void tobiigaze_config_launch_control_panel(int *error) {
	const char *command = getenv("MIBENO_STUB_CONTROL_PANEL");
	int code = !in_session() ? CONFIG_NOT_INITIALIZED : !command ? CONFIG_INCOMPLETE : SUCCESS;
	if (code == SUCCESS) {
		char *background = malloc(strlen(command) + 3);
		sprintf(background, "%s &", command);
		if (system(background) != 0)
			code = UNKNOWN;
		free(background);
	}
	REPORT(error, code);
}

void tobiigaze_config_get_screen_bounds_pixels(const char *url, tobiigaze_rect *bounds, int *error) {
	char serial[128];
	int code = find_device(url, serial);
	if (code == SUCCESS && !device_setting(serial, "screen %d %d %d %d", 4, &bounds->left, &bounds->top,
			&bounds->right, &bounds->bottom))
		code = CONFIG_INCOMPLETE;
	REPORT(error, code);
}

void tobiigaze_config_get_tracked_eyes(const char *url, int *tracked_eyes, int *error) {
	char serial[128], eyes[16] = "both";
	int code = find_device(url, serial);
	if (code == SUCCESS) {
		device_setting(serial, "eyes %15s", 1, eyes);
		*tracked_eyes = !strcmp(eyes, "left") ? LEFT_EYE_ONLY : !strcmp(eyes, "right") ? RIGHT_EYE_ONLY
				: BOTH_EYES;
	}
	REPORT(error, code);
}

void tobiigaze_config_set_logging(const char *directory, int level, int *error) {
	int code = CONFIG_NOT_INITIALIZED;
	if (in_session()) {
		char path[4096];
		snprintf(path, sizeof path, "%s/MibenoGazeConfig.log", directory ? directory : "");
		code = open_log(directory ? path : NULL, level);
	}
	if (error)
		*error = code;
}

const char *tobiigaze_config_get_version(void) {
	return "MibenoGazeConfig stand-in 1.0";
}
