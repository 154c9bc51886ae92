/*
 * Builds a portrait settings screen whose sizes and offsets are scaled from the display width, and
 * backs each setting with a file under ALF.getALPath() + "System/". A switch is on when its flag
 * file exists, and the download server is the single line of ILine.sys. Buttons open dialogs that
 * reset the daily read record, pick a server, delete all app files, or move the course folder
 * between phone storage and SD card. A move first fills two parallel path lists on the UI thread.
 * A worker thread then copies each file behind a progress dialog and deletes the old tree only
 * after the last copy.
 */
package com.ZalreRen.AnyLearnSC;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields hold only what dialog callbacks or the copy thread need after onCreate returns: the
 * labels that are updated later, the two storage-choice indexes, and the move counters, roots and
 * path lists.
 */
public class SystemSetting extends Activity{
	
	private TextView textView_work_path;
	
	private MediaPlayer mp;
	private ALfunction ALF;
	private Vibrator vibrator;

	/**
	 * Storage choice in the OK handler's fixed numbering (0 phone storage, 1 SD card), not the
	 * dialog's row number; it is updated on every tap and read on OK.
	 */
	private int selectedChoiseArrayIndex;
	/**
	 * Choice preselected when the dialog opened; OK compares against it, so picking the current
	 * location again leaves the disk untouched.
	 */
	private int selectedChoiseArrayIndex_WhenOpenAlertDialog;
	private int ScreenWidth , ScreenHeight ;
	
	
	//----- 课程档案转移相关 -----//
	private int move_files_maxCount = 0 , move_files_mCount = 0;
	
	/**
	 * Parallel lists filled by moveFile_makeDIC_AND_getPath: entry i of the old list is copied to
	 * entry i of the new list. Both are cleared at the start of each move.
	 */
	private ArrayList<String> Old_Courese_File_path_Array = new ArrayList<String>();
	private ArrayList<String> New_Courese_File_path_Array = new ArrayList<String>();
	
	/**
	 * Roots of the current move; the recursive walk strips the old root from each path and
	 * prefixes the new one.
	 */
	private String move_files_Old_Courese_File_path;
	private String move_files_New_Courese_File_path;
	
	
	//----- ILine相关 -----//
	private TextView textView_Internet_Line;
	
	
	
