/*
 * Stand-in for the eye tracker's native core library MibenoGazeCore, for machines without the
 * tracker. It simulates USB eye trackers from recordings: each file in the folder named by the
 * MIBENO_STUB_DEVICES setting is one tracker, its name the serial number, its sample lines
 * "timestamp lx ly rx ry" (an untracked eye is "nan nan") and its settings lines "trackbox width
 * height near far", "screen ..." and "eyes ..." (the last two are read by the config stand-in).
 * It exports the functions that mibeno.lowlevel.sdk.MibenoSDKLibrary binds.
 */
#include <dirent.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>

#include "MibenoGazeStub.h"

enum { TRACKING_NONE = 0, TRACKING_BOTH = 1, TRACKING_LEFT = 2, TRACKING_RIGHT = 6 };
#define KEY_SIZE 32

typedef struct { char serial_number[128], model[64], generation[64], firmware_version[128]; } tobiigaze_device_info;
typedef struct { double x, y; } tobiigaze_point_2d;
typedef struct { double x, y, z; } tobiigaze_point_3d;
typedef struct {
	tobiigaze_point_3d eye_position_from_eye_tracker_mm, eye_position_in_track_box_normalized,
			gaze_point_from_eye_tracker_mm;
	tobiigaze_point_2d gaze_point_on_display_normalized;
} tobiigaze_gaze_data_eye;
typedef struct {
	uint64_t timestamp;
	int tracking_status;
	tobiigaze_gaze_data_eye left, right;
} tobiigaze_gaze_data;
/* front then back face, each upper right, upper left, lower left, lower right */
typedef struct { tobiigaze_point_3d corners[8]; } tobiigaze_track_box;
typedef struct { unsigned char data[KEY_SIZE]; } tobiigaze_key;

typedef void (*basic_callback)(void *user_data);
typedef void (*gaze_listener)(const tobiigaze_gaze_data *gaze_data, void *user_data);
typedef void (*device_info_callback)(const tobiigaze_device_info *info, int error, void *user_data);
typedef void (*trackbox_callback)(const tobiigaze_track_box *box, int error, void *user_data);
typedef void (*key_provider_callback)(int data_size, tobiigaze_key *key);

/* A callback waiting for run_event_loop. */
typedef struct pending {
	struct pending *next;
	enum { ASYNC, BASIC, DEVICE_INFO, TRACKBOX } kind;
	void (*fn)(void);
	int error;
	void *user_data;
	union { tobiigaze_device_info info; tobiigaze_track_box box; } result;
} pending;

typedef struct {
	pthread_mutex_t lock;
	pthread_cond_t wake;
	char *url;
	char serial[128];      /* the connected device's file name, "" when disconnected */
	FILE *recording;       /* open while tracking */
	int ended;             /* the recording has no more lines */
	gaze_listener listener;
	void *listener_data;
	async_callback error_callback;
	void *error_data;
	key_provider_callback key_provider;
	pending *first, *last;
	int running, broken;
} tobiigaze_eye_tracker;

/* --- logging --- */

void tobiigaze_set_logging(const char *log_file_path, int level, int *error) {
	int code = open_log(log_file_path, level);
	if (error)
		*error = code;
}

const char *tobiigaze_get_version(void) {
	return "MibenoGazeCore stand-in 1.0";
}

/* --- devices --- */

static int by_name(const void *a, const void *b) {
	return strcmp(*(char *const *) a, *(char *const *) b);
}

/* The device files' names, sorted; *count is set and the array is freed with free_names. */
static char **device_names(int *count) {
	const char *folder = getenv("MIBENO_STUB_DEVICES");
	DIR *dir = folder ? opendir(folder) : NULL;
	char **names = NULL;
	*count = 0;
	if (!dir)
		return NULL;
	struct dirent *entry;
	while ((entry = readdir(dir))) {
		char path[4096];
		struct stat st;
		snprintf(path, sizeof path, "%s/%s", folder, entry->d_name);
		if (stat(path, &st) || !S_ISREG(st.st_mode))
			continue;
		names = realloc(names, (*count + 1) * sizeof *names);
		names[(*count)++] = strdup(entry->d_name);
	}
	closedir(dir);
	qsort(names, *count, sizeof *names, by_name);
	return names;
}

static void free_names(char **names, int count) {
	while (count--)
		free(names[count]);
	free(names);
}

