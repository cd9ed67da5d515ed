/* Stand-in for the native library ralsano_jni and the fingerprint scanner it drives. */
#include <jni.h>
#include <stdlib.h>

#define WIDTH 256
#define HEIGHT 288
#define SIZE (WIDTH * HEIGHT)
#define CELLS 288
#define JNI(type, name, ...) type Java_com_ralsano_fm210_tstlib_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
#define GET(array, bytes) (*env)->GetByteArrayRegion(env, array, 0, CELLS, bytes)
#define SET(array, bytes, size) (*env)->SetByteArrayRegion(env, array, 0, size, (jbyte *) bytes)

static int opened, enrolling, score;
static unsigned char image[SIZE];
static jbyte cells[CELLS];

static FILE *open_file(JNIEnv *env, jstring name, const char *mode)
{
	const char *path = (*env)->GetStringUTFChars(env, name, NULL);
	FILE *file = fopen(path, mode);
	(*env)->ReleaseStringUTFChars(env, name, path);
	return file;
}

JNI(void, SetFPLibraryPath, jstring pathname) {}
JNI(void, InitialSDK) { opened = 0; }
JNI(void, FP_1DisconnectCaptureDriver) { opened = 0; }
JNI(void, FP_1GetImageBuffer, jbyteArray temp) { SET(temp, image, SIZE); }
JNI(jint, FP_1GetImageWidth) { return WIDTH; }
JNI(jint, FP_1GetImageHeight) { return HEIGHT; }
JNI(jint, FP_1CreateEnrollHandle) { enrolling = 1; return 0; }
JNI(void, FP_1DestroyEnrollHandle) { enrolling = 0; }
JNI(jint, Score) { return score; }

JNI(jint, FP_1ConnectCaptureDriver, jint i)
{
	if (i != 0)
		return -1;
	opened = 1;
	return 0;
}

JNI(jint, FP_1Capture)
{
	const char *name = getenv("FINGER_IMAGE");
	FILE *file = opened && name ? fopen(name, "rb") : NULL;
	if (!file)
		return -1;
	size_t read = fread(image, 1, SIZE, file);
	fclose(file);
	return read == SIZE ? 0 : -1;
}

JNI(jint, FP_1CheckBlank)
{
	for (int i = 0; i < SIZE; i++)
		if (image[i] < 128)
			return 0;
	return 1;
}

JNI(void, FP_1SaveImageBMP, jstring s)
{
	/* BMP headers (height < 0: top row first) */
	int header[13 + 256] = {1078 + SIZE, 0, 1078, 40, WIDTH, -HEIGHT, 1 | 8 << 16};
	for (int gray = 0; gray < 256; gray++)
		header[13 + gray] = gray * 0x010101;
	FILE *file = open_file(env, s, "wb");
	fwrite("BM", 1, 2, file);
	fwrite(header, 4, 13 + 256, file);
	fwrite(image, 1, SIZE, file);
	fclose(file);
}

JNI(jint, FP_1GetTemplate, jbyteArray template)
{
	for (int i = 0; i < CELLS; i++)
		cells[i] = image[(i / 16 * WIDTH + i % 16) * 16] < 128;
	SET(template, cells, CELLS);
	return CELLS;
}

JNI(jint, FP_1ISOminutiaEnroll, jbyteArray template1, jbyteArray template2)
{
	if (!enrolling)
		return -1;
	GET(template1, cells);
	SET(template2, cells, CELLS);
	return CELLS;
}

JNI(void, FP_1SaveISOminutia, jbyteArray b, jstring fileName)
{
	FILE *file = open_file(env, fileName, "wb");
	GET(b, cells);
	fwrite(cells, 1, CELLS, file);
	fclose(file);
}

JNI(jint, FP_1LoadISOminutia, jbyteArray b, jstring fileName)
{
	FILE *file = open_file(env, fileName, "rb");
	if (!file)
		return -1;
	fread(cells, 1, CELLS, file);
	fclose(file);
	SET(b, cells, CELLS);
	return CELLS;
}

JNI(jint, FP_1ISOminutiaMatchEx, jbyteArray template1, jbyteArray template2)
{
	jbyte other[CELLS];
	int agree = 0;
	GET(template1, cells);
	GET(template2, other);
	for (int i = 0; i < CELLS; i++)
		agree += cells[i] == other[i];
	score = agree * 100 / CELLS;
	return score >= 90;
}