	/**
	 * ALF is created and its work folder checked before any path is built, since every setting
	 * file below sits under ALF.getALPath(); setContentView must run before the findViewById
	 * calls.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		//----- 发声用MediaPlayer -----//
		mp = new MediaPlayer();
		
		//---- 初始化ALfunction物件 ----//
		ALF = new ALfunction(this);
		
		//---- 检查工作档案夹存在 ----//
		ALF.checkWorkFolderExist();
		
		//-----获取震动服务-----//
		vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
		
		//----- 竖立模式 -----//
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//----- 根据USER装置调整图档 -----//
		Point size = new Point();
	    // Only the width drives the sizes below, so the layout keeps the same proportions on every
	    // screen; ScreenHeight is used only for the lower background.
	    getWindowManager().getDefaultDisplay().getSize(size);
		ScreenWidth = size.x ;
		ScreenHeight = size.y ;
		
		
		
		//----- 画面大小 -----//
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.systemsetting);
	    
	    
	    //-----上方banner-----//
		ImageView imageView_Up_Banner = (ImageView)findViewById(R.id.systemsetting_up_banner);
		int width_Up_Banner = ScreenWidth;
	    // The cast covers width*0.15*10 and the /10 is integer division, so the scaled value is
	    // truncated to whole pixels: a 1080 px width gives 1620/10 = 162.
	    int heigth_Up_Banner = (int)((width_Up_Banner * 0.15) * 10) / 10 ;
	    RelativeLayout.LayoutParams Up_Banner_size = new RelativeLayout.LayoutParams(width_Up_Banner, heigth_Up_Banner);
	    Up_Banner_size.setMargins(0,0,0,0);//----- (left, top, right, bottom) -----//
	    imageView_Up_Banner.setScaleType(ScaleType.FIT_XY);
	    imageView_Up_Banner.setLayoutParams(Up_Banner_size);
	    
		//----- 上方返回按鈕 -----//
		ImageButton imageButton_Up_return = (ImageButton)findViewById(R.id.systemsetting_up_return);
		imageButton_Up_return.setScaleType(ScaleType.FIT_XY);
	    int width_Up_return = (int)((ScreenWidth * 0.2 ) * 10) / 10 ;
	    int heigth_Up_return = (int)((ScreenWidth * 0.15) * 10) / 10 ;
	    RelativeLayout.LayoutParams Up_return_size = new RelativeLayout.LayoutParams(width_Up_return, heigth_Up_return);
	    int margin_left_Up_return = (int)((ScreenWidth * 0.015 ) * 10) / 10 ;
	    Up_return_size.setMargins(margin_left_Up_return, 0, 0, 0);//----- (left, top, right, bottom) -----//
		imageButton_Up_return.setLayoutParams(Up_return_size);
		// Goes through onBackPressed, so the player is released the same way as with the hardware
		// BACK key.
		imageButton_Up_return.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		ALF.vibratorIfSeted();
        		onBackPressed();
        	}
        });
	    
		//----- 系统设定TextView-----//
		TextView textView_title = (TextView)findViewById(R.id.systemsetting_up_title);
	    int width_title = (int)((ScreenWidth * 0.6 ) * 10) / 10 ;
	    int heigth_title = (int)((ScreenWidth * 0.15) * 10) / 10 ;
	    RelativeLayout.LayoutParams title_size = new RelativeLayout.LayoutParams(width_title, heigth_title);
	    // Title starts at 0.2 of the width, right after the 0.2-wide return button, and spans 0.6,
	    // ending at 0.8 of the width.
	    int margin_left_title = (int)((ScreenWidth * 0.2 ) * 10) / 10 ;
	    title_size.setMargins(margin_left_title, 0, 0, 0);//----- (left, top, right, bottom) -----//
	    // Text sizes are given in raw pixels, so they scale with the width as the boxes do: at
	    // 1080 px the title is 1080*0.075 = 81 px.
	    textView_title.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.075 ) * 10) / 10 );
	    textView_title.setLayoutParams(title_size);
		textView_title.setText("系 统 设 定");
		
		
		
		//-----背景-----//
		ImageView imageView_background = (ImageView)findViewById(R.id.systemsetting_background);
		int width_background = ScreenWidth;
	    int heigth_background = (int)((width_background * 1.2625) * 10) / 10 ;
	    RelativeLayout.LayoutParams background_size = new RelativeLayout.LayoutParams(width_background, heigth_background);
	    // Top margin equals the banner height, so the background starts directly under the banner.
	    background_size.setMargins(0,heigth_Up_Banner,0,0);//----- (left, top, right, bottom) -----//
	    imageView_background.setScaleType(ScaleType.FIT_XY);
	    imageView_background.setLayoutParams(background_size);

	    ImageView imageView_background2 = (ImageView)findViewById(R.id.systemsetting_background2);
		// Lower background takes the height that is left. At 1080x1920 the banner is 162 and the
		// background is 1363 (1363.5 truncated), leaving 1920 - 162 - 1363 = 395, less the status
		// bar height.
		int heigth_background2 = ScreenHeight - heigth_Up_Banner - heigth_background - ALF.getStatuesBarHeight();
		RelativeLayout.LayoutParams background2_size = new RelativeLayout.LayoutParams(ScreenWidth, heigth_background2);
		background2_size.setMargins(0,heigth_Up_Banner+heigth_background,0,0);//----- (left, top, right, bottom) -----//
		imageView_background2.setScaleType(ScaleType.FIT_XY);
	    imageView_background2.setLayoutParams(background2_size);
		
		
	    //----- 单词簿点单词立即发音 TextView-----//
	    TextView textView_wbran_text = (TextView)findViewById(R.id.systemsetting_wb_ran_text);
	    int width_wbran_text = (int)((ScreenWidth * 0.6625 ) * 10) / 10 ;
	    int heigth_wbran_text = (int)((ScreenWidth * 0.0875) * 10) / 10 ;
	    RelativeLayout.LayoutParams wbran_text_size = new RelativeLayout.LayoutParams(width_wbran_text, heigth_wbran_text);
	    int margin_left_wbran_text = (int)((ScreenWidth * 0.075 ) * 10) / 10 ;
	    int margin_top_wbran_text = (int)((ScreenWidth * 0.29375 ) * 10) / 10 ;
	    wbran_text_size.setMargins(margin_left_wbran_text, margin_top_wbran_text, 0, 0);//----- (left, top, right, bottom) -----//
	    textView_wbran_text.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.0584 ) * 10) / 10 );
	    textView_wbran_text.setLayoutParams(wbran_text_size);
		textView_wbran_text.setText("单词簿-点单词立即发音:");

		
		//---- 单词簿点单词立即发音 开关 ----//
		final ToggleButton toggleButton_WB_switch = (ToggleButton)findViewById(R.id.systemsetting_wb_ran_switch);
		// The setting is the file's existence alone; its content is not read here.
		String WordBookAutoPNC_path = ALF.getALPath() + "System/WordBookAutoPNC.sys" ;
		final File WordBookAutoPNC_path_File = new File(WordBookAutoPNC_path) ;
		int width_WB_switch = (int)((ScreenWidth * 0.225) * 10) / 10 ;
	    int heigth_WB_switch = (int)((ScreenWidth * 0.15) * 10) / 10 ;
	    RelativeLayout.LayoutParams WB_switch_size = new RelativeLayout.LayoutParams(width_WB_switch, heigth_WB_switch);
	    int margin_left_WB_switch = (int)((ScreenWidth * 0.7125 ) * 10) / 10 ;
	    // Switch top is 0.2625 and height 0.15 of the width, so its centre is at 0.3375, the same
	    // as the label's centre (0.29375 + 0.0875/2); the taller switch is centred on its label.
	    int margin_top_WB_switch = (int)((ScreenWidth * 0.2625 ) * 10) / 10 ;
	    WB_switch_size.setMargins(margin_left_WB_switch, margin_top_WB_switch, 0, 0);
	    // State is read from disk each time the screen is created, so it reflects whether the file
	    // actually exists.
	    if (WordBookAutoPNC_path_File.exists()){
		    toggleButton_WB_switch.setChecked(true);
	    }else{
	    	toggleButton_WB_switch.setChecked(false);
	    }
	    toggleButton_WB_switch.setTextColor(Color.argb(255, 255, 119, 0)); 
	    toggleButton_WB_switch.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.05625 ) * 10) / 10 );
	    toggleButton_WB_switch.setLayoutParams(WB_switch_size);
	    toggleButton_WB_switch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ALF.vibratorIfSeted();
				// A ToggleButton has already flipped when onClick runs, so checked means the user
				// just turned it on.
				if (toggleButton_WB_switch.isChecked()){ //开
					// A failed write is swallowed. The switch then shows on while no file exists,
					// and the next visit shows it off.
					try {
						 BufferedWriter  w1 = new BufferedWriter( new OutputStreamWriter(new FileOutputStream(WordBookAutoPNC_path_File), "UTF-8" )); 
						 w1.write("1");
						 w1.close();				
						 } catch (IOException e) {}
				}else{//关
					// Deleting a missing file just returns false, so turning the switch off has no
					// other effect.
					WordBookAutoPNC_path_File.delete() ;
				}
			}
		});
	    
		
		//----- 单词簿顺序随机排列 TextView -----//
		TextView textView_botton_vibrate_text = (TextView)findViewById(R.id.systemsetting_botton_vibrate_text);
	    int width_vibrate_text = (int)((ScreenWidth * 0.6625 ) * 10) / 10 ;
	    int heigth_vibrate_text = (int)((ScreenWidth * 0.0875) * 10) / 10 ;
	    RelativeLayout.LayoutParams vibrate_text_size = new RelativeLayout.LayoutParams(width_vibrate_text, heigth_vibrate_text);
	    int margin_left_vibrate_text = (int)((ScreenWidth * 0.075 ) * 10) / 10 ;
	    int margin_top_vibrate_text = (int)((ScreenWidth * 0.43125 ) * 10) / 10 ;
	    vibrate_text_size.setMargins(margin_left_vibrate_text, margin_top_vibrate_text, 0, 0);//----- (left, top, right, bottom) -----//
	    textView_botton_vibrate_text.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.0584 ) * 10) / 10 );
	    textView_botton_vibrate_text.setLayoutParams(vibrate_text_size);
		textView_botton_vibrate_text.setText("单词簿-顺序随机排列：");

		
		//---- 单词簿顺序随机排列 开关 ----//
		final ToggleButton toggleButton_vibrate_switch = (ToggleButton)findViewById(R.id.systemsetting_botton_vibrate_switch);
		// Same file-as-flag scheme as the switch above, with a different file; the written text is
		// never read here.
		String WordBookRan_path = ALF.getALPath() + "System/WordBookRan.sys" ;
		final File WordBookRan_path_File = new File(WordBookRan_path) ;
	    int width_vibrate_switch = (int)((ScreenWidth * 0.225) * 10) / 10 ;
	    int heigth_vibrate_switch = (int)((ScreenWidth * 0.15) * 10) / 10 ;
	    RelativeLayout.LayoutParams vibrate_switch_size = new RelativeLayout.LayoutParams(width_vibrate_switch, heigth_vibrate_switch);
	    int margin_left_vibrate_switch = (int)((ScreenWidth * 0.7125 ) * 10) / 10 ;
	    int margin_top_vibrate_switch = (int)((ScreenWidth * 0.40625 ) * 10) / 10 ;
	    vibrate_switch_size.setMargins(margin_left_vibrate_switch, margin_top_vibrate_switch, 0, 0);
	    if (WordBookRan_path_File.exists()){
		    toggleButton_vibrate_switch.setChecked(true);
	    }else{
	    	toggleButton_vibrate_switch.setChecked(false);
	    }
	    toggleButton_vibrate_switch.setTextColor(Color.argb(255, 255, 119, 0)); 
	    toggleButton_vibrate_switch.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.05625 ) * 10) / 10 );
	    toggleButton_vibrate_switch.setLayoutParams(vibrate_switch_size);
	    toggleButton_vibrate_switch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ALF.vibratorIfSeted();
				if (toggleButton_vibrate_switch.isChecked()){ //开
					try {
						 BufferedWriter  w1 = new BufferedWriter( new OutputStreamWriter(new FileOutputStream(WordBookRan_path_File), "UTF-8" )); 
						 String Written = "AnyLearn";
						 w1.write(Written);
						 w1.close();				
						 } catch (IOException e) {}
				}else{//关
					WordBookRan_path_File.delete() ;
				}
			}
		});
	    
		//----- 教学记录重设 TextView-----//
		TextView textView_reset_dr_text = (TextView)findViewById(R.id.systemsetting_reset_dr_text);
	    int width_reset_dr_text = (int)((ScreenWidth * 0.6625 ) * 10) / 10 ;
	    int heigth_reset_dr_text = (int)((ScreenWidth * 0.0875) * 10) / 10 ;
	    RelativeLayout.LayoutParams reset_dr_text_size = new RelativeLayout.LayoutParams(width_reset_dr_text, heigth_reset_dr_text);
	    int margin_left_reset_dr_text = (int)((ScreenWidth * 0.075 ) * 10) / 10 ;
	    int margin_top_reset_dr_text = (int)((ScreenWidth * 0.56875 ) * 10) / 10 ;
	    reset_dr_text_size.setMargins(margin_left_reset_dr_text, margin_top_reset_dr_text, 0, 0);//----- (left, top, right, bottom) -----//
	    textView_reset_dr_text.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.0584 ) * 10) / 10 );
	    textView_reset_dr_text.setLayoutParams(reset_dr_text_size);
	    textView_reset_dr_text.setText("重设[AL一下]学习纪录：");


	    //----- 教学记录重设 Button-----//
	    Button button_reset_dr = (Button)findViewById(R.id.systemsetting_reset_dr_button);
	    int width_reset_dr = (int)((ScreenWidth * 0.225) * 10) / 10 ;
	    int heigth_reset_dr = (int)((ScreenWidth * 0.1375) * 10) / 10 ;
	    RelativeLayout.LayoutParams reset_dr_size = new RelativeLayout.LayoutParams(width_reset_dr, heigth_reset_dr);
	    int margin_left_reset_dr = (int)((ScreenWidth * 0.7125 ) * 10) / 10 ;
	    int margin_top_reset_dr = (int)((ScreenWidth * 0.55 ) * 10) / 10 ;
	    reset_dr_size.setMargins(margin_left_reset_dr, margin_top_reset_dr, 0, 0);//----- (left, top, right, bottom) -----//
	    button_reset_dr.setLayoutParams(reset_dr_size);
	    button_reset_dr.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((ScreenWidth * 0.05625 ) * 10) / 10);
	    button_reset_dr.setText("重 设");
	    button_reset_dr.setTextColor(Color.argb(255, 255, 119, 0)); 
	    button_reset_dr.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ALF.vibratorIfSeted();
					// Nothing is deleted until the confirm dialog's positive button runs
					// ReSet_DailyRead.
					AskReSet_AlertDialog();	
				}
	    });

	    
	    
	    //----- AnyLearn WEB Server Line 选择线路 TextView-----//
	    textView_Internet_Line = (TextView)findViewById(R.id.systemsetting_internet_line_text);
	    int width_Internet_Line_text = (int)((ScreenWidth * 0.6625 ) * 10) / 10 ;
	    int heigth_Internet_Line_text = (int)((ScreenWidth * 0.0875) * 10) / 10 ;
	    RelativeLayout.LayoutParams Internet_Line_text_size = new RelativeLayout.LayoutParams(width_Internet_Line_text, heigth_Internet_Line_text);
	    int margin_left_Internet_Line_text = (int)((ScreenWidth * 0.075 ) * 10) / 10 ;
	    int margin_top_Internet_Line_text = (int)((ScreenWidth * 0.70625 ) * 10) / 10 ;
	    Internet_Line_text_size.setMargins(margin_left_Internet_Line_text, margin_top_Internet_Line_text, 0, 0);//----- (left, top, right, bottom) -----//
	    textView_Internet_Line.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.0584 ) * 10) / 10 );
	    textView_Internet_Line.setLayoutParams(Internet_Line_text_size);
		// Without ILine.sys the label shows the default server. Otherwise it shows the number that
		// InternetLineButtonAction wrote as the file's only content.
		String ILinePath = ALF.getALPath() + "System/ILine.sys"; 
		File ILineFile = new File(ILinePath);
		String ILineText = "课程下载服务器" + "：" + " " ; 
		if (!ILineFile.exists()){
			ILineText = ILineText + "预设";
		}else{
			// Only the first line is used, so a file holding 2 shows server 2.
			String ILineNumber = ALF.ReadTxtOneLine(ILinePath);
			ILineText = ILineText + ILineNumber;
			ILineText = ILineText + " 号" ;
		}
		textView_Internet_Line.setText(ILineText);
		
		
		//----- AnyLearn WEB Server Line 选择线路 Button -----//
	    Button internet_line_button = (Button)findViewById(R.id.systemsetting_internet_line_button);
	    int width_internet_line_button = (int)((ScreenWidth * 0.225) * 10) / 10 ;
	    int heigth_internet_line_button = (int)((ScreenWidth * 0.1375) * 10) / 10 ;
	    RelativeLayout.LayoutParams internet_line_button_size = new RelativeLayout.LayoutParams(width_internet_line_button, heigth_internet_line_button);
	    int margin_left_internet_linebutton_text = (int)((ScreenWidth * 0.7125 ) * 10) / 10 ;
	    int margin_top_internet_line_button_text = (int)((ScreenWidth * 0.684 ) * 10) / 10 ;
	    internet_line_button_size.setMargins(margin_left_internet_linebutton_text, margin_top_internet_line_button_text, 0, 0);//----- (left, top, right, bottom) -----//
	    internet_line_button.setLayoutParams(internet_line_button_size);
	    internet_line_button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((ScreenWidth * 0.05625 ) * 10) / 10);
	    internet_line_button.setText("变 更");
	    internet_line_button.setTextColor(Color.argb(255, 255, 119, 0)); 
	    internet_line_button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ALF.vibratorIfSeted();
					InternetLineButtonAction();	
				}
	    });
	    
	    //----- 删除所有AnyLearn档案 -----//
	    Button button_Del_All_AL_Corese_DIR = (Button)findViewById(R.id.systemsetting_del_AL_Corese_DIR_button);
	    // DelAllAL is fixed true, so this block always runs and the delete button is always shown
	    // and sized.
	    boolean DelAllAL = true ;
	    if (DelAllAL){
	    	button_Del_All_AL_Corese_DIR.setVisibility(View.VISIBLE);
	        int DelAllAL_width = (int)((ScreenWidth * 0.2615) * 10) / 10 ;
	        int DelAllAL_height = (int)((ScreenWidth * 0.0896) * 10) / 10 ;
	        RelativeLayout.LayoutParams DelAllAL_size = new RelativeLayout.LayoutParams(DelAllAL_width, DelAllAL_height);
	        int DelAllAL_margin_left = (int)((ScreenWidth * 0.03125 ) * 10) / 10 ;
	        int DelAllAL_margin_top = (int)((ScreenWidth * 0.917 ) * 10) /10 ;
	        DelAllAL_size.setMargins(DelAllAL_margin_left, DelAllAL_margin_top, 0, 0);//----- (left, top, right, bottom) -----//
	        button_Del_All_AL_Corese_DIR.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((ScreenWidth * 0.03125 ) * 10) / 10);
	        button_Del_All_AL_Corese_DIR.setText("移除所有档案");
	        button_Del_All_AL_Corese_DIR.setTextColor(Color.argb(255, 255, 119, 0));
	        button_Del_All_AL_Corese_DIR.setLayoutParams(DelAllAL_size);
	    	button_Del_All_AL_Corese_DIR.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ALF.vibratorIfSeted();
						// Deletion waits for the confirm dialog's positive button.
						Ask_DEL_ALL_AL_DIR_AlertDialog();
					}
		    });
	    }
		
	    //----- 课程档案目录 TextView -----//
		textView_work_path = (TextView)findViewById(R.id.systemsetting_course_position_text);
	    int width_course_position_text = (int)((ScreenWidth * 0.95 ) * 10) / 10 ;
	    int heigth_course_position_text = (int)((ScreenWidth * 0.1459) * 10) / 10 ;
	    RelativeLayout.LayoutParams course_position_text_size = new RelativeLayout.LayoutParams(width_course_position_text, heigth_course_position_text);
	    int margin_left_course_position_text = (int)((ScreenWidth * 0.075 ) * 10) / 10 ;
	    int margin_top_course_position_text = (int)((ScreenWidth * 1 ) * 10) / 10 ;
	    course_position_text_size.setMargins(margin_left_course_position_text, margin_top_course_position_text, 0, 0);//----- (left, top, right, bottom) -----//
	    textView_work_path.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.0584 ) * 10) / 10 );
	    textView_work_path.setLayoutParams(course_position_text_size);
	    textView_work_path.setLines(1); //限制行数
	    //----- 档案archive位置 -----//
	    textView_work_path.setText("");
	    // The label is filled by Show_textView_work_path, which the storage dialog calls again
	    // after OK.
	    Show_textView_work_path() ;
		
		
		
		
		//----- 课程档案目录 Button -----//
	    Button button_AL_Corese_DIR = (Button)findViewById(R.id.systemsetting_change_AL_Corese_DIR_button);
	    int width_AL_Corese_DIR = (int)((ScreenWidth * 0.225) * 10) / 10 ;
	    int heigth_AL_Corese_DIR = (int)((ScreenWidth * 0.10625) * 10) / 10 ;
	    RelativeLayout.LayoutParams AL_Corese_DIR_size = new RelativeLayout.LayoutParams(width_AL_Corese_DIR, heigth_AL_Corese_DIR);
	    int margin_left_AL_Corese_DIR_text = (int)((ScreenWidth * 0.7125 ) * 10) / 10 ;
	    int margin_top_AL_Corese_DIR_text = (int)((ScreenWidth * 1.01875 ) * 10) /10 ;
	    AL_Corese_DIR_size.setMargins(margin_left_AL_Corese_DIR_text, margin_top_AL_Corese_DIR_text, 0, 0);//----- (left, top, right, bottom) -----//
	    button_AL_Corese_DIR.setLayoutParams(AL_Corese_DIR_size);
	    button_AL_Corese_DIR.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((ScreenWidth * 0.0459 ) * 10) / 10);
	    button_AL_Corese_DIR.setText("变  更");
	    button_AL_Corese_DIR.setTextColor(Color.argb(255, 255, 119, 0)); 
	    button_AL_Corese_DIR.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ALF.vibratorIfSeted();
					// On API 19 and later only an explanation dialog opens. The storage-choice
					// dialog, and with it a course move, is reached only below that level.
					final int android_OS_API_ver = Build.VERSION.SDK_INT;
					if (android_OS_API_ver >= Build.VERSION_CODES.KITKAT){//Android 4.4 (含以上) 
						tellAndroid4_4_onlyOneStorage() ;
					}else{
			    		Ask_AL_Course_position_AlertDialog();
			    	}
			    }
	    });

	    //---- 词典版本 -----//
	    TextView textView_Dic_Ver = (TextView)findViewById(R.id.systemsetting_dic_ver);
	    int width_textView_Dic_Ver_text = (int)((ScreenWidth * 0.85 ) * 10) / 10 ;
	    int heigth_textView_Dic_Ver_text = (int)((ScreenWidth * 0.0875) * 10) / 10 ;
	    RelativeLayout.LayoutParams textView_Dic_VerSize = new RelativeLayout.LayoutParams(width_textView_Dic_Ver_text, heigth_textView_Dic_Ver_text);
	    int margin_left_Dic_Ver_text = (int)((ScreenWidth * 0.075 ) * 10) / 10 ;
	    int margin_top_Dic_Ver_text = (int)((ScreenWidth * 1.23125 ) * 10) / 10 ;
	    textView_Dic_VerSize.setMargins(margin_left_Dic_Ver_text, margin_top_Dic_Ver_text, 0, 0);//----- (left, top, right, bottom) -----//
	    textView_Dic_Ver.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.0584 ) * 10) / 10 );
	    textView_Dic_Ver.setLayoutParams(textView_Dic_VerSize);
	    textView_Dic_Ver.setText("    词典档案版本：" + "  " + ALF.EngDICver());

	    //---- App版本 -----//
	    TextView textView_App_Ver = (TextView)findViewById(R.id.systemsetting_app_ver);
	    int width_textView_App_Ver_text = (int)((ScreenWidth * 0.85 ) * 10) / 10 ;
	    int heigth_textView_App_Ver_text = (int)((ScreenWidth * 0.0875) * 10) / 10 ;
	    RelativeLayout.LayoutParams textView_App_VerSize = new RelativeLayout.LayoutParams(width_textView_App_Ver_text, heigth_textView_App_Ver_text);
	    int margin_left_App_Ver_text = (int)((ScreenWidth * 0.075 ) * 10) / 10 ;
	    int margin_top_App_Ver_text = (int)((ScreenWidth * 1.30625 ) * 10) / 10 ;
	    textView_App_VerSize.setMargins(margin_left_App_Ver_text, margin_top_App_Ver_text, 0, 0);//----- (left, top, right, bottom) -----//
	    textView_App_Ver.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int)((ScreenWidth * 0.0584 ) * 10) / 10 );
	    textView_App_Ver.setLayoutParams(textView_App_VerSize);
	    textView_App_Ver.setText("    App 程序版本：" + "  " + ALF.getVersion());
	    
	    
		
	}
	
	
	/**
	 * Used both by the return button and by the BACK key-up handler; it releases the player before
	 * finish().
	 */
	@Override
	public void onBackPressed(){
		mp.release() ;//release : Detach MediaPlayer state with the situation ; 解開MP狀態
		finish();
	}
	
