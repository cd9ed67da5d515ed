package com.ralsano.fm210;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.junit.Test;

public class tstlibTest
{
	private tstlib scanner = new tstlib();

	private int capture(int darkRows) throws Exception
	{
		byte[] image = new byte[256 * 288];
		java.util.Arrays.fill(image, darkRows * 256, image.length, (byte) 200);
		Files.write(Paths.get("target/finger.raw"), image);
		return scanner.FP_Capture();
	}

	@Test
	public void capturesAndSavesBMP() throws Exception
	{
		byte[] buffer = new byte[256 * 288];
		scanner.InitialSDK();
		assertEquals(-1, capture(9));
		scanner.FP_ConnectCaptureDriver(0);
		capture(9);
		scanner.FP_GetImageBuffer(buffer);
		assertEquals((byte) 200, buffer[9 * 256]);
		assertEquals(0, scanner.FP_CheckBlank());
		scanner.FP_SaveImageBMP("target/finger.bmp");
		assertEquals(1078 + buffer.length, Files.size(Paths.get("target/finger.bmp")));
	}
}