void tobiigaze_list_usb_eye_trackers(usb_device_info *devices, int max_devices, int *device_count,
		int *error) {
	int count;
	char **names = device_names(&count);
	for (int i = 0; i < count && i < max_devices; i++) {
		memset(&devices[i], 0, sizeof devices[i]);
		snprintf(devices[i].serialNumber, sizeof devices[i].serialNumber, "%s", names[i]);
		strcpy(devices[i].productName, "Mibeno eye tracker stand-in");
		strcpy(devices[i].platformType, "recording");
		strcpy(devices[i].firmwareVersion, "stand-in 1.0");
	}
	free_names(names, count);
	if (device_count)
		*device_count = count;
	REPORT(error, SUCCESS);
}

/* --- instances --- */

tobiigaze_eye_tracker *tobiigaze_create(const char *url) {
	tobiigaze_eye_tracker *t = calloc(1, sizeof *t);
	pthread_mutex_init(&t->lock, NULL);
	pthread_cond_init(&t->wake, NULL);
	t->url = strdup(url ? url : "");
	return t;
}

/* Queues a callback, with a copy of its result (if any), for run_event_loop; called unlocked. */
static void queue(tobiigaze_eye_tracker *t, int kind, void (*fn)(void), int error, void *user_data,
		const void *result, size_t size) {
	pending *p = calloc(1, sizeof *p);
	p->kind = kind;
	p->fn = fn;
	p->error = error;
	p->user_data = user_data;
	if (result)
		memcpy(&p->result, result, size);
	pthread_mutex_lock(&t->lock);
	if (t->last)
		t->last->next = p;
	else
		t->first = p;
	t->last = p;
	pthread_cond_signal(&t->wake);
	pthread_mutex_unlock(&t->lock);
}

static void stop(tobiigaze_eye_tracker *t) {
	pthread_mutex_lock(&t->lock);
	if (t->recording)
		fclose(t->recording);
	t->recording = NULL;
	pthread_cond_signal(&t->wake);
	pthread_mutex_unlock(&t->lock);
}

static int connect_device(tobiigaze_eye_tracker *t) {
	if (strncmp(t->url, URL_PREFIX, strlen(URL_PREFIX)))
		return INVALID_URL;
	const char *serial = t->url + strlen(URL_PREFIX);
	int count, found = -1;
	char **names = device_names(&count);
	for (int i = 0; i < count && found < 0; i++)
		if (!strcasecmp(names[i], serial))
			found = i;
	pthread_mutex_lock(&t->lock);
	key_provider_callback key_provider = t->key_provider;
	if (found >= 0 && !key_provider)
		snprintf(t->serial, sizeof t->serial, "%s", names[found]);
	pthread_mutex_unlock(&t->lock);
	free_names(names, count);
	if (found < 0)
		return CONNECT_FAILED;
	if (key_provider) {
		/* the stand-in holds no key, so it accepts none */
		tobiigaze_key key;
		memset(&key, 0, sizeof key);
		key_provider(KEY_SIZE, &key);
		return FW_UNAUTHORIZED;
	}
	return SUCCESS;
}

void tobiigaze_connect(tobiigaze_eye_tracker *t, int *error) {
	REPORT(error, connect_device(t));
}

void tobiigaze_connect_async(tobiigaze_eye_tracker *t, async_callback callback, void *user_data) {
	int code = REPORT(NULL, connect_device(t));
	if (callback)
		queue(t, ASYNC, (void (*)(void)) callback, code, user_data, NULL, 0);
}

void tobiigaze_disconnect(tobiigaze_eye_tracker *t) {
	stop(t);
	pthread_mutex_lock(&t->lock);
	t->serial[0] = 0;
	pthread_mutex_unlock(&t->lock);
}

void tobiigaze_disconnect_async(tobiigaze_eye_tracker *t, basic_callback callback, void *user_data) {
	tobiigaze_disconnect(t);
	if (callback)
		queue(t, BASIC, (void (*)(void)) callback, SUCCESS, user_data, NULL, 0);
}

void tobiigaze_destroy(tobiigaze_eye_tracker *t) {
	tobiigaze_disconnect(t);
	while (t->first) {
		pending *p = t->first;
		t->first = p->next;
		free(p);
	}
	pthread_cond_destroy(&t->wake);
	pthread_mutex_destroy(&t->lock);
	free(t->url);
	free(t);
}