	/**
	 * The player is released here too, for a screen that ends without BACK or its return button.
	 * A second release does nothing.
	 */
	@Override
	protected void onDestroy(){
		mp.release() ;
		super.onDestroy();
	}
	
	
	/**
	 * Volume keys change the music stream by one step and show the volume UI. BACK is consumed on
	 * key-down and acted on in onKeyUp, so one press closes the screen once. Any other key returns
	 * false and is reported as unhandled.
	 */
	@Override 
	public boolean onKeyDown(int keyCode,KeyEvent event) { 
	    AudioManager AM = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
	    switch (keyCode) {      
	    case KeyEvent.KEYCODE_VOLUME_UP:      
	    	AM.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,      
	    			AudioManager.FLAG_SHOW_UI);      
	            return true;      
	    case KeyEvent.KEYCODE_VOLUME_DOWN:      
	    	AM.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,      
	    			AudioManager.FLAG_SHOW_UI);      
	        return true;      
	    case KeyEvent.KEYCODE_BACK:      
	    	return true;      
	    }      
	    return false; 
	}
	
	/**
	 * BACK closes the screen here, when the key is released.
	 */
	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event) {
	    AudioManager AM = (AudioManager)getSystemService(Service.AUDIO_SERVICE);
	    switch (keyCode) {      
	    case KeyEvent.KEYCODE_VOLUME_UP:      
	    	// ADJUST_SAME changes no level. It only shows the volume UI again for the music
	    	// stream.
	    	AM.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_SAME,      
	    			AudioManager.FLAG_SHOW_UI);      
	            return true;      
	    case KeyEvent.KEYCODE_VOLUME_DOWN:      
	    	AM.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_SAME,      
	    			AudioManager.FLAG_SHOW_UI);      
	        return true;      
	    case KeyEvent.KEYCODE_BACK:      
            onBackPressed();
            return true;      
	    }
	    return false; 
	}
	
	/**
	 * Shows SD card when the flag file exists. Without the flag, it shows phone storage when the
	 * external storage path differs from the real SD card path, and SD card when the two are
	 * equal. Check_SecondMassStorageEnables_Setting runs before the flag file is tested.
	 */
	private void Show_textView_work_path(){
		String Path;
		String file_path = ALF.getALPath() + "System/SecondMassStorageEnable.sys" ;
		File FILE_file_path = new File(file_path);
		ALF.Check_SecondMassStorageEnables_Setting();//检查数据Archive
		if (FILE_file_path.exists()){
			Path = "储存位置： " + "外部SD卡";
		}else{
			if(!(ALF.getExternalStoragePath()).equals(ALF.getRealSDcardPath())){//手機內存
				Path = "储存位置： " + "手机存储";
			}else{
				Path = "储存位置： " + "外部SD卡";
			}
		}
		textView_work_path.setText( "    " + Path );
	}


	/**
	 * Lists the storage choices. "Phone storage" is offered only when the external storage path
	 * differs from the real SD card path, and "External SD card" only when the real SD card path
	 * is not empty. OK treats index 0 as phone storage and 1 as SD card; without the phone entry,
	 * the SD card is the list's first entry, and the list's index is one less.
	 */
	private void Ask_AL_Course_position_AlertDialog(){
		ALF.Check_SecondMassStorageEnables_Setting();//检查数据Archive
		String SDcard_path = ALF.getExternalStoragePath();
		String real_sdcard_path = ALF.getRealSDcardPath();
		
		List<String> choicesList = new ArrayList<String>();
		// Example: if the paths differ, the list is [phone, SD] with shift 0. If they are equal,
		// the list is [SD] with shift 1, and tapping row 0 stores 0 + 1 = 1.
		final int choicesShift = SDcard_path.equals(real_sdcard_path) ? 1 : 0 ;
		if(!SDcard_path.equals(real_sdcard_path)){
			choicesList.add("手机存储 (速度较快)");
		}
		if (!ALF.getRealSDcardPath().equals("")){
			choicesList.add("外部SD卡");
		}
		final CharSequence[] choices = new CharSequence[choicesList.size()];
		choicesList.toArray(choices);
	
		int items_choice = 0 ; //預設選項
		String file_path = ALF.getALPath() + "System/SecondMassStorageEnable.sys" ;
		File FILE_file_path = new File(file_path);
		// The flag file means the SD card is in use, as does a phone storage that is the SD card
		// itself, so the dialog opens with index 1 preselected.
		if (FILE_file_path.exists() || choicesShift == 1){
			items_choice = 1 ;
		}
		// Both indexes start equal, so OK without a tap changes no setting.
		selectedChoiseArrayIndex = items_choice ;
		selectedChoiseArrayIndex_WhenOpenAlertDialog = items_choice ;

		
		new AlertDialog.Builder(this)
		.setTitle("请选择课程档案储存位置？")
		.setIcon(R.drawable.ic_launcher)
		.setSingleChoiceItems(choices, items_choice - choicesShift, 
				new DialogInterface.OnClickListener() { 
					public void onClick(DialogInterface dialog, int which) { 
						//which 選到的choice的ID , 先記住 , 按確定去做對應動作
						selectedChoiseArrayIndex = which + choicesShift ;
					} 
				}
		)
		.setNegativeButton("取 消",  new DialogInterface.OnClickListener() {
			// Cancel drops the tapped choice; the next opening recomputes both indexes from disk.
			public void onClick(DialogInterface dialog, int which) {
			}
		})
		.setPositiveButton("确 定",  new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				String file_path = ALF.getALPath() + "System/SecondMassStorageEnable.sys" ;
				File FILE_file_path = new File(file_path);
				
				if (selectedChoiseArrayIndex != selectedChoiseArrayIndex_WhenOpenAlertDialog ){//選項與一開始選項不同時才需更動相關設定 , 否則不動作 , 只刷新textView_work_path狀態文字即可.
					if (selectedChoiseArrayIndex==0){//選項0 :移到手機內存
						// OriginalPath must be read while the flag file still marks the old
						// location. TargetPath is read only after the flag is deleted, so the two
						// calls can return different folders. When they return the same folder,
						// nothing is moved, since emptying the target would delete the courses.
						String OriginalPath = ALF.getAL_Course_Path();
						File FILE_OriginalPath =  new File (OriginalPath);
						// This count, taken from the old folder, becomes the copy thread's loop
						// bound.
						int move_files_count = ALF.CountFileNumber(FILE_OriginalPath);//計算原本有幾個檔案
						
						FILE_file_path.delete();//刪去設定檔 iSecondMassStorage
							
						String TargetPath = ALF.getAL_Course_Path();
						File FILE_TargetPath = new File(TargetPath);
						if (!TargetPath.equals(OriginalPath)){
							// The target is emptied and recreated, so the copied tree lands in an
							// empty folder.
							if (FILE_TargetPath.exists()) //先檢查有無東西先刪除
								ALF.DeleteRecursive(FILE_TargetPath);
							FILE_TargetPath.mkdirs();
							
							move_files(OriginalPath,TargetPath,move_files_count);
						}
						
					}else if (selectedChoiseArrayIndex==1){//選項1 :移到外部SD卡
						
						// Read before the flag file is created, so this is still the old location.
						// TargetPath below is read after the write. If the write failed, it is the
						// old location too, and nothing is moved.
						String OriginalPath = ALF.getAL_Course_Path();
						File FILE_OriginalPath =  new File (OriginalPath);
						int move_files_count = ALF.CountFileNumber(FILE_OriginalPath);//計算原本有幾個檔案
						
						
						//創建iSecondMassStorage
						try {
							BufferedWriter  w1 = new BufferedWriter( new OutputStreamWriter(new FileOutputStream(FILE_file_path), "UTF-8" )); 
							String Written = "AnyLearn";
							w1.write(Written);
							w1.close();				
						} catch (IOException e) {}
					
						String TargetPath = ALF.getAL_Course_Path();
						File FILE_TargetPath = new File(TargetPath);
						if (!TargetPath.equals(OriginalPath)){
							if (FILE_TargetPath.exists()) //先檢查有無東西先刪除
								ALF.DeleteRecursive(FILE_TargetPath);
							FILE_TargetPath.mkdirs();
							
							move_files(OriginalPath,TargetPath,move_files_count);//进一步将档案搬至指定位置后 , 删除原始路径档案 OriginalPath
						}
					}
				}
				// Runs whether or not anything moved, so the label follows the flag file's current
				// state.
				Show_textView_work_path() ;
			}// end onClick()
		}) // end new DialogInterface.OnClickListener()
		.create()
		.show();
	}
	
	
	

	/**
	 * Sets up a horizontal progress dialog, records both roots and walks the old tree on the
	 * calling thread. The two path lists are complete before the worker starts, and Thread.start
	 * makes them visible to it. move_files_count bounds the copy loop.
	 */
	private void move_files(final String Old_Courese_File_path , final String New_Courese_File_path , int move_files_count ){
		
		move_files_maxCount = 0 ;
		move_files_mCount = 0 ;
		File FILE_Old_Courese_File_path = new File (Old_Courese_File_path);

		
		// Not cancelable, so the user cannot leave mid-copy; only the worker thread closes it.
		final ProgressDialog progDailog = new ProgressDialog(SystemSetting.this);
		progDailog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progDailog.setTitle("正在移动课程档案，请稍待...");
		progDailog.setMax(100);
		progDailog.setProgress(0);
		progDailog.setIndeterminate(false);
		progDailog.setCancelable(false);
		
		//初始化計數值
		move_files_mCount = 0 ;
		move_files_maxCount = move_files_count ;
		move_files_Old_Courese_File_path = Old_Courese_File_path ;
		move_files_New_Courese_File_path = New_Courese_File_path ;
		Old_Courese_File_path_Array.clear(); //撤底清空
		New_Courese_File_path_Array.clear(); //撤底清空
		// Must run after the two root fields are set, since the walk strips and prefixes them.
		moveFile_makeDIC_AND_getPath(FILE_Old_Courese_File_path);
		
		new Thread() {
			public void run() {
				try{
					// Each step copies one listed file. If move_files_count exceeds the list
					// length, get throws; the catch only closes the dialog, and the old folder is
					// kept.
					while (move_files_mCount < move_files_maxCount ){
												
						File From_file = new File (Old_Courese_File_path_Array.get(move_files_mCount));
						File To_file = new File (New_Courese_File_path_Array.get(move_files_mCount));
						
						ALF.copyFile(From_file,To_file);					
						
						//進度條資料更新
						move_files_mCount = move_files_mCount + 1 ;
						// Integer division happens before ceil, so the value is already floored: 1
						// of 3 files gives 100/3 = 33, and the last file gives 100.
						Double percentDown = Math.ceil(move_files_mCount*100/move_files_maxCount);
						
						int percent = percentDown.intValue(); //向下取整		
						
						progDailog.setProgress(percent);
						
						//稍作停顿以刷新进度条
						Thread.sleep(10); 
						
					}//while (move_files_mCount < move_files_maxCount )結束
					// The old tree is deleted only after the counter reaches the total, so
					// nothing is removed until every listed file has been copied. With no
					// files, the empty old folder is deleted at once.
					if (move_files_mCount == move_files_maxCount){
						File FILE_move_files_Old_Courese_File_path = new File (move_files_Old_Courese_File_path);
						ALF.DeleteRecursive(FILE_move_files_Old_Courese_File_path) ;
					}	
					// The dialog is closed on both the normal path and the exception path.
					progDailog.cancel();
				}catch (Exception e) {
					progDailog.cancel();
				}
			}

		}.start();
		progDailog.show();
		
	}
	
	
	/**
	 * Folders get their counterpart created under the new root at once, while files are only
	 * recorded in walk order for the worker thread to copy. Example: with old root /a/C, folder
	 * /a/C/System becomes /System/, giving new root + /System/. File /a/C/System/x.e maps to new
	 * root + /System/x.e. replace() removes every occurrence of the old root string, not only the
	 * leading one.
	 */
	private void moveFile_makeDIC_AND_getPath(File inputFile){
		if ( inputFile.isDirectory() ){
			//是档夹就在新路径建立对应档夹 , 再递回处理裡面的档案
			String FILEpath = (inputFile.toString() + "/");
			String Parent_Path_add = FILEpath.replace( this.move_files_Old_Courese_File_path , "" ); //例如 /System/
			String TargetDir = this.move_files_New_Courese_File_path + Parent_Path_add;
			File FILE_TargetDir = new File (TargetDir);
			FILE_TargetDir.mkdirs();
			File flist[];
			// The order returned by listFiles sets the copy order, and so the order of the
			// progress steps.
			flist = inputFile.listFiles();
			for (File f : flist)//遞迴檢查
				moveFile_makeDIC_AND_getPath(f);
			
		}else{//是檔案就記錄新舊路徑
			String FILEpath = inputFile.toString(); //遞迴而得 
			String Parent_Path_add = FILEpath.replace(this.move_files_Old_Courese_File_path, ""); //例如 /System/gamer.e
			String TargetFile = this.move_files_New_Courese_File_path + Parent_Path_add;//新路徑
			
			this.Old_Courese_File_path_Array.add(FILEpath);
			this.New_Courese_File_path_Array.add(TargetFile);
		}
	}
	
	
	/**
	 * The reset happens only on the positive button; the negative button, or cancelling the
	 * dialog, does nothing.
	 */
	private void AskReSet_AlertDialog(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(SystemSetting.this);
		builder.setMessage("\n" + "确定要重设 [AL一下] 学习纪录?" + "\n"); 
		builder.setCancelable(true);
		builder.setPositiveButton("确  定",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				ReSet_DailyRead();
			}
		});
		builder.setNegativeButton("不  要",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				
			}
		});
		AlertDialog alert = builder.create();  
		alert.show();   
	}


	
	//删除 AL/System/DailyReadRecord/ 的每日Archive (include sub dir)
	private void ReSet_DailyRead(){
		
		// The whole folder goes, subfolders included, and ALmakeDIR recreates it, so later readers
		// find it present but empty.
		String ReadRecord_DIR = ALF.getALPath() + "System/DailyReadRecord/";
		File FILE_ReadRecord_DIR = new File(ReadRecord_DIR);
		if (FILE_ReadRecord_DIR.exists())
			ALF.DeleteRecursive(FILE_ReadRecord_DIR) ;
		
		ALF.ALmakeDIR(FILE_ReadRecord_DIR);//重建archive
		
	}
	
	
	
	
	private void Ask_DEL_ALL_AL_DIR_AlertDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(SystemSetting.this);
		builder.setMessage( "是否移除 AnyLearn 英文便利学" + "\n" + "「所有已安装档案」" + "\n\n" + "移除后，会离开App，再重新进入"  );
		builder.setCancelable(true);
		builder.setPositiveButton("是 (移除)", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id){
				DEL_All_AL_DIR() ;
			}
		});
		builder.setNegativeButton("否",new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}
	

	/**
	 * Deletes up to three trees on a worker thread: the app folder at the external storage root,
	 * the same folder on the real SD card, and the current ALF.getALPath() folder, each only if it
	 * exists. When two of these are the same place, the later check finds it gone. The process
	 * then exits, as the confirm message tells the user.
	 */
	private void DEL_All_AL_DIR(){
		
		final ProgressDialog progDailog = new ProgressDialog(SystemSetting.this);
		progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progDailog.setMessage("档案移除中，请稍待...");
		progDailog.setIndeterminate(true);
		progDailog.setCancelable(false);
		
		new Thread() {
			public void run() {
				
				String ExP = Environment.getExternalStorageDirectory().toString() + "/" ;
				String AL_Path = ExP + "AnyLearnSC/";
				File FILE_AL_Path = new File(AL_Path);
				if (FILE_AL_Path.exists())
					ALF.DeleteRecursive(FILE_AL_Path);
				
				String SD_card = ALF.getRealSDcardPath() ;
				String AL_Path2 = SD_card + "AnyLearnSC/";
				File FILE_AL_Path2 = new File(AL_Path2);
				if (FILE_AL_Path2.exists())
					ALF.DeleteRecursive(FILE_AL_Path2);
				
				String Real_AL_DicPath_3 = ALF.getALPath() ;
				File FILE_Real_AL_DicPath_3 = new File(Real_AL_DicPath_3);
				if (FILE_Real_AL_DicPath_3.exists())
					ALF.DeleteRecursive(FILE_Real_AL_DicPath_3);
				//-------------强制离开 ---------------//
				System.exit(0); 
				progDailog.cancel(); 

			}
		}.start();
		// Shown after the thread starts and not cancelable, so the screen stays blocked while
		// files are deleted.
		progDailog.show();
		
	}	
	

	/**
	 * Rows 0 to 4: row 0 deletes ILine.sys to return to the default server, rows 1 to 3 write that
	 * digit as the file's whole content, and row 4 only closes the dialog. The label is updated at
	 * once to match what onCreate would read back.
	 */
	private void InternetLineButtonAction(){
		//选择线路
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(SystemSetting.this);
		alertDialog.setTitle("请选择 [课程下载服务器]");
		final CharSequence[] items = {"预 设 服 务 器" , "服 务 器： 1 号" , "服 务 器： 2 号", "服 务 器： 3 号" , "离      开"};
		alertDialog.setCancelable(true);
		alertDialog.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int n) {
				String ILinePath = ALF.getALPath() + "System/ILine.sys";
				File FILE_ILine = new File(ILinePath);	
				String text = "课程下载服务器" + "：" + " " ; 
				if(n == 0){
					dialog.dismiss(); 
					FILE_ILine.delete();
					text = text + "预设";
					textView_Internet_Line.setText(text);
					
				}else if ((n == 1) || (n == 2) || (n == 3)){
					dialog.dismiss();
						
					// The tapped row number is the server number itself, so row 2 writes 2.
					String LineStr = String.valueOf(n);
					
					// A failed write is swallowed while the label still shows the new number;
					// onCreate reads the file again on the next visit.
					try {
						 BufferedWriter  w1 = new BufferedWriter( new OutputStreamWriter(new FileOutputStream(ILinePath), "UTF-8" )) ; 
						 w1.write(LineStr);
						 w1.close();	
					} catch (IOException e) {}

					text = text + LineStr;
					text = text + "号" ; 
						
					textView_Internet_Line.setText(text);
					
				}else if (n == 4){
					dialog.dismiss(); 
				}
			}//onClick			
		});
		alertDialog.create().show();
	}
	
	
	
	/**
	 * Explains why the storage location cannot be changed; its single button only closes the
	 * dialog.
	 */
	private void tellAndroid4_4_onlyOneStorage(){
		AlertDialog.Builder builder = new AlertDialog.Builder(SystemSetting.this);
		String Text = "很抱歉" + " " + "!!!" + "\n"
				+ "根据" + " " + "Android 4.4 版" + "(含以上)" + "规定，档案只能放置于「手机存储」，所以无法变更，敬请见谅。" ;
		builder.setMessage(Text); 
		builder.setPositiveButton("了     解", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog , int id){ }
		});
		builder.create().show();
	}

}
