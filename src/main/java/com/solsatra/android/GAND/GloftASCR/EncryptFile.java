package com.solsatra.android.GAND.GloftASCR;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptFile {
	
	Cipher mInCipher, mOutCipher;
	File mFile;
	String mFilename;
	SecretKeySpec mKey;
	private final String ALGORITHM = "AES";
	
	CipherInputStream mIn;
	CipherOutputStream mOut;
	
	public EncryptFile(String filename) {
		mFilename = filename;
		
		try {
			mKey = new SecretKeySpec(getRawKey(filename.getBytes()), ALGORITHM);
			mOutCipher = Cipher.getInstance(ALGORITHM);
			mOutCipher.init(Cipher.ENCRYPT_MODE, mKey);
			mInCipher = Cipher.getInstance(ALGORITHM);
            mInCipher.init(Cipher.DECRYPT_MODE, mKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private byte[] getRawKey(byte[] seed) throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
		sr.setSeed(seed);
		kgen.init(128, sr);
		SecretKey skey = kgen.generateKey();
		byte[] raw = skey.getEncoded();
		return raw;
	}
	
	public void Open(){
		mFile = new File(mFilename);
	}
	
	// Writes and reads go on from where the last call left off until close(), which writes the
	// last block of an open write and ends an open read; the next read or write starts afresh.
	public void close() throws IOException {
		if (mOut != null) {
			mOut.close();
			mOut = null;
		}
		if (mIn != null) {
			mIn.close();
			mIn = null;
		}
	}
	
	public void write(byte[] data) throws FileNotFoundException, IOException {
		write(data, 0, data.length);
	}
	
	public void write(byte[] data, int off, int len) throws FileNotFoundException, IOException {
		if (mFile == null) {
			Open();
		}
		if (mOut == null) {
			close();
			FileOutputStream os = new FileOutputStream(mFile);
			mOut = new CipherOutputStream(os, mOutCipher);
		}
		mOut.write(data, off, len);
		mOut.flush();
	}
	
	public int read(byte[] b, int off, int len) throws FileNotFoundException, IOException {
		if (mFile == null) {
			Open();
		}
		
		
		if (mIn == null) {
			close();
			FileInputStream is = new FileInputStream(mFile);
			mIn = new CipherInputStream(is, mInCipher);
		}
		int res = mIn.read(b, off, len);
		// a cipher stream hands back a block at a time: read on until len bytes or the end
		int n;
		while (res > 0 && res < len && (n = mIn.read(b, off + res, len - res)) > 0) {
			res += n;
		}
		return res;
	}
	
	public int read(byte []b) throws FileNotFoundException, IOException {
		return read(b, 0, b.length);
	}
}