void tobiigaze_register_error_callback(tobiigaze_eye_tracker *t, async_callback callback, void *user_data) {
	pthread_mutex_lock(&t->lock);
	t->error_callback = callback;
	t->error_data = user_data;
	pthread_mutex_unlock(&t->lock);
}

void tobiigaze_register_key_provider(tobiigaze_eye_tracker *t, key_provider_callback key_provider,
		int *error) {
	pthread_mutex_lock(&t->lock);
	t->key_provider = key_provider;
	pthread_mutex_unlock(&t->lock);
	REPORT(error, SUCCESS);
}

/* --- tracking --- */

static int start(tobiigaze_eye_tracker *t, gaze_listener listener, void *user_data) {
	int code = SUCCESS;
	pthread_mutex_lock(&t->lock);
	if (!t->serial[0])
		code = FW_STATE_ERROR;
	else {
		if (t->recording)
			fclose(t->recording);
		t->recording = open_device(t->serial);
		t->ended = 0;
		t->listener = listener;
		t->listener_data = user_data;
		if (!t->recording)
			code = DEVICE_ERROR;
		pthread_cond_signal(&t->wake);
	}
	pthread_mutex_unlock(&t->lock);
	return code;
}

void tobiigaze_start_tracking(tobiigaze_eye_tracker *t, gaze_listener listener, int *error, void *user_data) {
	REPORT(error, start(t, listener, user_data));
}

void tobiigaze_start_tracking_async(tobiigaze_eye_tracker *t, async_callback callback,
		gaze_listener listener, void *user_data) {
	int code = REPORT(NULL, start(t, listener, user_data));
	if (callback)
		queue(t, ASYNC, (void (*)(void)) callback, code, user_data, NULL, 0);
}

void tobiigaze_stop_tracking(tobiigaze_eye_tracker *t, int *error) {
	stop(t);
	REPORT(error, SUCCESS);
}

void tobiigaze_stop_tracking_async(tobiigaze_eye_tracker *t, async_callback callback, void *user_data) {
	stop(t);
	REPORT(NULL, SUCCESS);
	if (callback)
		queue(t, ASYNC, (void (*)(void)) callback, SUCCESS, user_data, NULL, 0);
}

static int is_setting(const char *line) {
	char word[16];
	return sscanf(line, "%15s", word) != 1 || !strcmp(word, "trackbox") || !strcmp(word, "screen")
			|| !strcmp(word, "eyes");
}

/* Fills one eye from its display point; an eye whose point is NaN was not tracked. */
static int eye(tobiigaze_gaze_data_eye *e, double x, double y) {
	tobiigaze_point_3d none = { NAN, NAN, NAN };
	e->eye_position_from_eye_tracker_mm = e->eye_position_in_track_box_normalized =
			e->gaze_point_from_eye_tracker_mm = none;
	e->gaze_point_on_display_normalized.x = x;
	e->gaze_point_on_display_normalized.y = y;
	return !isnan(x) && !isnan(y);
}

/*
 * Reads the recording's next sample line into data; returns 1 for a sample, 0 when a line did not
 * parse, -1 at the end. Called with the lock held.
 */
static int next_sample(tobiigaze_eye_tracker *t, tobiigaze_gaze_data *data) {
	char line[1024];
	do
		if (!fgets(line, sizeof line, t->recording))
			return -1;
	while (is_setting(line));
	unsigned long long timestamp;
	double lx, ly, rx, ry;
	int end = 0;
	if (sscanf(line, "%llu %lf %lf %lf %lf %n", &timestamp, &lx, &ly, &rx, &ry, &end) != 5 || line[end])
		return 0;
	data->timestamp = timestamp;
	int left = eye(&data->left, lx, ly), right = eye(&data->right, rx, ry);
	data->tracking_status = left && right ? TRACKING_BOTH : left ? TRACKING_LEFT
			: right ? TRACKING_RIGHT : TRACKING_NONE;
	return 1;
}

