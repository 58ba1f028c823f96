/*
 * Identifies the handset from its lowercased build manufacturer and model, stores a numeric id in
 * a static field, and wraps the system audio service to read the ringer mode and to mute or set
 * the music stream. One shared instance is reached through I(). Detection runs in the constructor,
 * so getDeviceID returns -1 until an instance exists, and it stays -1 on any unmatched device. The
 * audio setters return the instance so their calls can be chained.
 */
package com.solsatra.android.GAND.GloftASCR;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class AndroidDevice {
	public static final int DEVICE_ID_HTC_NEXUS_ONE		=1;
	public static final int DEVICE_ID_SAMSUNG_GT_I9000 	=2;
	public static final int DEVICE_ID_SAMSUNG_T959			=3;
	public static final int DEVICE_ID_MOTOROLA_XT720_MOTOROI_SHOLEST =4;
	public static final int DEVICE_ID_MOTOROLA_A855 		=5;
	public static final int DEVICE_ID_MOTOROLA_XT701_MILESTONE=6;
	public static final int DEVICE_ID_HTC_DESIRE			=7;
	public static final int DEVICE_ID_HTC_DROID_INCREDIBLE = 8;
	public static final int DEVICE_ID_HTC_EVO_4G = 		 9;
	
	static AndroidDevice  m_instance = null;
 
	Context  m_context=null;
	AudioManager audioMgr = null;
	/**
	 * This is static, so it outlives a replaced instance, and the -1 check below means a later
	 * constructor call keeps the first result.
	 */
	static int m_supportedDeviceID  	= -1;
	
	private AndroidDevice(Context c){
		m_context= c;
		audioMgr = (AudioManager)m_context.getSystemService(Context.AUDIO_SERVICE);
		// Lowercasing lets the comparisons below use plain equals, so a model reported as "Nexus
		// One" still matches "nexus one".
		String manufacturer=Build.MANUFACTURER.toLowerCase();
		String model=Build.MODEL.toLowerCase();
		GLDebug.INFO("__DBG__","MANUFACTURER: "+manufacturer);
		GLDebug.INFO("__DBG__","model: "+model);
		
		if(m_supportedDeviceID == -1){
			if(manufacturer.equals("motorola")){
				if(model.equals("xt720")){
					m_supportedDeviceID = DEVICE_ID_MOTOROLA_XT720_MOTOROI_SHOLEST;
				}else if(model.equals("milestone")){
					m_supportedDeviceID = DEVICE_ID_MOTOROLA_XT701_MILESTONE;
				}
			}else if(manufacturer.equals("samsung")){
				if(model.equals("gt-i9000")){
					m_supportedDeviceID	= DEVICE_ID_SAMSUNG_GT_I9000;
				}else if(model.equals("sgh-t959")){
					m_supportedDeviceID	= DEVICE_ID_SAMSUNG_GT_I9000;
				}
			}else if(manufacturer.equals("htc")){
				if(model.equals("pc36100")){
					m_supportedDeviceID	= DEVICE_ID_HTC_EVO_4G;
				}else if(model.equals("adr6300")){
					m_supportedDeviceID = DEVICE_ID_HTC_DROID_INCREDIBLE;
				}else if(model.equals("nexus one")){
					m_supportedDeviceID = DEVICE_ID_HTC_NEXUS_ONE;
				}else if(model.equals("htc desire")){
					m_supportedDeviceID = DEVICE_ID_HTC_DESIRE;
				}
			}	
	    }
	}
    public static int getDeviceID(){
    	return m_supportedDeviceID;
    }
	public static AndroidDevice I(){
		if(m_instance == null){
			m_instance  = new AndroidDevice(AssassinsCreed.m_sInstance);
		}
		return m_instance;
	}
	public static AndroidDevice I(Context c){
		if(m_instance == null){
			m_instance  = new AndroidDevice(c);
		}else if(m_instance.m_context != c){
			m_instance=new AndroidDevice(c);
		}
		return m_instance;
	}
	
	public boolean isSilentMode(){
		// Vibrate counts as silent here, so both ringer modes other than normal return true.
		return audioMgr.getRingerMode() == AudioManager.RINGER_MODE_SILENT
				|| audioMgr.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
	}
	public int getMusicStreamVolume(){
		return audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	public AndroidDevice setMusicStreamMute(boolean mute){
		audioMgr.setStreamMute(AudioManager.STREAM_MUSIC, mute);
		return this;
	}
	/**
	 * This method only mutes and never unmutes when the ringer returns to normal. Unmuting is left
	 * to setMusicStreamMute(false).
	 */
	public AndroidDevice MuteMusicStreamIfDeviceInSilentMode(){
		if(audioMgr.getRingerMode() == AudioManager.RINGER_MODE_SILENT
				|| audioMgr.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE){
			audioMgr.setStreamMute(AudioManager.STREAM_MUSIC, true);
		}
		return this;
	}
	public AndroidDevice setMusicStreamVolume(int i){
		// A flags value of 0 changes the volume without showing the system volume UI or playing a
		// sound.
		audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
		return this;
	}
	

}
