/*
 * Declares the Java side of a JNI interface: every method is native and is bound to the shared
 * library that the static initializer loads when the class is first initialized. The class has no
 * fields, so any state carried between calls lives inside the native library. Results come back as
 * int, float or String return values, or through byte arrays that the caller allocates and passes
 * in.
 */
package com.ralsano.fm210;

// JNI Wrapper class, for translations back and forth between native java code
// and JNI functions implemented in the shared object.

public class tstlib 
{
    public native void SetFPLibraryPath(String pathname);
	
    public native void InitialSDK();

    public native void FP_DisconnectCaptureDriver();				

    public native int FP_ConnectCaptureDriver(int i);				

    public native int FP_Capture();				

    public native int FP_CaptureFinger(int i);				

    public native int FP_CheckBlank();				

    public native void FP_SaveImageBMP(String fileName);				

    public native int FP_CreateEnrollHandle();				

    public native int FP_GetTemplate(byte [] template);				

    public native int FP_ISOminutiaEnroll(byte [] template1, byte [] template2);				

    public native void FP_SaveISOminutia(byte [] template, String fileName);				

    public native void FP_DestroyEnrollHandle();				

    public native int FP_LoadISOminutia(byte [] template, String fileName);				

    public native int FP_ISOminutiaMatchEx(byte [] template1, byte [] template2);				

    public native int FP_ISOminutiaMatch180Ex(byte [] template1, byte [] template2);				

    public native int FP_ISOminutiaMatch360Ex(byte [] template1, byte [] template2);				

    /**
     * Takes no arguments, and the class has no fields, so the value it returns can only come from
     * state kept inside the native library.
     */
    public native int Score();				              

    public native void FP_GetImageBuffer(byte[] buffer);				

    public native int FP_GetImageWidth();				

    public native int FP_GetImageHeight();				

    public native int FP_LedOff();			

    public native int FP_GetNFIQ();				

    public native int FP_SetLowSpeed();				

    public native int FP_GetSerialNumber(byte[] sn);				

    public native int FP_GetFWVer(byte[] FWVer);

    public native int FP_Init(int mode, byte[] in1, byte[] in2);

    /**
     * AES-128 uses a 16-byte key, and ECB mode encrypts each 16-byte block on its own with that
     * key.
     */
    public native void FP_AES128_ECB_encrypt(byte[]key, byte[]input, byte[]output);

    /**
     * Under the standard, decrypting with the same key reverses the encryption above.
     */
    public native void FP_AES128_ECB_decrypt(byte[]key, byte[]input, byte[]output);

    public native int FP_ConnectCaptureDriverEx(int index,byte[]bgri);

    public native int FP_UpdatePAK(int mode,byte[]bgri,byte[]pak_data);

    public native int FP_GetResolution();
    public native int FP_GetGrayLevel();

    /**
     * These two return float, unlike the int-returning image size getters above.
     */
    public native float FP_GetImageH();
    public native float FP_GetImageV();

    public native String FP_GetCompAlgo();
    public native String FP_GetCompRatio();
    public native String FP_GetEncodeType();
    public native String FP_GetCertification();
    public native int FP_ConnectCaptureDriver2(int i);				
    public native int FP_SetSerialNumber(byte[] sn);				
    public native int FP_GetPreAllocatedKey(byte[] key);				
    public native int FP_PreAllocatedKey(byte[] opt);				
    public native void FP_SaveImageWSQ(String file,int percent);				

    static 
    {
        // The static initializer loads the native library named "ralsano_jni" once, when the class
        // is first initialized. If it cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and no method here can be used.
        System.loadLibrary("ralsano_jni");
    }


}