void tobiigaze_run_event_loop(tobiigaze_eye_tracker *t, int *error) {
	pthread_mutex_lock(&t->lock);
	t->running = 1;
	t->broken = 0;
	while (!t->broken) {
		if (t->first) {
			pending *p = t->first;
			if (!(t->first = p->next))
				t->last = NULL;
			pthread_mutex_unlock(&t->lock);
			switch (p->kind) {
			case ASYNC: ((async_callback) p->fn)(p->error, p->user_data); break;
			case BASIC: ((basic_callback) p->fn)(p->user_data); break;
			case DEVICE_INFO: ((device_info_callback) p->fn)(&p->result.info, p->error, p->user_data); break;
			case TRACKBOX: ((trackbox_callback) p->fn)(&p->result.box, p->error, p->user_data); break;
			}
			free(p);
			pthread_mutex_lock(&t->lock);
		} else if (t->recording && !t->ended) {
			tobiigaze_gaze_data data;
			int read = next_sample(t, &data);
			gaze_listener listener = t->listener;
			void *listener_data = t->listener_data;
			async_callback error_callback = t->error_callback;
			void *error_data = t->error_data;
			t->ended = read < 0;
			pthread_mutex_unlock(&t->lock);
			if (read > 0 && listener)
				listener(&data, listener_data);
			else if (read == 0 && error_callback)
				error_callback(DECODING_ERROR, error_data);
			pthread_mutex_lock(&t->lock);
		} else
			pthread_cond_wait(&t->wake, &t->lock);
	}
	t->running = 0;
	pthread_mutex_unlock(&t->lock);
	REPORT(error, SUCCESS);
}

void tobiigaze_break_event_loop(tobiigaze_eye_tracker *t) {
	pthread_mutex_lock(&t->lock);
	if (t->running)
		t->broken = 1;
	pthread_cond_signal(&t->wake);
	pthread_mutex_unlock(&t->lock);
}

/* --- device info and track box --- */

static int device_info(tobiigaze_eye_tracker *t, tobiigaze_device_info *info) {
	pthread_mutex_lock(&t->lock);
	int code = t->serial[0] ? SUCCESS : FW_STATE_ERROR;
	if (code == SUCCESS && info) {
		memset(info, 0, sizeof *info);
		snprintf(info->serial_number, sizeof info->serial_number, "%s", t->serial);
		strcpy(info->model, "Mibeno stand-in");
		strcpy(info->generation, "recording");
		strcpy(info->firmware_version, "stand-in 1.0");
	}
	pthread_mutex_unlock(&t->lock);
	return code;
}

void tobiigaze_get_device_info(tobiigaze_eye_tracker *t, tobiigaze_device_info *info, int *error) {
	REPORT(error, device_info(t, info));
}

void tobiigaze_get_device_info_async(tobiigaze_eye_tracker *t, device_info_callback callback, void *user_data) {
	tobiigaze_device_info info;
	int code = REPORT(NULL, device_info(t, &info));
	if (callback)
		queue(t, DEVICE_INFO, (void (*)(void)) callback, code, user_data, &info, sizeof info);
}

static int track_box(tobiigaze_eye_tracker *t, tobiigaze_track_box *box) {
	pthread_mutex_lock(&t->lock);
	char serial[sizeof t->serial];
	int tracking = t->recording != NULL;
	strcpy(serial, t->serial);
	pthread_mutex_unlock(&t->lock);
	if (!tracking)
		return FW_STATE_ERROR;
	double width, height, near, far;
	if (!device_setting(serial, "trackbox %lf %lf %lf %lf", 4, &width, &height, &near, &far))
		return FW_OPERATION_FAILED;
	static const int x[4] = { 1, -1, -1, 1 }, y[4] = { 1, 1, -1, -1 };
	for (int i = 0; i < 8 && box; i++) {
		box->corners[i].x = x[i % 4] * width / 2;
		box->corners[i].y = y[i % 4] * height / 2;
		box->corners[i].z = i < 4 ? near : far;
	}
	return SUCCESS;
}

void tobiigaze_get_track_box(tobiigaze_eye_tracker *t, tobiigaze_track_box *box, int *error) {
	REPORT(error, track_box(t, box));
}

void tobiigaze_get_track_box_async(tobiigaze_eye_tracker *t, trackbox_callback callback, void *user_data) {
	tobiigaze_track_box box;
	int code = REPORT(NULL, track_box(t, &box));
	if (callback)
		queue(t, TRACKBOX, (void (*)(void)) callback, code, user_data, &box, sizeof box);
}
