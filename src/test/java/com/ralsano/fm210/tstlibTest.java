/*
 * Tests tstlib by writing a synthetic 256x288 raw image to target/finger.raw before each capture,
 * then checking capture, BMP export, enrolment and matching. JUnit 4 builds a fresh instance per
 * test, so scanner and template start anew in each test.
 */
package com.ralsano.fm210;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.junit.Test;

public class tstlibTest
{
	private tstlib scanner = new tstlib();
	private byte[] template = new byte[288];

	/**
	 * Rows before darkRows stay zero and the rest become 200; with 9, bytes 0 to 2303 are zero and
	 * byte 2304 is 200.
	 */
	private int capture(int darkRows) throws Exception
	{
		byte[] image = new byte[256 * 288];
		java.util.Arrays.fill(image, darkRows * 256, image.length, (byte) 200);
		Files.write(Paths.get("target/finger.raw"), image);
		int result = scanner.FP_Capture();
		scanner.FP_GetTemplate(template);
		return result;
	}

	@Test
	public void capturesAndSavesBMP() throws Exception
	{
		byte[] buffer = new byte[256 * 288];
		scanner.InitialSDK();
		// Before FP_ConnectCaptureDriver the capture is expected to return -1.
		assertEquals(-1, capture(9));
		scanner.FP_ConnectCaptureDriver(0);
		capture(9);
		scanner.FP_GetImageBuffer(buffer);
		assertEquals((byte) 200, buffer[9 * 256]);
		assertEquals(0, scanner.FP_CheckBlank());
		scanner.FP_SaveImageBMP("target/finger.bmp");
		// 1078 covers the 14-byte file header, 40-byte info header and 256-entry palette; 256-byte
		// rows need no padding.
		assertEquals(1078 + buffer.length, Files.size(Paths.get("target/finger.bmp")));
	}

	@Test
	public void enrolsStoresAndMatches() throws Exception
	{
		byte[] enrolled = new byte[288], loaded = new byte[288];
		scanner.FP_ConnectCaptureDriver(0);
		capture(64);
		// Enrolment before FP_CreateEnrollHandle is expected to return -1.
		assertEquals(-1, scanner.FP_ISOminutiaEnroll(template, enrolled));
		scanner.FP_CreateEnrollHandle();
		scanner.FP_ISOminutiaEnroll(template, enrolled);
		scanner.FP_SaveISOminutia(enrolled, "target/finger.iso");
		capture(128);
		scanner.FP_LoadISOminutia(loaded, "target/finger.iso");
		// A 128-dark-row capture should not match the 64-row enrolment, while repeating the 64-row
		// capture matches with score 100.
		assertEquals(0, scanner.FP_ISOminutiaMatchEx(loaded, template));
		capture(64);
		assertEquals(1, scanner.FP_ISOminutiaMatchEx(loaded, template));
		assertEquals(100, scanner.Score());
	}
}
