package com.ZalreRen.AnyLearnSC;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Vibrator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Helper that every screen creates with new ALfunction(this). It knows the work folder and its
 * flag files under System/, the course folder on the phone or the SD card, and the account.
 * Every path it returns for a folder ends with "/".
 */
public class ALfunction {
	
	private Activity activity;
	
	public ALfunction(Activity activity) {
		this.activity = activity;
	};
	
	public String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().toString() + "/";
	};
	
	//工作目录 , 例如 /sdcard/AnyLearnSC/
	public String getALPath() {
		return getExternalStoragePath() + "AnyLearnSC/";
	};
	
	/**
	 * The switches write their flag files into System/, so it is created with the work folder.
	 */
	public void checkWorkFolderExist() {
		ALmakeDIR(new File(getALPath() + "System/"));
	};
	
	/**
	 * The first line of a UTF-8 text file, or "" when it is missing or cannot be read.
	 */
	public String ReadTxtOneLine(String path) {
		try {
			BufferedReader r1 = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
			String line = r1.readLine();
			r1.close();
			if (line != null)
				return line;
		} catch (IOException e) {}
		return "";
	};
	
	/**
	 * Vibration is set when System/BottonVibrate.sys exists. Without it a button does not vibrate.
	 */
	public void vibratorIfSeted() {
		if (new File(getALPath() + "System/BottonVibrate.sys").exists()) {
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(50);
		}
	};
	
	public int getStatuesBarHeight() {
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0)
			return activity.getResources().getDimensionPixelSize(resourceId);
		return 0;
	};
	
	//帐号档 , 第一行为帐号 , 没有档案时为 ""
	public String GetMemAccount_From_ACfile() {
		return ReadTxtOneLine(getALPath() + "System/AC.sys");
	};
	
	/**
	 * The member type that the member center gives the account: 0 or 1 not logged in, 5 an
	 * ordinary member, 8 and 9 platinum. Without an account there is nothing to ask, which is 0.
	 */
	public int CheckMemberShipType_From_Center() {
		String account = GetMemAccount_From_ACfile();
		if (account.equals(""))
			return 0;
		return MemberCenter.getMemberShipType(account);
	};
	
	/**
	 * The removable SD card's root, or "" when there is none. SECONDARY_STORAGE names the card
	 * first; failing that, the primary external storage counts when it is removable.
	 */
	public String getRealSDcardPath() {
		String secondary = System.getenv("SECONDARY_STORAGE");
		if (secondary != null && !secondary.equals("")) {
			File FILE_secondary = new File(secondary.split(":")[0]);
			if (FILE_secondary.isDirectory())
				return FILE_secondary.toString() + "/";
		}
		if (Environment.isExternalStorageRemovable())
			return getExternalStoragePath();
		return "";
	};
	
	/**
	 * Without an SD card the flag file SecondMassStorageEnable.sys is dropped, so the course path
	 * falls back to the phone.
	 */
	public void Check_SecondMassStorageEnables_Setting() {
		if (getRealSDcardPath().equals(""))
			new File(getALPath() + "System/SecondMassStorageEnable.sys").delete();
	};
	
	public String getAL_Course_Path() {
		if (new File(getALPath() + "System/SecondMassStorageEnable.sys").exists())
			return getRealSDcardPath() + "AnyLearnSC/Course/";
		return getALPath() + "Course/";
	};
	
	/**
	 * Counts the files below inputFile, sub folders too. Folders themselves are not counted, so
	 * the total matches the files that SystemSetting moves.
	 */
	public int CountFileNumber(File inputFile) {
		if (inputFile.isFile())
			return 1;
		int count = 0;
		File flist[] = inputFile.listFiles();
		if (flist != null)
			for (File f : flist)
				count = count + CountFileNumber(f);
		return count;
	};
	
	public void copyFile(File From_file, File To_file) throws IOException {
		InputStream in = new FileInputStream(From_file);
		OutputStream out = new FileOutputStream(To_file);
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) > 0)
			out.write(buffer, 0, length);
		in.close();
		out.close();
	};
	
	public void DeleteRecursive(File inputFile) {
		File flist[] = inputFile.listFiles();
		if (flist != null)
			for (File f : flist)
				DeleteRecursive(f);
		inputFile.delete();
	};
	
	public void ALmakeDIR(File inputFile) {
		inputFile.mkdirs();
	};
	
	//词典档案版本
	public String EngDICver() {
		return ReadTxtOneLine(getALPath() + "System/EngDICver.sys");
	};
	
	public String getVersion() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	};
};
